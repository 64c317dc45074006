/*
 * Shows the distance ranking in a RecyclerView through a RankListAdapter. Data can arrive from the
 * activity before or after the view exists. setRankDistance always stores the list and passes it
 * to the adapter only if one has been created. onResume passes the stored list again once both are
 * present. onCreateView builds a fresh adapter on every inflation, so the stored list is what
 * repopulates it.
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

import net.torvilin.bikemeter.api.models.RankDistanceVo
import net.torvilin.bikemeter.databinding.FragmentRankDistanceBinding
import net.torvilin.bikemeter.ui.activity.fragment.BaseFragment
import net.torvilin.bikemeter.util.LOG

class RankDistanceFragment : BaseFragment() {

    private lateinit var mContext: Context
    private var _binding: FragmentRankDistanceBinding? = null
    private val binding get() = _binding!!
    private var distanceListAdapter: RankListAdapter<RankDistanceVo>? = null
    /**
     * Holds the latest list from setRankDistance. It is lateinit, so onResume checks isInitialized
     * before reading it.
     */
    private lateinit var distanceData: List<RankDistanceVo>

    fun setRankDistance(distanceList: List<RankDistanceVo>) {
        LOG.e("RankDistance setRankDistance")
        distanceData = distanceList
        // The adapter update is launched on the main dispatcher, so the RecyclerView is touched on
        // the UI thread whatever thread the caller uses.
        CoroutineScope(Dispatchers.Main).launch {
            if (distanceListAdapter != null) {
                distanceListAdapter?.insertData(distanceData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRankDistanceBinding.inflate(layoutInflater, container, false)
        // This context is taken from the inflated view and used for the layout manager and the
        // adapter.
        mContext = binding.root.context

        binding.rvRankDistance.layoutManager = LinearLayoutManager(mContext)
        distanceListAdapter = RankListAdapter(mContext)
        binding.rvRankDistance.adapter = distanceListAdapter

        LOG.e("RankDistance onCreateView")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        LOG.e("RankDistance resume")
        CoroutineScope(Dispatchers.Main).launch {
            // Both checks are needed: before onCreateView the adapter is null, and before
            // setRankDistance has run there is no list to insert.
            if (distanceListAdapter != null && this@RankDistanceFragment::distanceData.isInitialized) {
                distanceListAdapter?.insertData(distanceData)
            }
        }
    }
}
