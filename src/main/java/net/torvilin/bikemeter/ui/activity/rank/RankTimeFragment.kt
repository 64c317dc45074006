/*
 * Shows time-based rankings in a vertical list, with the data pushed in from outside through
 * setRankTime. The list may arrive before or after the view exists: setRankTime stores it and
 * hands it to the adapter only if onCreateView has already built one, and onResume hands over the
 * stored list again once both are present. Adapter updates are posted to the main dispatcher.
 */
package net.torvilin.bikemeter.ui.activity.rank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.torvilin.bikemeter.api.models.RankTimeVo
import net.torvilin.bikemeter.databinding.FragmentRankTimeBinding
import net.torvilin.bikemeter.ui.activity.fragment.BaseFragment
import net.torvilin.bikemeter.util.LOG

class RankTimeFragment : BaseFragment() {
    private var timeListAdapter: RankListAdapter<RankTimeVo>? = null
    private lateinit var binding: FragmentRankTimeBinding
    private lateinit var mContext: Context
    private lateinit var timeData: List<RankTimeVo>  // 데이터를 수신했다면, 내부 변수에 저장

    fun setRankTime(timeList: List<RankTimeVo>) {
        LOG.e("RankTime setRankTime")
        this.timeData = timeList  // 데이터를 내부 변수에 저장

        // Adapter updates run on the main dispatcher, so this method may be called from a
        // background thread.
        CoroutineScope(Dispatchers.Main).launch {
            if (timeListAdapter != null) {
                timeListAdapter?.insertData(timeData)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRankTimeBinding.inflate(layoutInflater, container, false)
        mContext = binding.root.context

        val manager = LinearLayoutManager(mContext)
        binding.rvRankTime.layoutManager = manager
        timeListAdapter = RankListAdapter(mContext)
        binding.rvRankTime.adapter = timeListAdapter

        LOG.e("RankTime onCreateView")

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        LOG.e("RankTime onResume")

        CoroutineScope(Dispatchers.Main).launch {
            // The isInitialized check avoids reading timeData before any setRankTime call, which
            // would throw UninitializedPropertyAccessException.
            if (timeListAdapter != null && ::timeData.isInitialized) {
                timeListAdapter?.insertData(timeData)
            }
        }
    }
}
