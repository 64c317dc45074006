/*
 * Shows live cycling speed from GPS fixes, measures the current ride's distance and time, and adds
 * both to running totals kept in JhPreference. onResume gets the LocationManager, registers a
 * receiver for location-provider changes, checks permission and GPS, then requests updates for
 * mSpeedoActionListener. Its changeSpeedText handles every fix: it sets the accuracy icon, starts
 * the stopwatch, updates the speed figures, and adds the distance between accepted fixes while
 * storing each step in the Room database. The stopwatch is a main-looper Handler that reposts
 * itself to redraw, and a java.util.Timer brings back the loading spinner when fixes stop
 * arriving. onPause tears all of this down and onResume rebuilds it, resetting the ride after an
 * hour away.
 */
package net.torvilin.bikemeter.ui.activity.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.db.RoomDB
import net.torvilin.bikemeter.db.entity.LocationDto
import net.torvilin.bikemeter.databinding.FragmentSpeedBinding
import net.torvilin.bikemeter.ui.activity.widget.HelpDialog
import net.torvilin.bikemeter.util.JhPreference
import net.torvilin.bikemeter.util.LOG
import net.torvilin.bikemeter.util.dpToPx

class SpeedFragment : BaseFragment(){
    // ---- Declaration Location Manager Object ----
    private lateinit var mContext : Context
    /**
     * Set in onResume from the activity's location service; every use goes through a safe call, so
     * it is null until the first resume.
     */
    var lm : LocationManager? = null
    /**
     * Assigned in onResume before any update request, and the same listener is passed to
     * removeUpdates in onPause.
     */
    lateinit var ll : LocationListener
    /**
     * Wall-clock time of the last processed fix; the 5 s watchdog in onResume compares against it,
     * and its initial 0 keeps the spinner showing until a fix arrives.
     */
    var locationChangeTime = 0L

    /**
     * Anchor of the next distance segment; 0.0/0.0 means no anchor yet, so a fix at exactly that
     * latitude and longitude is treated as unset.
     */
    var lastLat = 0.0
    var lastLon = 0.0

    /**
     * Latest accepted point; while either coordinate is 0.0, changeSpeedText adds no distance.
     */
    var currentLat = 0.0
    var currentLon = 0.0
    /**
     * Seconds field (0 to 59) at which getTimeOut last added a second to the stored totals.
     */
    var preSecond = 0L
    lateinit var binding : FragmentSpeedBinding

    private var gpsEnabled = false // ---- GPS ----
    var mAltitude = 0.0
    /**
     * Speed in km/h; changeSpeedText reads the previous fix's value before overwriting it.
     */
    var mSpeed = 0.0f
    var maxSpeed = 0.0f

    var mAccuracy = 0.0f
    /**
     * Starts at 0 and grows to the largest accuracy radius reported, so it holds the worst fix
     * seen.
     */
    var lowAccuracy = 0.0f
    var highAccuracy = 0.0f

    /**
     * Ride distance in kilometres, reset by the refresh button and by the one-hour rule in
     * onResume.
     */
    var distance = 0.0
    var averageSpeed = 0.0
    /**
     * Milliseconds since myBaseTime, written by getTimeOut on each redraw and used as the divisor
     * for average speed.
     */
    var outTime = 0L
    /**
     * True once the stopwatch was started for the current ride; cleared on reset so that a later
     * moving fix starts it again.
     */
    var isRunningTime = false

    /**
     * A cancelled Timer cannot be scheduled again, so onResume creates a new one after each cancel
     * in onPause.
     */
    var timerGPS: Timer? = null

    var animRotate : Animation? = null
    private var alertDialog : AlertDialog? = null
    /**
     * Both codes are 0; onActivityResult and onRequestPermissionsResult each match on their own
     * one.
     */
    private var REQUEST_LOCATION_SOURCE_SETTINGS = 0
    private var PERMISSIONS_REQUEST_LOCATION = 0
    /**
     * Time of the last onPause; its initial 0 makes the first onResume take the one-hour reset
     * branch.
     */
    var appPauseTime = 0L
    /**
     * Date as yyyy-MM-dd, taken once in onCreateView and written to JhPreference.searchDate on
     * every fix.
     */
    var getTime: String? = null
    /**
     * Each type doubles as a message code for myTimer; code 0 matches none of them and only
     * triggers a redraw.
     */
    enum class TimerStatus(val type:Int) {
        Init(1),Run(2),Pause(3)
        ,
    }
    var cur_Status = TimerStatus.Init
    /**
     * Records which GPS indicator is showing so gpsLoading and changeGpsAccuracy start an
     * animation only when the state changes.
     */
    enum class GpsStatus(val type:Int) {
        Init(0),Loading(1),Low(2),High(3)
    }
    var gps_status = GpsStatus.Init
    /**
     * Same action as LocationManager.PROVIDERS_CHANGED_ACTION, sent when a location provider is
     * turned on or off.
     */
    private val GPS_BROADCAST_MESSAGE = "android.location.PROVIDERS_CHANGED"
    /**
     * Null means not registered; gpsRegisterReceiver skips registration while it is set, and
     * onPause clears it after unregistering.
     */
    var mReceiver : BroadcastReceiver? = null
    // ------------------------------
    var myCount = 1
    /**
     * elapsedRealtime origin of the stopwatch; Init sets it to now and leaving Pause moves it
     * forward by the paused span.
     */
    var myBaseTime: Long = 0L
    var mStartTime: Long = 0L // 기준값 0
    var myPauseTime: Long = 0L // 기준값 0
    /**
     * Kilometres added since the last map broadcast; changeSpeedText sends one once this passes
     * 0.01 km and then zeroes it.
     */
    var distanceUpdate = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpeedBinding.inflate(layoutInflater, container, false)
        // Taken from the inflated view, so it is available from here on for permission checks,
        // dialogs and help.
        mContext = binding.root.context

        // Loaded once here and reused by gpsLoading for the spinner.
        animRotate = AnimationUtils.loadAnimation(activity, R.anim.rotate)

        setGlobalFont(binding.root)

        // Refresh clears the current ride only; JhPreference totals and distanceUpdate stay. If
        // the stopwatch is running, Init restarts it from zero, and clearing isRunningTime lets
        // the next moving fix send Init again.
        binding.refreshBtn?.setOnClickListener{
            it.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotate_button))

            distance = 0.0
            lastLat = 0.0
            lastLon = 0.0
            currentLat = 0.0
            currentLon = 0.0
            maxSpeed = 0.0f

            // %04.1f pads to four characters with zeros, so 0.0 shows as "00.0"; %03.1f gives
            // "0.0".
            binding.maxSpeedText.text = String.format("%04.1f", 0.0)
            binding.avgSpeedText.text = String.format("%04.1f", 0.0)
            binding.distanceText.text = String.format("%03.1f", 0.0)
            binding.timeText.text = "00:00"
            preSecond = 0
            if (cur_Status == TimerStatus.Run) {
                myTimer.sendEmptyMessage(TimerStatus.Init.type)
            }
            isRunningTime = false
        }

        // A long press asks before resetting the stored totals; returning true consumes the long
        // press so no click follows.
        binding.totaldistanceLayout?.setOnLongClickListener {

            alertDialog = AlertDialog.Builder(activity)
                .setTitle(getString(R.string.totalDistance_reset))
                .setMessage(getString(R.string.totalDistance_reset_msg))
                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                    JhPreference.totalDistance = 0f
                    // Monthly distance and time are cleared along with the overall totals.
                    JhPreference.totalTime = 0
                    JhPreference.monthDistance = 0f
                    JhPreference.monthTime = 0
                    binding.totaldistanceText?.text = String.format("%.1f", JhPreference.totalDistance)
                    binding.totaltimeText?.text = "00:00"
                }
                .setNegativeButton(getString(R.string.no)) { _, _ ->
                    alertDialog?.dismiss()
                }
                .create()

            alertDialog?.show()
            true
        }

        // The date is fixed when the view is created, so a ride past midnight keeps the earlier
        // date in searchDate.
        val currentTime = System.currentTimeMillis(); //현재 시간 구하기
        val mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val mDate = Date(currentTime)
        getTime = mSimpleDateFormat.format(mDate)

        // totalTime is stored in seconds; getTotalTimeOut formats it.
        binding.totaltimeText?.text = getTotalTimeOut()
        binding.totaldistanceText?.text = String.format("%.1f", JhPreference.totalDistance)

        // showHelp sets the flag, so the help appears only until it has been shown once.
        if(!JhPreference.showHelp) {
            showHelp()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        LOG.d("[SpeedFragment] onResume ")
        // Registered before requesting updates so that later provider toggles rerun chkGpsService.
        gpsRegisterReceiver()

        lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        ll = mSpeedoActionListener // 할당

        // GPS 권한 체크
        if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ), PERMISSIONS_REQUEST_LOCATION)
        } else {
            if(chkGpsService()) {
                //위치 정보 업데이트 요청
                lm?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1.0f, ll)
            }
        }

        // The spinner shows at once; the first fix's changeGpsAccuracy swaps it for the satellite
        // icon.
        CoroutineScope(Dispatchers.Main).launch {
            gpsLoading()
        }

        // Watchdog every 5 s after a 5 s delay: when no fix arrived for more than 5 s it shows the
        // spinner again. TimerTask runs on the timer's own thread, so the UI change goes through
        // Dispatchers.Main.
        timerGPS = Timer()
        timerGPS?.schedule(object : TimerTask() {
            override fun run() {
                if (System.currentTimeMillis() - locationChangeTime > 1000*5) {
                    CoroutineScope(Dispatchers.Main).launch {
                        gpsLoading()
                    }
                }
            }
        }, 1000*5, 1000*5)

        // More than 3,600,000 ms (one hour) since the last pause counts as a new ride and clears
        // it the same way the refresh button does.
        if (System.currentTimeMillis() - appPauseTime > 1000 * 60 * 60) {
            distance = 0.0
            lastLat = 0.0
            lastLon = 0.0
            currentLat = 0.0
            currentLon = 0.0
            maxSpeed = 0.0f

            binding.maxSpeedText.text = String.format("%04.1f", 0.0)
            binding.avgSpeedText.text = String.format("%04.1f", 0.0)
            binding.distanceText.text = String.format("%03.1f", 0.0)
            binding.timeText.text = "00:00"
            if (cur_Status == TimerStatus.Run) {
                myTimer.sendEmptyMessage(TimerStatus.Init.type)
            }
            isRunningTime = false
        } else if (cur_Status == TimerStatus.Run) {
            // onPause stopped the stopwatch's loop. It goes on from the current second, so the
            // paused span is not added to the totals.
            preSecond = (SystemClock.elapsedRealtime() - myBaseTime) / 1000 % 60
            // Code 0 leaves cur_Status alone; the handler only redraws and reposts, restarting the
            // loop that onPause removed.
            myTimer.sendEmptyMessage(0)
        }
    }

    override fun onPause() {
        super.onPause()
        LOG.d("[SpeedFragment] onPause ")
        try {
            // Read by the one-hour test in onResume.
            appPauseTime = System.currentTimeMillis()
            timerGPS?.cancel()
            // The stopwatch's loop stops counting ride time while paused; onResume starts it again.
            myTimer.removeCallbacksAndMessages(null)

            lm?.removeUpdates(ll)
            // An exception here, such as unregisterReceiver rejecting a receiver that is not
            // registered, lands in the catch and skips the lines after it, including clearing
            // mReceiver.
            context?.unregisterReceiver(mReceiver)
            mReceiver = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---------------- GPS 위치 정보 획득 -----------------
    val mSpeedoActionListener: LocationListener = object : LocationListener {
        // ---- GPS 위치 정보 업데이트 ----
        override fun onLocationChanged(location: Location) {
            LOG.d("GPS Location Change")
            // changeSpeedText does all the work for a fix; the listener only adds the stored date.
            changeSpeedText(location)
            JhPreference.searchDate = getTime
        }

        // ---- GPS 모니터링 상태 변화 ----
        override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {
            LOG.d("GPS status $i")
        }
        // Provider changes are handled by the PROVIDERS_CHANGED receiver instead.
        override fun onProviderDisabled(s: String) {}
        override fun onProviderEnabled(s: String) {}
    }

    /**
     * Adds distance only for fixes with accuracy of 32 m or less, once both an anchor and a
     * current point exist, and while the reported speed is above zero.
     */
    fun changeSpeedText(location: Location) {

        // Returns before any state changes, so locationChangeTime is not updated either.
        if(binding.gpsText == null) return

        changeGpsAccuracy(location)
        locationChangeTime = System.currentTimeMillis()
        // mSpeed still holds the previous fix here, so the stopwatch starts one fix after the
        // first moving one: speeds of 0 then 3 m/s leave it idle, and the following fix starts it.
        if (mSpeed > 0 && !isRunningTime) {
            myTimer.sendEmptyMessage(TimerStatus.Init.type)
            isRunningTime = true
        }
        // m/s to km/h is a factor of 3.6: 5 m/s becomes 18.0.
        mSpeed = (location.speed * 3600 / 1000f)
        mAltitude = location.altitude

        if(mSpeed > maxSpeed) {
            maxSpeed = mSpeed
        }

        mAccuracy  = location.accuracy
        if(lowAccuracy < location.accuracy) {
            lowAccuracy = mAccuracy
        }
        if(highAccuracy > location.accuracy) {
            highAccuracy = mAccuracy
        }

        // Splits into whole units and tenths by truncation: 18.76 gives 18 and 7, shown as "18"
        // and "7".
        val gpsValInt = mSpeed.toInt()
        val gpsValDot = ((mSpeed - gpsValInt) * 10).toInt()

        // %02d pads a single digit: 5 shows "05"; 100 and above show three digits.
        binding.gpsText.text = String.format("%02d", gpsValInt)
        binding.gpsSmallText.text = String.format("%1d", gpsValDot)
        binding.maxSpeedText.text = String.format("%04.1f", maxSpeed)

        binding.gpsText.invalidate()
        binding.gpsSmallText.invalidate()

        // Average is km over hours: 2.0 km with outTime 600,000 ms is 600 s, 10 min, about 0.1667
        // h, so 12.0 km/h. It shows "00.0" until outTime is nonzero and 0.1 km is covered.
        if (outTime.toInt() != 0 && distance >= 0.1) {
            binding.avgSpeedText.text = String.format(
                "%04.1f", distance / ((outTime.toFloat() / 1000.0) / 60 / 60))
        } else {
            binding.avgSpeedText.text = String.format("%04.1f", 0.0)
        }

        // Same 32 m limit as the Low/High icon; the first accepted fix sets the anchor and later
        // ones set the current point.
        if (location.accuracy <= 32) {
            if (lastLat == 0.0 && lastLon == 0.0) {
                lastLat = location.latitude
                lastLon = location.longitude
            } else {
                currentLon = location.longitude
                currentLat = location.latitude
            }
        }

        // Needs a current point and movement; accuracy is checked again because this fix may be
        // inaccurate while an older point is stored.
        if (currentLon != 0.0 && currentLat != 0.0 && mSpeed > 0) {
            LOG.d("${location.accuracy}")
            if(location.accuracy <= 32) {
                currentLon = location.longitude
                currentLat = location.latitude
                val startPoint = Location("point A")
                startPoint.latitude = lastLat
                startPoint.longitude = lastLon
                val endPoint = Location("point B")
                endPoint.longitude = currentLon
                endPoint.latitude = currentLat
                // distanceTo gives metres, so a 25 m step adds 0.025 km to the ride, to both
                // stored totals and to distanceUpdate.
                val gapDistance = startPoint.distanceTo(endPoint) / 1000
                distance += gapDistance.toDouble()
                JhPreference.totalDistance += gapDistance
                JhPreference.monthDistance += gapDistance
                distanceUpdate += gapDistance
                // Example: steps of 4 m reach 0.012 km on the third, which sends the ride distance
                // under "distance" and resets the counter.
                if (distanceUpdate > 0.01) {
                    val intent = Intent("bikemeter_map_update")
                    intent.putExtra("distance", distance)
                    activity?.sendBroadcast(intent)
                    distanceUpdate = 0.0
                }

                // The current point becomes the next anchor, so each step spans two consecutive
                // accepted moving fixes.
                lastLat = currentLat
                lastLon = currentLon

                // Each stored row has the raw speed in m/s, the cumulative ride distance in km and
                // the date; the insert runs on the IO dispatcher in a scope not tied to this
                // fragment.
                CoroutineScope(Dispatchers.IO).launch {
                    val currentTime = System.currentTimeMillis();
                    val mDate = Date(currentTime)
                    val mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val getTime = mSimpleDateFormat.format(mDate)
                    val locationDto = LocationDto(
                        location.longitude,
                        location.latitude,
                        location.speed.toDouble(),
                        distance,
                        getTime
                    )
                    val db = RoomDB.invoke()
                    db.LocationDao().insertLocation(locationDto)
                }

                binding.distanceText.text = String.format("%.1f", distance)
                binding.totaldistanceText.text = String.format("%.1f", JhPreference.totalDistance)
            }

            // At 100 km/h and above the tenths digit, dot and unit are hidden; this runs only
            // inside the movement block above.
            if(mSpeed  >= 100 ) {
                binding.gpsSmallText.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.kmh.visibility = View.GONE
            } else {
                binding.gpsSmallText.visibility = View.VISIBLE
                binding.dot.visibility = View.VISIBLE
                binding.kmh.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the rotating spinner unless Loading is already set, so the 5 s watchdog doesn't
     * restart it; exceptions are ignored.
     */
    fun gpsLoading() {
        try {
            if(gps_status!= GpsStatus.Loading) {
                binding.satellite?.clearAnimation()
                binding.loading?.clearAnimation()

                binding.satellite?.visibility = View.GONE
                binding.loading?.visibility = View.VISIBLE
                binding.loading?.setAnimation(animRotate)
                binding.loading?.animate()
                gps_status = GpsStatus.Loading
            }
        } catch (e : Exception) {

        }

    }

    /**
     * Hands HelpDialog six views, each with a label and two offsets converted with dpToPx; for
     * example, -(150 - 60) is -90.
     */
    fun showHelp(){
        val dialog = HelpDialog(mContext)
        dialog.addView(binding.refreshBtn, getString(R.string.recordInit),
            -(150 - 60).dpToPx().toFloat(), -(200 - 70).dpToPx().toFloat()
        )
        dialog.addView(binding.loading, getString(R.string.gpsConnect),
            -(120 - 70).dpToPx().toFloat(), -(140 - 70).dpToPx().toFloat()
        )
        dialog.addView(binding.totaldistanceText, getString(R.string.totalDistance),
            90.dpToPx().toFloat(), -(110 - 70).dpToPx().toFloat()
        )
        dialog.addView(binding.totaltimeText, getString(R.string.totalTime),
            90.dpToPx().toFloat(), -(110 - 70).dpToPx().toFloat()
        )
        dialog.addView(binding.maxSpeedText, getString(R.string.maxSpeed),
            30.dpToPx().toFloat(), 100.dpToPx().toFloat()
        )
        dialog.addView(binding.avgSpeedText, getString(R.string.aveSpeed),
            -30.dpToPx().toFloat(), 100.dpToPx().toFloat()
        )

        dialog.show()

        // Set after showing so that onCreateView skips help next time.
        JhPreference.showHelp = true
    }

    /**
     * Called by changeSpeedText for each fix: hides the spinner, shows the satellite, then picks
     * the icon. Accuracy above 32 m, say 40 m, gives Low with satellite4 blinking by an alpha
     * animation (400 ms, reversing, endless); 12 m gives High with the plain icon. The switch is
     * dispatched to the main thread and leaves the icon alone when the state is already the same.
     */
    fun changeGpsAccuracy(location: Location) {
        try {

            binding.loading?.clearAnimation()
            binding.satellite?.visibility =  View.VISIBLE
            binding.loading?.visibility =  View.GONE

            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 400
            alphaAnimation.startOffset = 20
            alphaAnimation.repeatMode = Animation.REVERSE
            alphaAnimation.repeatCount = Animation.INFINITE

            CoroutineScope(Dispatchers.Main).launch {
                when {
                    location.accuracy > 32 -> {

                        if (gps_status != GpsStatus.Low) {
                            binding.satellite?.clearAnimation()
                            binding.satellite?.setImageResource(R.mipmap.satellite4)
                            binding.satellite?.startAnimation(alphaAnimation)
                            gps_status = GpsStatus.Low
                        }
                    }
                    else -> {
                        if (gps_status != GpsStatus.High) {
                            binding.satellite?.clearAnimation()
                            binding.satellite?.setImageResource(R.mipmap.satellite)
                            gps_status = GpsStatus.High
                        }
                    }
                }
            }
        } catch (e : Exception) {
            LOG.e(e)
        }
    }

    // ---- GPS 활성화를 위한 메소드 ----
    private fun chkGpsService():Boolean {
        // A null lm counts as GPS off. When off, any dialog in alertDialog is cancelled first, the
        // reset-totals dialog included, then one is shown offering location settings or closing
        // the activity; false is returned either way.
        gpsEnabled = lm?.isProviderEnabled (LocationManager.GPS_PROVIDER) ?: false
        if(!gpsEnabled) {
            try {
                if (alertDialog != null) {
                    alertDialog?.cancel()
                }

                alertDialog = AlertDialog.Builder(activity)
                    .setTitle(getString(R.string.gps_setting))
                    .setMessage(getString(R.string.gps_off_msg))
                    .setPositiveButton(getString(R.string.gps_on_msg)
                    ) { _, _ ->
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // The result comes back to onActivityResult under request code 0.
                        startActivityForResult( intent, REQUEST_LOCATION_SOURCE_SETTINGS )
                    }
                    .setNegativeButton(getString(R.string.close))
                    { _, _ -> activity?.finish() }
                    .create()
                alertDialog?.show()
            } catch ( ex:Exception ) { }
            return false
        } else {
            return true
        }
    }

    /**
     * After returning from location settings, checks GPS again and requests updates if it is on;
     * if it is still off, chkGpsService shows its dialog again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode){
            REQUEST_LOCATION_SOURCE_SETTINGS -> {
                LOG.d( "REQUEST_LOCATION_SOURCE_SETTING" )
                if(chkGpsService()) {
                    //위치 정보 업데이트 요청
                    lm?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1.0f, ll)
                }
            }
        }
    }

    /**
     * Each PROVIDERS_CHANGED broadcast reruns chkGpsService, so turning GPS off brings up the
     * dialog and turning it on requests updates; LocationManager replaces an earlier request for
     * the same listener.
     */
    private fun gpsRegisterReceiver(){
        if(mReceiver != null) return
        val filter = IntentFilter()
        filter.addAction(GPS_BROADCAST_MESSAGE)
        mReceiver = object : BroadcastReceiver() {
            // ---- 중개자 통신 ----
            override fun onReceive(context: Context, intent: Intent) {
                LOG.d("gps 온")
                if(chkGpsService()) {
                    //위치 정보 업데이트 요청
                    lm?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1.0f, ll)
                }
            }
        }

        // Registered on the activity; onPause unregisters through the fragment's context.
        activity?.registerReceiver(mReceiver,filter)
    }

    /**
     * Granted: check GPS and request updates. Denied while a rationale may be shown: ask again.
     * Otherwise: show a guide toast and open this app's details in system settings.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_LOCATION -> {
                // grantResults is empty when the request was interrupted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(chkGpsService()) {
                        //위치 정보 업데이트 요청
                        lm?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1.0f, ll)
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        LOG.d("[PERMISSIONS]"," permission shouldShowRequestPermissionRationale")
                        ActivityCompat.requestPermissions(
                            requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_LOCATION
                        )
                    } else {
                        LOG.d("[PERMISSIONS]"," permission ")
                        Toast.makeText(activity, getString(R.string.gps_setting_guide), Toast.LENGTH_LONG).show()
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + requireActivity().packageName))
                        startActivity(intent)
                    }
                }
            }
        }
    }

    // ------------ 타이머 설정 부분 --------------------------------
    var myTimer: Handler = object : Handler(Looper.getMainLooper()) {
        // Codes: Init (1) sets the base to now and runs, Run (2) records the pause moment and
        // pauses, Pause (3) shifts the base by the paused span and runs, and any other code only
        // redraws. Within this class only Init and 0 are sent. Every message ends by posting code
        // 0 with no delay, so the main looper keeps redrawing until onPause removes its messages.
        override fun handleMessage(msg: Message) {
            if (msg.what == TimerStatus.Init.type) {

                myBaseTime = SystemClock.elapsedRealtime()
                preSecond = 0L
                cur_Status = TimerStatus.Run
                LOG.d("[timer] handler " + cur_Status)

            } else if (msg.what == TimerStatus.Run.type) {
                myPauseTime = SystemClock.elapsedRealtime()
                cur_Status = TimerStatus.Pause
                LOG.d("[timer] handler " + cur_Status)

            } else if (msg.what == TimerStatus.Pause.type) {
                val myResumeTime = SystemClock.elapsedRealtime()
                // Paused at 100,000 ms and resumed at 130,000 ms moves the base 30,000 ms later,
                // leaving those 30 s out of the time.
                myBaseTime += myResumeTime - myPauseTime
                cur_Status = TimerStatus.Run
                LOG.d("[timer] handler " + cur_Status)
            }
            try {
                binding.timeText?.text = getTimeOut()
                binding.timeText?.invalidate()

                binding.totaltimeText?.text = getTotalTimeOut()
                binding.totaltimeText?.invalidate()
            } catch (e: Exception) {e.printStackTrace()}
            // Keeps the loop going; getTimeOut also advances the stored totals from here.
            this.sendEmptyMessage(0)
        }
    }

    // ---------- 스톱워치 만드는 부분 ----------
    @SuppressLint("DefaultLocale")
    internal fun getTimeOut(): String {
        // Sets outTime, adds one second to the stored totals each time the seconds field moves on,
        // and formats the time.
        val curTime = SystemClock.elapsedRealtime()
        outTime = curTime - myBaseTime
        // Hours are kept modulo 100. Example: outTime 3,725,000 ms gives 1, 2 and 5, shown as
        // "1:02:05".
        val hours = outTime / 1000 / 60 / 60 % 100
        val minutes = outTime / 1000 / 60 % 60
        val seconds = outTime / 1000 % 60

        // A step of one, or the wrap from 59 to 0 (0 - 59 = 1 - 60), counts as one second.
        if(seconds - preSecond == 1L || seconds - preSecond == 1L - 60 ) {
            JhPreference.totalTime++
            JhPreference.monthTime++
            preSecond = seconds
        }

        // Under an hour "mm:ss", 1 to 9 hours "h:mm:ss", 10 and over "hh:mm:ss"; 125,000 ms shows
        // "02:05".
        return if (hours >= 1) {
            if (hours >= 10) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%01d:%02d:%02d", hours, minutes, seconds)
            }
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * totalTime is in seconds. Under an hour it shows "mm:ss": 45 s shows "00:45". From an hour on
     * it shows "h:mm" without seconds: 3,725 s is 62 min and 1 h, shown as "1:02".
     */
    fun getTotalTimeOut(): String {
        val c = JhPreference.totalTime

        val min = c / 60
        val hour = min / 60
        return if(hour < 1){
            String.format("%02d:%02d", min % 60, c % 60)
        } else {
            String.format("%d:%02d", hour, min % 60)
        }
    }
}
