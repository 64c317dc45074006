package net.torvilin.bikemeter.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.databinding.FragmentMapsBinding
import net.torvilin.bikemeter.db.RoomDB

class MapsActivity() : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var  binding: FragmentMapsBinding
    lateinit var mMap: GoogleMap
    lateinit var mapPoints: ArrayList<mapData>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mapPoints = ArrayList()
        var options = PolylineOptions()
        var cameraLatLng:LatLng? = null
        val mNow = System.currentTimeMillis()
        val mReDate = Date(mNow)
        // The query key is today's date as "yyyy-MM-dd" in the device's default time zone, so only
        // today's rows are fetched.
        val mFormat = SimpleDateFormat("yyyy-MM-dd")
        val formatedNow = mFormat.format(mReDate)
        // The Room query runs on IO; the map is only touched inside the Main launch below, as
        // GoogleMap needs the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val result = RoomDB.invoke().LocationDao().getLocation(formatedNow)
            for (i in result){
                // mapData takes longitude before latitude, while LatLng takes latitude first.
                val data = mapData(i.longitude,i.latitude,i.speed,i.date)
                mapPoints.add(data)
            }
            launch(Dispatchers.Main) {
                // Points above 25 of speed are drawn thicker and in red. A line has one width and
                // color, so each segment is a line of its own, styled by the point it ends on.
                for (j in mapPoints){
                    if (options.points.size > 1) {
                        mMap.addPolyline(options)
                        options = PolylineOptions().add(options.points.last())
                    }
                    options.add(LatLng(j.latitude, j.longitude))
                    if (j.speed > 25){
                        options.width(5f)
                        options.color(Color.RED)
                    }else{
                        options.color(Color.BLUE)
                    }

                    // The camera ends on the last point in query order. With no rows it stays
                    // null, so the camera does not move and an empty polyline is added. The
                    // last segment is added after the loop.
                    cameraLatLng = LatLng(j.latitude, j.longitude)
                }
                cameraLatLng?.let { CameraUpdateFactory.newLatLng(it) }?.let { mMap.moveCamera(it) }
                mMap.addPolyline(options)
            }
        }

    }
    data class mapData(val longitude: Double, val latitude: Double, val speed: Double, val date: String)
}
