/*
 * Shows one day's recorded route on a Google map as speed-colored line segments with start and end
 * markers, read from the Room location table. onCreateView asks for the map asynchronously and
 * builds a broadcast receiver. onResume sets the date to today, starts a draw and registers that
 * receiver, and onPause unregisters it. Each draw has two steps: dbSearch loads points on an IO
 * coroutine and hands them back on the main thread, then googleMapDraw turns the shared mapPoints
 * list into map objects, using the marker bitmap that onMapReady builds.
 */
package net.torvilin.bikemeter.ui.activity.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.databinding.FragmentMapsBinding
import net.torvilin.bikemeter.db.RoomDB
import net.torvilin.bikemeter.db.dao.LocationDao
import net.torvilin.bikemeter.ui.activity.MapsActivity
import net.torvilin.bikemeter.util.JhPreference
import net.torvilin.bikemeter.util.LOG

class MapFragment : BaseFragment(),  OnMapReadyCallback {

    lateinit var binding: FragmentMapsBinding
    /**
     * Set only in onMapReady. The receiver redraws only once it is true.
     */
    private var isMapReady = false
    /**
     * Null until onMapReady. Every map call goes through ?., so such calls are skipped while it is
     * null.
     */
    private var mMap:GoogleMap?=null
    private lateinit var smallMarker: Bitmap
    private lateinit var receiver: BroadcastReceiver
    private lateinit var filter: IntentFilter
    /**
     * The points of the route being shown, in the order the DAO returns them. dbSearch replaces it
     * and the refresh button clears it.
     */
    lateinit var mapPoints: ArrayList<MapsActivity.mapData>
    /**
     * The yyyy-MM-dd date whose route is shown. The refresh button deletes rows for this date, so
     * after mapDraw falls back, it deletes the searchDate route rather than today's.
     */
    var getTime=""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMapsBinding.inflate(layoutInflater, container, false)
        setGlobalFont(binding.root)

        //google MapReady
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.mapView) as SupportMapFragment
        // The map arrives later through onMapReady. Until then mMap stays null.
        mapFragment.getMapAsync(this)

        filter = IntentFilter()
        filter.addAction("bikemeter_map_update")
        // Each broadcast with this action reloads the route from the database and redraws it, but
        // only once the map exists.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action

                if (action == "bikemeter_map_update") {
                    if(isMapReady) {
                        mapDraw()
                    }
                }
            }
        }

        try{
            mapPoints = ArrayList()
        }catch (e:Exception){
            e.printStackTrace()
        }

        //삭제 버튼
        binding.routeRefresh.setOnClickListener {
            // Clears the drawn route and the in-memory points at once. Rows for the shown date are
            // deleted on an IO coroutine, and the toast does not wait for that deletion to finish.
            mMap?.clear()
            mapPoints.clear()
            CoroutineScope(Dispatchers.IO).launch {
                val dao: LocationDao =RoomDB.invoke().LocationDao()
                dao.deleteLocationWithDate(getTime)
            }
            Toast.makeText(activity,getString(R.string.delete_route),Toast.LENGTH_SHORT).show()
            binding.dateText.text=""
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        LOG.d("[MapFragment] onResume ")
        binding.speedText.text="0"

        // getTime becomes today's date in yyyy-MM-dd form, in the device's default time zone, and
        // mapDraw searches that date first.
        val systemTime:Long=System.currentTimeMillis()
        val mFormat= SimpleDateFormat("yyyy-MM-dd")
        val date= Date(systemTime)
        getTime=mFormat.format(date)
        mapDraw()
        // The receiver is registered here and unregistered in onPause, so broadcasts are handled
        // only while the fragment is resumed.
        activity?.registerReceiver(receiver,filter)

        CoroutineScope(Dispatchers.IO).launch {
            val dao: LocationDao =RoomDB.invoke().LocationDao()
            // Runs at the same time as the queries mapDraw started, with no ordering between them.
            // The !! throws if JhPreference.searchDate is null.
            dao.deleteLocationWithoutDate(JhPreference.searchDate!!)
        }

    }
    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Here that exception is only logged.
        try {
            activity?.unregisterReceiver(receiver)
        }catch (e:Exception){
            LOG.e(e)
        }
    }

    /**
     * graphic함수 : google maps 지도 다시 그리기
     * @return 없음
     */
    fun googleMapDraw(){
        // Everything is cleared first, so each call redraws the whole route from mapPoints.
        mMap?.clear()
        var options = PolylineOptions()
        var cameraPoint:LatLng?=null
        // Trace for points p0, p1, p2: p0 and p1 go into options. At p2, options holds two points,
        // so the p0–p1 line is added and a new options starts from p1, then gets p2. Each segment
        // starts where the previous one ended.
        mapPoints.forEach { point->
            if (options.points.size > 1) {
                mMap?.addPolyline(options)
                options = PolylineOptions().add(options.points.last())
            }
            options.add(LatLng(point.latitude,point.longitude))
            options.width(15f)
            // Speed is converted from m/s to km/h, so 10 m/s becomes 36 km/h and turns red. A
            // PolylineOptions carries a single color, so each segment is a line of its own whose
            // end point's speed decides its color; the last one is added below.
            if(3600*point.speed/1000>35.0){
                options.color(Color.RED)
            }else{
                options.color(Color.BLUE)
            }
           // After the loop this holds the last point, so the camera ends on the route's end.
           cameraPoint= LatLng(point.latitude,point.longitude)
        }

        // This needs at least one point. Both callers draw only after checking that mapPoints is
        // not empty.
        val startPoint= LatLng(mapPoints[0].latitude ,mapPoints[0].longitude)

        mMap?.addMarker(
            MarkerOptions()
                .position(startPoint)
                .title("Start Point")
                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker)))

        val EndPoint= LatLng(
            mapPoints[mapPoints.size-1].latitude ,
            mapPoints[mapPoints.size-1].longitude)

        mMap?.addMarker(
            MarkerOptions()
                .position(EndPoint)
                .title("End Point")
                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                .visible(true))

        //지도 위치 지정해주기
        if(cameraPoint!=null) mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraPoint, 16f))
        // Adds the final segment, which the loop never adds itself. With a single point, this is a
        // line of one point.
        mMap?.addPolyline(options)

    }

    /**
     * Loads the route for the given date and calls the callback on the main thread once mapPoints
     * holds it. An empty result still calls onSuccess.
     */
    fun dbSearch(getTime:String,searchCompleteCallback: searchCompleteCallback){
        mapPoints.clear()
        // Until the query completes, mapPoints is a fresh empty list.
        mapPoints= ArrayList()
        // The IO coroutine fills a list of its own, which replaces mapPoints on the main thread,
        // so overlapping searches neither mix their points nor change the list while it is drawn.
        CoroutineScope(Dispatchers.IO).launch {
            val dao: LocationDao =RoomDB.invoke().LocationDao()
            val list=dao.getLocation(getTime)
            val points = ArrayList<MapsActivity.mapData>()
            list.forEach {
                // Each row becomes a mapData, with longitude, latitude, speed and date passed in
                // that argument order.
                val mapData=MapsActivity.mapData(
                    it.longitude,
                    it.latitude,
                    it.speed,
                    it.date
                )
                points.add(mapData)
            }
            // The callback touches views and the map, so it is posted to the main thread after the
            // IO query fills the points.
            launch(Dispatchers.Main){
                mapPoints = points
                searchCompleteCallback.onSuccess()
            }
        }
    }
    /**
     * Searches getTime first and falls back to JhPreference.searchDate only if that date has no
     * points. The no-route toast appears only when both searches are empty.
     */
    fun mapDraw(){
        dbSearch(getTime,object :  searchCompleteCallback{
            override fun onSuccess(){
                if(mapPoints.size>0){
                    googleMapDraw()
                    binding.dateText.text=getTime
                }else{
                    // Overwriting getTime means the date label and later refresh deletions both
                    // use the fallback date.
                    getTime=JhPreference.searchDate!!
                    dbSearch(getTime,object :  searchCompleteCallback{
                        override fun onSuccess(){
                            if(mapPoints.size>0){
                                googleMapDraw()
                                binding.dateText.text=getTime
                            }else{
                                // onSuccess already runs on the main thread, so this launch only
                                // defers the toast.
                                CoroutineScope(Dispatchers.Main).launch {
                                    Toast.makeText(
                                        activity,
                                        getString(R.string.no_route),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    })
                }
            }
        })
    }
    interface searchCompleteCallback{
        /**
         * The default body is empty, so an implementer that does not override it does nothing.
         */
        fun onSuccess(){}
    }
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        isMapReady=true
        //비트맵 할당
        val bitmapdraw = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            resources.getDrawable(R.drawable.bike_parking, null) as BitmapDrawable
        } else{
            resources.getDrawable(R.drawable.bike_parking) as BitmapDrawable
        }

        val b = bitmapdraw.bitmap
        // Scaled to 150x150 pixels without filtering and used as the icon for both markers.
        smallMarker = Bitmap.createScaledBitmap(b, 150, 150, false)
    }


}
