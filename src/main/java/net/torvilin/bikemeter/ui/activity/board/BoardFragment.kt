/*
 * Shows a scrolling list of board posts, loaded page by page through BoardViewModel and drawn by
 * BoardListAdapter. Every load goes through onRefresh: a full reload sets pagingOffset back to 1
 * and empties the adapter first, while reaching the last row asks for the next offset without
 * clearing. Results arrive only through holdBoardLiveData, observed in initView, which toggles the
 * refresh spinner, clears isPaging and appends each successful page. Two buttons open the write
 * screen and the info screen.
 */
package net.torvilin.bikemeter.ui.activity.board

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.torvilin.bikemeter.api.ApiState
import net.torvilin.bikemeter.databinding.FragmentBoardBinding
import net.torvilin.bikemeter.ui.activity.InfoActivity
import net.torvilin.bikemeter.ui.activity.fragment.BaseFragment
import net.torvilin.bikemeter.ui.viewmodel.BoardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BoardFragment : BaseFragment() {

    private lateinit var binding: FragmentBoardBinding

    private lateinit var mContext: Context
    private lateinit var boardListAdapter: BoardListAdapter
    private val boardViewModel: BoardViewModel by viewModel()

    /**
     * Page number sent to getBoardInfo; it is reset to 1 before every full reload, so the first
     * scroll-triggered request after a reload asks for page 2.
     */
    private var pagingOffset = 1

    /** True from a next-page request until its page or error arrives, so that page is asked once. */
    private var isPaging = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoardBinding.inflate(layoutInflater, container, false)
        setGlobalFont(binding.root)

        mContext = binding.root.context

        val mLayoutManager = LinearLayoutManager(mContext)
        binding.rvBoard.layoutManager = mLayoutManager

        boardListAdapter = BoardListAdapter(mContext)
        //리싸이클러뷰에 만들어놓은 어탭터를 설정하는것.
        binding.rvBoard.adapter = boardListAdapter

        binding.slList.setOnRefreshListener {
            pagingOffset = 1
            onRefresh(true)
        }

        binding.rvBoard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // True when the last row is fully on screen; with 20 rows loaded that is position
                // 19.
                if (lm.findLastCompletelyVisibleItemPosition() == boardListAdapter.getItemCount() - 1) {
                    // Paging starts only once the list holds a full page of 20 items, so a first
                    // load of fewer than 20 never requests another page.
                    if (boardListAdapter.getItemCount() >= 20 && !isPaging){
                        isPaging = true
                        // Incremented before the request so onRefresh sends the new page; passing
                        // false keeps the rows already shown, and the page is appended by
                        // insertData.
                        pagingOffset++
                        onRefresh(false)
                    }
                }
            }
        })

        binding.btnInput.setOnClickListener {
            startActivity(Intent(context, WriteActivity::class.java))
        }

        binding.btnInfo.setOnClickListener {
            startActivity(Intent(context, InfoActivity::class.java))
        }

        //expandedBoard 클릭 방어용 리스너
        binding.clExpandedBoard.setOnClickListener {
            //do nothing
        }

        initView()
        return binding.root
    }

    /**
     * Reloads from page 1 each time the fragment resumes, which includes coming back from the
     * write or info screen.
     */
    override fun onResume() {
        super.onResume()
        pagingOffset = 1
        onRefresh(true)
    }

    private fun initView() {
        boardViewModel.holdBoardLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ApiState.Loading -> {
                    binding.slList.isRefreshing = true
                }

                is ApiState.Error -> { //TODO E/ 처리
                    // Clearing isPaging on error as well lets a later scroll to the bottom request
                    // again, with pagingOffset already one higher.
                    isPaging = false
                    binding.slList.isRefreshing = false
                }

                is ApiState.Success -> {
                    isPaging = false
                    binding.slList.isRefreshing = false

                    boardListAdapter.insertData(state.data.board)
                }
            }

        })
    }

    private fun onRefresh(isClear: Boolean) {
        if (isClear)
            boardListAdapter.clearData()

        boardViewModel.getBoardInfo(pagingOffset)
    }
}
