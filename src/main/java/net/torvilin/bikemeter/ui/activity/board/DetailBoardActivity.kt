/*
 * Shows one board post and its paged reply list, and lets the user add, edit and delete replies.
 * The post arrives as an intent extra. Server calls run on IO-dispatcher coroutines, and their
 * results are posted to the Main dispatcher before any view or the adapter is touched.
 * pagingOffset is shared by the scroll listener, swipe refresh and onResume, and it is reset to 1
 * before each full reload. onClick must store mSelectPos before either reply dialog reads that
 * item, and getView picks the dialog's content by the tag passed to show().
 */
package net.torvilin.bikemeter.ui.activity.board

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.api.ApiService
import net.torvilin.bikemeter.api.models.BoardVo
import net.torvilin.bikemeter.databinding.ActivityDetailBoardBinding
import net.torvilin.bikemeter.databinding.PopupEditReplyBinding
import net.torvilin.bikemeter.databinding.PopupEditSelectBinding
import net.torvilin.bikemeter.databinding.PopupLoadBinding
import net.torvilin.bikemeter.ui.activity.BaseActivity
import net.torvilin.bikemeter.ui.activity.widget.popupdialog.AlertDialogFragment
import net.torvilin.bikemeter.util.Extras
import net.torvilin.bikemeter.util.JhPreference
import net.torvilin.bikemeter.util.LOG
import net.torvilin.bikemeter.util.dateDisplay
import net.torvilin.bikemeter.util.getDrawable
import org.koin.android.ext.android.inject

class DetailBoardActivity : BaseActivity(), DetailBoardListAdapter.ClickListener {

    private lateinit var binding: ActivityDetailBoardBinding

    private val apiService: ApiService by inject()

    private lateinit var mBoardData: BoardVo

    private lateinit var mContext: Context
    private lateinit var detailBoardListAdapter: DetailBoardListAdapter
    private lateinit var mImm: InputMethodManager
    /**
     * Adapter index of the reply that was last tapped. The delete and edit handlers read it only
     * when the user acts, so it must already hold the chosen row.
     */
    private var mSelectPos = 0
    private val DIALOG_TAG_EDIT_SELECT = "EDIT_SELECT"
    private val DIALOG_TAG_EDIT_MESSAGE = "EDIT_MESSAGE"

    /**
     * One-based page number sent as `page` to getBoardReply. The scroll listener raises it by one,
     * and onResume and swipe refresh put it back to 1.
     */
    private var pagingOffset = 1

    /** The next-page request while it runs, so scrolling on asks for that page once. */
    private var pagingJob: Job? = null

    /**
     * Handles the WriteActivity result. RESULT_OK with no data intent closes this screen.
     * RESULT_OK with data reloads the post fields. Any other result code is ignored.
     */
    private val editBoardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            LOG.e(result)
            if (result.data == null) {
                finish()
            } else {
                onRefreshBoard {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The BoardVo extra is required, because the `!!` throws when it is missing.
        mBoardData = intent.getParcelableExtra(Extras.boardVo.name)!!

        mContext = binding.root.context
        mImm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.layHeader.tvHeaderTitle.text = getString(R.string.writing)

        binding.layHeader.btnBack.setOnClickListener {
            finish()
        }

        // The edit button is visible only when the post's author equals the stored uuid.
        if (mBoardData.author == JhPreference.uuid) {
            binding.layHeader.btnMethod1.visibility = View.VISIBLE
        } else {
            binding.layHeader.btnMethod1.visibility = View.GONE
        }

        binding.layHeader.btnMethod1.background = R.drawable.selector_edit.getDrawable()
        binding.layHeader.btnMethod1.setText(R.string.edit)

        binding.layHeader.btnMethod1.setOnClickListener {
            val intent = Intent(this, WriteActivity::class.java)
            intent.putExtra(Extras.boardVo.name, mBoardData)
            editBoardLauncher.launch(intent)
        }

        binding.btnReplySend.setOnClickListener {
            if (binding.etReply.text.toString().isEmpty()) {
                Toast.makeText(mContext, getString(R.string.enter_detail), Toast.LENGTH_LONG).show()
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val data = runCatching { apiService.insertBoardReply(
                        binding.etReply.text.toString(),
                        JhPreference.uuid,
                        JhPreference.uuid,
                        mBoardData._id
                    ).body() }.getOrNull()

                    // Only a result of "1" counts as success. On any other result or a failed call
                    // the typed text stays and nothing is reloaded.
                    if (data?.result == "1") {
                        // After a successful send, the input is cleared, the post is reloaded so
                        // the reply count updates, the reply list is cleared and refilled, and the
                        // keyboard is hidden.
                        launch(Dispatchers.Main) {
                            binding.etReply.setText("")
                            onRefreshBoard {}
                            onRefreshReplyList({}, true)
                            mImm.hideSoftInputFromWindow(binding.etReply.windowToken, 0)
                        }
                    }
                }
            }
        }

        binding.tvTitle.text = mBoardData.title
        binding.tvDate.text = mBoardData.date.dateDisplay()
        binding.tvMessage.text = mBoardData.message
        // Shows the stored count plus one, matching the viewUpdateBoard call at the end of
        // onCreate. For example, a stored 41 is shown as 42.
        binding.tvViewCount.text = (mBoardData.viewCount + 1).toString()
        binding.tvReplyCount.text = mBoardData.replyCount.toString()
        if (mBoardData.nickName.isEmpty()) {
            // When there is no nickname, the first 8 characters of author are shown. substring(0,
            // 8) throws if author is shorter than 8 characters.
            binding.tvAuthor.text = mBoardData.author.substring(0, 8)
        } else {
            binding.tvAuthor.text = mBoardData.nickName
        }

        val layoutManager = LinearLayoutManager(mContext)
        binding.rvBoardReply.layoutManager = layoutManager
        detailBoardListAdapter = DetailBoardListAdapter(mContext, this)
        binding.rvBoardReply.adapter = detailBoardListAdapter
        binding.rvBoardReply.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val lastItemCompletePosition = lm.findLastCompletelyVisibleItemPosition()
                // Fires only when the last fully visible row is the adapter's last item. With 20
                // items, showing index 19 in full raises pagingOffset to 2 and requests that page.
                // An empty list also matches here, because -1 equals 0 - 1, but the size check
                // that follows stops it.
                if (lastItemCompletePosition == detailBoardListAdapter.itemCount - 1) {
                    // Load the next page once the end of a list at least one full page long is reached
                    if (detailBoardListAdapter.itemCount >= 20 && pagingJob?.isActive != true) {
                        pagingOffset++
                        pagingJob = onRefreshReplyList({ LOG.d("onRefresh") }, false)
                    }
                }
            }
        })

        // The refresh spinner is turned off at once, not when the reload finishes.
        binding.slList.setOnRefreshListener {
            pagingOffset = 1
            onRefreshReplyList({ LOG.d("onRefresh") }, true)
            binding.slList.isRefreshing = false
        }

        // Asks the server to count this view without waiting for the result. A failure is caught
        // and ignored.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { apiService.viewUpdateBoard(mBoardData._id) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, so it performs the first load of the reply list.
        pagingOffset = 1
        onRefreshReplyList({ LOG.d("onRefresh") }, true)
    }

    /**
     * Fetches the post by id and takes the first entry of the returned board list. If the body is
     * null, title and message are set to null and the counts show the text "null". onComplete runs
     * on the IO thread and may run before the Main update does.
     */
    fun onRefreshBoard(onComplete: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // A failed call leaves the post as shown and skips onComplete.
            val result = runCatching { apiService.getBoard(page = 1, _id = mBoardData._id).body() }.getOrElse { return@launch }
            val data = result?.board?.first()
            launch(Dispatchers.Main) {
                binding.tvTitle.text = data?.title
                binding.tvMessage.text = data?.message
                binding.tvViewCount.text = data?.viewCount.toString()
                binding.tvReplyCount.text = data?.replyCount.toString()
            }
            onComplete.invoke()
        }
    }

    /**
     * Returns the Job so the scroll listener can check isActive. The Main-dispatcher launch is a
     * child of this job, so the job stays active until the page has been inserted into the
     * adapter.
     */
    fun onRefreshReplyList(onComplete: () -> Unit, isDataClear: Boolean): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching { apiService.getBoardReply(
                page = pagingOffset,
                _id = mBoardData._id
            ).body() }.getOrNull()
            val data = result?.reply
            // A failed call, a null body or reply list leaves the adapter untouched, and onComplete
            // is not called.
            data?.let {
                launch(Dispatchers.Main) {
                    // With isDataClear true, the fetched page replaces the list. With false, the
                    // page is appended after the rows already shown.
                    if (isDataClear) {
                        detailBoardListAdapter.clearData()
                    }
                    detailBoardListAdapter.insertData(data)
                    onComplete.invoke()
                }
            }
        }
    }

    /**
     * Stores the tapped position, then opens the bottom action dialog. getView supplies that
     * dialog's content from its tag.
     */
    override fun onClick(pos: Int) {
        mSelectPos = pos
        val dialog =
            AlertDialogFragment.createCustomViewDialog(this)
                .setView(this)
                .setPortraitBottomGravity(true, 0)
                .setBackgroundDim(true)
                .setCanceledOnTouchOutside(false)
                .build()

        dialog.show(supportFragmentManager, DIALOG_TAG_EDIT_SELECT)
    }

    override fun getView(dialog: AlertDialogFragment): View {
        // dialog.tag is the tag given to show(). Any tag other than the two edit tags gets the
        // loading popup.
        return when (dialog.tag) {
            DIALOG_TAG_EDIT_SELECT -> onCreateCustomView(dialog)
            DIALOG_TAG_EDIT_MESSAGE -> onMessageEditView(dialog)
            else -> PopupLoadBinding.inflate(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).root
        }
    }

    private fun onCreateCustomView(dialog: AlertDialogFragment): View {
        val view = PopupEditSelectBinding.inflate(
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )

        view.clClose.setOnClickListener {
            dialog.dismiss()
        }

        // Closes the action dialog first, then opens a second dialog with the edit-message tag.
        // getView then builds the edit view for the same mSelectPos.
        view.clUpdate.setOnClickListener {
            dialog.dismiss()
            val newDialog =
                AlertDialogFragment.createCustomViewDialog(this)
                    .setView(this)
                    .setBackgroundDim(true)
                    .setCanceledOnTouchOutside(false)
                    .build()

            newDialog.show(supportFragmentManager, DIALOG_TAG_EDIT_MESSAGE)
        }

        // Sends the reply's id, the user's uuid and the reply's boardId. A failed call or a result
        // other than "1" shows a toast. In every case the dialog is closed and both the post and
        // the reply list are reloaded.
        view.clDelete.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                val boardReplyVo = detailBoardListAdapter.getItem(mSelectPos)
                val result = runCatching { apiService.deleteBoardReply(
                    _id = boardReplyVo._id,
                    author = JhPreference.uuid,
                    boardId = boardReplyVo.boardId
                ).body() }.getOrNull()
                val data = result?.result

                launch(Dispatchers.Main) {
                    if (data != "1") {
                        Toast.makeText(
                            mContext,
                            getString(R.string.delete_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    dialog.dismiss()
                    onRefreshBoard {}
                    onRefreshReplyList({}, true)
                }
            }
        }

        return view.root
    }

    private fun onMessageEditView(dialog: AlertDialogFragment): View {
        val view = PopupEditReplyBinding.inflate(
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )

        val boardReplyVo = detailBoardListAdapter.getItem(mSelectPos)
        // Fills the editor with the selected reply's current text.
        view.etEditReply.setText(boardReplyVo.message)

        view.btnOk.setOnClickListener {
            val replyMessage = view.etEditReply.text.toString()
            CoroutineScope(Dispatchers.IO).launch {
                // The item is looked up again by mSelectPos when OK is pressed, using the text
                // read on the Main thread just before.
                val boardReplyVo = detailBoardListAdapter.getItem(mSelectPos)
                val boardData = runCatching { apiService.updateReply(
                    _id = boardReplyVo._id,
                    message = replyMessage,
                    author = JhPreference.uuid
                ).body() }.getOrNull()
                val data = boardData?.result

                launch(Dispatchers.Main) {
                    if (data != "1") {
                        Toast.makeText(
                            mContext,
                            getString(R.string.delete_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The dialog closes and the list reloads whether or not the update succeeded.
                    // The post fields are not reloaded here.
                    dialog.dismiss()
                    hideKeyboard()
                    onRefreshReplyList({}, true)
                }
            }
        }
        return view.root
    }
}
