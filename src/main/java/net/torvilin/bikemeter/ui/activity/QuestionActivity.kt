/*
 * Sends a question form to a feedback server and closes the screen once the post succeeds.
 * onCreate inflates the binding and wires the three click targets through initView, and onClick
 * routes each by view id. send shows a loading dialog, posts the form fields from an IO coroutine,
 * and the response callback switches to Main to hide the dialog and then either show a failure
 * toast or finish.
 */
package net.torvilin.bikemeter.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.databinding.ActivityQuestionBinding
import net.torvilin.bikemeter.util.JhPreference
import net.torvilin.bikemeter.util.LOG
import net.torvilin.bikemeter.util.toServerUrl

class QuestionActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityQuestionBinding
    private lateinit var mContext: Context

    private val API_REQ_URL = "https://feedback-server.example/api/question".toServerUrl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The context comes from the root view and is kept so the toast in the response callback
        // has one.
        mContext = binding.root.context

        initView()
    }

    fun initView() {
        binding.btnBack.setOnClickListener(this)
        binding.sendQuestion.setOnClickListener(this)
        // Tapping the border around the message field moves focus into etMessage, so the whole
        // bordered area behaves like the input.
        binding.editText2Border.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack -> {
                finish()
            }
            R.id.sendQuestion -> {
                send()
            }
            R.id.editText2Border -> {
                binding.etMessage.requestFocus()
            }
        }
    }

    private fun send() {
        showDialogLoading()
        CoroutineScope(Dispatchers.IO).launch {
            // The same uuid is sent as both authorName and authorId.
            val request = API_REQ_URL.httpPost(
                listOf(
                    "title" to binding.etTitle.text.toString(),
                    "message" to binding.etMessage.text.toString(),
                    "authorEmail" to binding.etEmail.text.toString(),
                    "authorName" to JhPreference.uuid,
                    "authorId" to JhPreference.uuid,
                    "appPackage" to "net.torvilin.bikemeter",
                )
            )
            LOG.d("HTTP REQ ", request.url, binding.etMessage.text.toString())
            // The screen closes once the question is sent; on a failure it stays, with the text
            request.response { result ->
                CoroutineScope(Dispatchers.Main).launch {
                    // The dialog is hidden before either outcome, so it is gone whether the post
                    // failed or succeeded.
                    hideDialog()
                    if (result is Result.Failure) Toast.makeText(mContext, getString(R.string.input_fail), Toast.LENGTH_SHORT).show()
                    else finish()
                }
            }
        }
    }
}
