/*
 * Hosts the app's main screen: a tabbed ViewPager, a banner area that switches between two ad
 * views, and a notice dialog built from notification extras. onCreate inflates the layout, hides
 * the banner area in landscape, keeps the screen on, wires the ad listeners and starts the first
 * ad request, then attaches the pager to the tabs. It also uploads the monthly distance and time
 * through apiRepository, which onPause repeats. A notice dialog is shown when the launching
 * intent, or one delivered later through onNewIntent, has a title whose type is not board. Both ad
 * views follow the activity's resume, pause and destroy callbacks, and the app exits only on a
 * second back press within 2000 ms.
 */
package net.torvilin.bikemeter.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.kakao.adfit.ads.AdListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.databinding.ActivityMainBinding
import net.torvilin.bikemeter.repository.ApiRepository
import net.torvilin.bikemeter.ui.activity.widget.popupdialog.AlertDialogFragment
import net.torvilin.bikemeter.ui.adapter.MainViewPagerAdapter
import net.torvilin.bikemeter.util.Extras
import net.torvilin.bikemeter.util.JhPreference
import net.torvilin.bikemeter.util.LOG
import org.koin.android.ext.android.get

class MainActivity : BaseActivity(), AlertDialogFragment.OnPositiveClickListener {

    /**
     * The same tag is used to show the notice dialog and, in onPositiveClick, to recognise it.
     */
    private val DIALOG_TAG_NOTICE = "dialog_tag_notice"

    /**
     * Resolved from the Koin container on first access, without synchronisation.
     */
    private val apiRepository: ApiRepository by lazy(LazyThreadSafetyMode.NONE) { get() }
    private lateinit var mContext: Context
    private lateinit var binding: ActivityMainBinding
    private lateinit var viewPager: ViewPager
    private lateinit var viewPagerAdapter: MainViewPagerAdapter
    /**
     * Time in milliseconds of the back press that last showed the exit toast. 0 means no press
     * yet.
     */
    private var backKeyPressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        LOG.d("[onCreate]")
        mContext = this@MainActivity

        // Only the container is hidden in landscape; initAdFit still requests ads.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.adLayout.visibility = View.GONE
        } else {
            binding.adLayout.visibility = View.VISIBLE
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initAdFit()

        // The non-null assertion throws if the inflated layout has no viewPager.
        viewPager = findViewById<ViewPager>(R.id.viewPager)!!
        viewPagerAdapter = MainViewPagerAdapter(mContext, supportFragmentManager)
        viewPager.adapter = viewPagerAdapter
        // Keeps up to three pages on each side of the current page alive instead of recreating
        // them.
        viewPager.offscreenPageLimit = 3
        binding.tabs.setupWithViewPager(viewPager)

        // This upload is not tied to the activity lifecycle. collect() with no action just runs
        // the flow to completion and discards its values.
        GlobalScope.launch {
            apiRepository.postRecordUpdate(JhPreference.monthDistance, JhPreference.monthTime).collect()
        }

        LOG.e("intent extras onCreate", intent?.getStringExtra(Extras.noti_title.name), intent?.getStringExtra(Extras.noti_body.name))
        // A null type extra also differs from board, so a title with no type still shows the
        // dialog.
        intent?.getStringExtra(Extras.noti_title.name)?.let {
            if (intent?.getStringExtra(Extras.noti_type.name) != Extras.board.name) {
                showDialogNotice(
                    intent?.getStringExtra(Extras.noti_title.name)
                    , intent?.getStringExtra(Extras.noti_body.name)
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Applies the same title and type rule as onCreate to intents delivered to the running
        // instance.
        intent.getStringExtra(Extras.noti_title.name)?.let {
            if (intent.getStringExtra(Extras.noti_type.name) != Extras.board.name) {
                showDialogNotice(
                    intent?.getStringExtra(Extras.noti_title.name)
                    , intent?.getStringExtra(Extras.noti_body.name)
                )
            }
        }
    }

    /**
     * A null title or body becomes empty text. Tapping outside does not close the dialog, so only
     * OK, routed through onPositiveClick, closes it.
     */
    fun showDialogNotice(title: String?, body: String?) {
        val alertDialog = AlertDialogFragment.createMessageDialog(this@MainActivity)
            .setMessage(body ?: "")
            .setTitle(title ?: "")
            .setPositiveButton("OK", this@MainActivity)
            .setBackgroundDim(true)
            .setCanceledOnTouchOutside(false)
            .build()
        alertDialog.show(supportFragmentManager, DIALOG_TAG_NOTICE)
    }

    override fun onPositiveClick(dialog: AlertDialogFragment) {
        // Only the notice tag is handled; a dialog with any other tag stays open.
        when (dialog.tag) {
            DIALOG_TAG_NOTICE -> {
                dialog.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            LOG.d("[MainActivity] onResume ")
            // Any exception from the ad views is logged rather than thrown out of onResume.
            binding.adViewAdam?.resume()
            binding.mAdView?.resume()
        } catch (e: Exception) {
            LOG.e("onResume Error $e")
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            LOG.d("[MainActivity] onPause")
            binding.adViewAdam?.pause()
            binding.mAdView?.pause()
            // Sends the same preference values as onCreate each time the screen pauses.
            GlobalScope.launch {
                apiRepository.postRecordUpdate(JhPreference.monthDistance, JhPreference.monthTime).collect()
            }
        } catch (e: Exception) {
            LOG.e(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LOG.d("[MainActivity] onDestroy")
        try {
            binding.adViewAdam?.destroy()
            binding.mAdView?.destroy()
        } catch (e: Exception) {
            LOG.e(e)
        }
    }

    //애드핏 초기화
    private fun initAdFit() {
        // The two views act as fallbacks for each other. A load shows this view and hides mAdView,
        // and a failure shows mAdView and requests an ad there.
        binding.adViewAdam.setAdListener(object : AdListener {
            override fun onAdLoaded() {
                LOG.d("onAdLoaded")
                binding.mAdView.visibility = View.GONE
                binding.adViewAdam.visibility = View.VISIBLE
            }

            override fun onAdFailed(code: Int) {
                LOG.d("onAdFailed Adfit: $code")
                binding.mAdView.visibility = View.VISIBLE
                binding.adViewAdam.visibility = View.GONE
                // 구글광고 나오도록 수정
                val adRequest = AdRequest.Builder().build()
                binding.mAdView.loadAd(adRequest)
            }

            override fun onAdClicked() {
                LOG.d("onAdClicked")
            }
        })

        // This mirrors the listener above: a failure here switches back and reloads adViewAdam, so
        // each failure starts a request on the other view.
        binding.mAdView.setAdListener(object : com.google.android.gms.ads.AdListener() {
            /**
             * Called when an ad is loaded.
             */
            override fun onAdLoaded() {
                LOG.d("onAdload_admob")
                binding.mAdView.visibility = View.VISIBLE
                binding.adViewAdam.visibility = View.GONE
            }

            /**
             * Called when an ad request failed.
             */
            override fun onAdFailedToLoad(adError: LoadAdError) {
                LOG.d("onAdFailed admob: ", adError)
                binding.mAdView.visibility = View.GONE
                binding.adViewAdam.visibility = View.VISIBLE
                // 카카오 애드핏 광고로 바꿔주기
                binding.adViewAdam.loadAd()
            }

            /**
             * Called when an ad is clicked.
             */
            override fun onAdClicked() {
                LOG.d("onAdClick admob")
            }
        })

        //처음에 한번 실행함 광고보일때는 광고 다시 none 처리함
        binding.adViewAdam.loadAd()
    }

    override fun onBackPressed() {
        try {
            // Example: a press at 10000 ms records the time and shows the toast. A press at 11500
            // is within 12000 and finishes the activity, while one at 12500 restarts the window.
            // Because the field starts at 0, the first press always shows the toast.
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                backKeyPressedTime = System.currentTimeMillis()
                Toast.makeText(this, resources.getString(R.string.exit_msg), Toast.LENGTH_SHORT).show()
                return
            }
            // The branch above returns, so this check is always true when it is reached.
            if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                finish()
            }
        } catch (e: Exception) {
            LOG.d(e)
        }

    }
}
