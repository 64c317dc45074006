/*
 * Fills the title, message and email of QuestionActivity and taps send. Online, a fragment tagged
 * loading must show its dialog right after the click. The activity must then finish, and the
 * server must hold exactly one question whose authorId is the install's uuid, carrying each field,
 * that uuid again as authorName, and the package name. Offline, the input_fail toast appears, and
 * the screen stays open with its message text and no loading fragment.
 */
package net.torvilin.bikemeter

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import net.torvilin.bikemeter.ui.activity.QuestionActivity
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuestionTest : AppTest() {

    @Test
    fun sentQuestionReachesServerBehindLoadingDialogThenScreenCloses() {
        val uuid = JhPreference.uuid
        val question = Robolectric.buildActivity(QuestionActivity::class.java).setup().get()
        question.findViewById<EditText>(R.id.etTitle)!!.setText("Speed")
        question.findViewById<EditText>(R.id.etMessage)!!.setText("GPS is slow & late")
        question.findViewById<EditText>(R.id.etEmail)!!.setText("rider@example.com")

        question.findViewById<View>(R.id.sendQuestion)!!.performClick()
        // The DialogFragment is added through a fragment transaction; running pending transactions
        // first lets findFragmentByTag see it.
        question.supportFragmentManager.executePendingTransactions()
        val loading = question.supportFragmentManager.findFragmentByTag("loading") as DialogFragment
        assertTrue(loading.dialog!!.isShowing)

        waitFor("question answered") { question.isFinishing }
        assertTrue(loading.dialog?.isShowing != true)
        // single fails on zero or several matching questions, so one click must send exactly once.
        val sent = server.questions.single { it["authorId"] == uuid }
        assertEquals("Speed", sent["title"])
        assertEquals("GPS is slow & late", sent["message"])
        assertEquals("rider@example.com", sent["authorEmail"])
        assertEquals(uuid, sent["authorName"])
        assertEquals("net.torvilin.bikemeter", sent["appPackage"])
    }

    @Test
    fun unsentQuestionStaysWithItsTextAndSaysSo() = offline {
        val question = Robolectric.buildActivity(QuestionActivity::class.java).setup().get()
        question.findViewById<EditText>(R.id.etMessage)!!.setText("GPS is slow")
        question.findViewById<View>(R.id.sendQuestion)!!.performClick()
        waitFor("fail notice") { ShadowToast.getTextOfLatestToast() == question.getString(R.string.input_fail) }
        assertFalse(question.isFinishing)
        assertEquals("GPS is slow", question.findViewById<EditText>(R.id.etMessage)!!.text.toString())
        assertNull(question.supportFragmentManager.findFragmentByTag("loading"))
    }
}
