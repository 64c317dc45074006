/*
 * Drives a board post editor that either creates a new post or edits and deletes an existing one,
 * depending on whether the launching Intent carries a BoardVo extra. onCreate reads that extra,
 * fixes the mode and header, and wires the buttons. Send checks the text length, calls insert or
 * update on an IO coroutine, then moves to Main to finish or show a Toast. Delete opens a
 * custom-view dialog whose content getView builds by matching the dialog's tag.
 */
package net.torvilin.bikemeter.ui.activity.board

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.api.ApiService
import net.torvilin.bikemeter.api.models.BoardVo
import net.torvilin.bikemeter.databinding.ActivityWriteBinding
import net.torvilin.bikemeter.databinding.PopupDeleteConfirmBinding
import net.torvilin.bikemeter.databinding.PopupGeneralViewBinding
import net.torvilin.bikemeter.ui.activity.BaseActivity
import net.torvilin.bikemeter.ui.activity.widget.popupdialog.AlertDialogFragment
import net.torvilin.bikemeter.util.Extras
import net.torvilin.bikemeter.util.JhPreference

class WriteActivity : BaseActivity(), AlertDialogFragment.GetViewListener {

    /**
     * The same tag is passed to show() and compared in getView, so both places must use this
     * constant to get the delete layout.
     */
    private val DIALOG_TAG_DELETE_CONFIRM = "delete_confirm"
    private lateinit var mContext: Context
    private lateinit var binding: ActivityWriteBinding
    /**
     * Null means ADD mode. In EDIT mode the send handler overwrites its title and message, and it
     * is returned to the caller after a successful update.
     */
    private var mBoardData: BoardVo? = null
    private lateinit var mViewMode: ViewMode
    private val apiService: ApiService by inject()

    enum class ViewMode {
        ADD, EDIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this

        // A missing extra yields null, which selects ADD below.
        mBoardData = intent.getParcelableExtra(Extras.boardVo.name)

        if (mBoardData == null) {
            mViewMode = ViewMode.ADD
            binding.layHeader.tvHeaderTitle.text = getString(R.string.writing)
        }
        else {
            mViewMode = ViewMode.EDIT
            binding.layHeader.tvHeaderTitle.text = getString(R.string.editting)
            binding.etTitle.setText(mBoardData?.title)
            binding.etMessage.setText(mBoardData?.message)
            // The delete button is made visible only in EDIT mode, so deletion always has a
            // mBoardData to work on.
            binding.layHeader.btnMethod1.visibility = View.VISIBLE
        }

        binding.layHeader.btnBack.setOnClickListener {
            finish()
        }

        // 삭제하기 버튼
        binding.layHeader.btnMethod1.setOnClickListener {

            val dialog = AlertDialogFragment.createCustomViewDialog(this)
                .setView(this)
                .setBackgroundDim(true)
                .setCanceledOnTouchOutside(false)
                .build()

            dialog.show(supportFragmentManager, DIALOG_TAG_DELETE_CONFIRM)
        }

        // 전송 버튼
        binding.btnSend.setOnClickListener {

            // Only title and message of this object are used afterwards; the null fields and
            // author are never sent from here.
            val boardData = BoardVo(
                null,
                binding.etTitle.text.toString(),
                binding.etMessage.text.toString(),
                JhPreference.uuid,
                null,
                "anonymous"
            )

            // This runs before validation, so even an input that is rejected as too short replaces
            // the in-memory title and message. In ADD mode the safe calls do nothing.
            mBoardData?.title = boardData.title
            mBoardData?.message = boardData.message

            // 제목과 내용은 10자 이상이어야 한다.
            if (boardData.title.length < 10 || boardData.message.length < 10) {
                // For example, a 9-character title fails even if the message is long.
                Toast.makeText(mContext, getString(R.string.enter_more_10_char), Toast.LENGTH_SHORT).show()
            }
            else {

                // Network calls run off the main thread. Each result is then posted to a separate
                // Main scope, because finish() and Toast need the UI thread.
                CoroutineScope(Dispatchers.IO).launch {

                    when(mViewMode) {
                        ViewMode.ADD -> {
                            // runCatching turns any thrown exception into null, so a network error
                            // takes the same Toast path as a failed response.
                            val response  = runCatching { apiService.insertBoard(binding.etTitle.text.toString(),
                                                                   binding.etMessage.text.toString(),
                                                                   JhPreference.uuid,
                                                                   "anonymous") }.getOrNull()
                            val data = response?.body()

                            CoroutineScope(Dispatchers.Main).launch {

                                // Success requires a non-null body whose result is "1". A failed
                                // call or a missing body counts as a failure and shows the fail Toast.
                                if (data != null && data.result == "1") {
                                    finish()
                                }
                                else {
                                    Toast.makeText(mContext, getString(R.string.input_fail), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        ViewMode.EDIT -> {

                            // EDIT is set only when mBoardData is non-null, so this silent return
                            // is just a guard.
                            val boardVo = mBoardData ?: return@launch

                            val response = runCatching { apiService.updateBoard(JhPreference.uuid,
                                                                  boardVo._id,
                                                                  binding.etTitle.text.toString(),
                                                                  binding.etMessage.text.toString()) }.getOrNull()
                            val data = response?.body()

                            CoroutineScope(Dispatchers.Main).launch {

                                if (data != null && data.result == "1") {
                                    // 수정 성공 했을 경우에도 갱신된 데이터를 갖고간다.
                                    val retIntent = Intent()
                                    // mBoardData already holds the edited title and message from
                                    // the copy above, so the caller receives the updated values.
                                    retIntent.putExtra(Extras.boardVo.name, mBoardData)

                                    setResult(Activity.RESULT_OK, retIntent)
                                    finish()
                                }
                                else {
                                    Toast.makeText(mContext, getString(R.string.input_fail), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
        }

        // 창을 클릭하면 커서 위치를 끝쪽으로 보낸다.
        binding.editText2Border.setOnClickListener {
            binding.etMessage.requestFocus()
            // Setting the selection at the text length places the cursor after the last character.
            binding.etMessage.setSelection(binding.etMessage.text.length)
        }
    }

    /**
     * Builds the dialog body. Only the delete-confirm tag gets a layout with handlers; any other
     * tag gets the general popup with no listeners attached.
     */
    override fun getView(dialog: AlertDialogFragment): View {

        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var mViewBinding: ViewBinding

        if (dialog.tag == DIALOG_TAG_DELETE_CONFIRM) {
            mViewBinding = PopupDeleteConfirmBinding.inflate(inflater)
            mViewBinding.btnDelete.setOnClickListener {

                mBoardData?.let { boardVo ->
                    CoroutineScope(Dispatchers.IO).launch {

                        // The delete request takes the id and author from the stored post, not
                        // from the text fields. body() is called inside runCatching, so an
                        // exception here also ends in the fail Toast.
                        val data = runCatching { apiService.deleteBoard(boardVo._id, boardVo.author).body() }.getOrNull()

                        CoroutineScope(Dispatchers.Main).launch {

                            if (data != null && data.result == "1") {
                                // A successful delete returns RESULT_OK with no Intent, so no
                                // boardVo extra reaches the caller.
                                setResult(Activity.RESULT_OK, null)
                                finish()
                            }
                            else {
                                Toast.makeText(mContext, getString(R.string.delete_fail), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }

            mViewBinding.btnCancel.setOnClickListener {
                // Cancel only dismisses the dialog. A successful delete closes the whole activity
                // instead.
                dialog.dismiss()
            }
        }
        else {
            mViewBinding = PopupGeneralViewBinding.inflate(inflater)
        }

        return mViewBinding.root
    }
}
