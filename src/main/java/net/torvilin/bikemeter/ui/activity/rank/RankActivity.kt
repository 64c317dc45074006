/*
 * Shows ranking lists for distance and time by switching two fragments, kept for the life of the
 * activity, in one container. onCreate inflates the layout, shows the distance fragment, wires the
 * toggle and back buttons, then calls onLoad. onLoad observes the view model's result and requests
 * ranks for page 0. A successful result is read as a map, and its ranking object is split into
 * distance and time lists that are pushed to both fragments, whether or not each is currently
 * shown.
 */
package net.torvilin.bikemeter.ui.activity.rank

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import org.koin.androidx.viewmodel.ext.android.viewModel

import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.api.ApiState
import net.torvilin.bikemeter.api.models.ResMyRank
import net.torvilin.bikemeter.api.models.ResRank
import net.torvilin.bikemeter.databinding.ActivityRankBinding
import net.torvilin.bikemeter.ui.activity.BaseActivity
import net.torvilin.bikemeter.ui.viewmodel.RankViewModel
import net.torvilin.bikemeter.util.LOG
import net.torvilin.bikemeter.util.JhConstant
import net.torvilin.bikemeter.util.getString

class RankActivity : BaseActivity() {

    private val viewModel: RankViewModel by viewModel()
    /**
     * Page index passed to getRankWithMyRank. Nothing in this class changes it from 0.
     */
    private var page = 0

    private lateinit var binding: ActivityRankBinding

    /**
     * Created once and reused by every toggle, so the list onLoad hands to each fragment lives on
     * the same instance that is later displayed.
     */
    private val frDistance = RankDistanceFragment()
    private val frTime = RankTimeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRankBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layHeader.tvHeaderTitle.text = R.string.rank.getString()
        // Selected state is inverted: the button for the list being shown is unselected and the
        // other is selected, and both click listeners repeat this pairing.
        binding.btnDistance.isSelected = false
        binding.btnTime.isSelected = true

        toggleView(true)

        binding.btnDistance.setOnClickListener {
            toggleView(true)

            binding.btnDistance.isSelected = false
            binding.btnTime.isSelected = true
        }

        binding.btnTime.setOnClickListener {
            toggleView(false)

            binding.btnDistance.isSelected = true
            binding.btnTime.isSelected = false
        }

        binding.layHeader.btnBack.setOnClickListener {
            finish()
        }

        onLoad()
    }

    /**
     * Closes the activity directly rather than popping the fragment transactions that toggleView
     * adds to the back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    fun onLoad() {
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // the activity is active.
        viewModel.holdLiveData.observe(this) { resp ->
            when(resp) {
                is ApiState.Error -> Toast.makeText(this, R.string.delete_fail.getString(), Toast.LENGTH_SHORT).show()
                is ApiState.Loading -> {}
                is ApiState.Success -> {

                    // Success data must be a map keyed by JhConstant.rank and JhConstant.myRank. A
                    // value of any other type makes these casts throw.
                    val data = resp.data as Map<*, *>
                    if (data[JhConstant.rank] != null) {
                        val rankList = data[JhConstant.rank] as ResRank
                        // Both fragments receive their list even when not displayed;
                        // RankDistanceFragment keeps it until its adapter exists.
                        frDistance.setRankDistance(rankList.rank.distance)
                        frTime.setRankTime(rankList.rank.time)

                    }

                    if (data[JhConstant.myRank] != null) {
                        val myRankObj = data[JhConstant.myRank] as ResMyRank
                    }
                }
            }
        }

        viewModel.getRankWithMyRank(page)
    }

    fun toggleView(isDistance: Boolean) {
        // Posting to the main looper defers the transaction to a later message, so it runs after
        // the current onCreate or click handler returns.
        Handler(Looper.getMainLooper()).post {
            try {
                supportFragmentManager.beginTransaction().also {
                    if (isDistance) {
                        it.replace(R.id.child_fragment_container, frDistance)
                    } else {
                        it.replace(R.id.child_fragment_container, frTime)
                    }

                    // Every toggle adds a back stack entry, including repeated taps on the same
                    // button.
                    it.addToBackStack(null)
                    it.commit()
                }
            } catch (e: Exception) {
                // Transaction failures are logged and swallowed, so a failed switch leaves the
                // current fragment in place instead of crashing.
                LOG.e("toggleView error", e.message)
            }
        }
    }
}
