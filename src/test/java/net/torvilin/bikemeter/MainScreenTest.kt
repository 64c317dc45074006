/*
 * Drives MainActivity under Robolectric from a launch intent that carries a notice title, body and
 * type, built by notice. The first test seeds the month distance and time in JhPreference and
 * checks the keep-screen-on window flag. It then reads the record the inherited server holds for
 * JhPreference.uuid, closes the notice dialog, and expects a second upload on pause with the new
 * distance. The second test passes the board type, expects no notice dialog, and checks that only
 * the second back press finishes the activity.
 */
package net.torvilin.bikemeter

import android.content.Intent
import android.view.WindowManager
import net.torvilin.bikemeter.ui.activity.MainActivity
import net.torvilin.bikemeter.ui.activity.widget.popupdialog.AlertDialogFragment
import net.torvilin.bikemeter.util.Extras
import net.torvilin.bikemeter.util.JhPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {

    /**
     * A null type, as in the first test, gives the notice dialog; Extras.board.name gives none, as
     * in the second test.
     */
    private fun notice(type: String?) = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra(Extras.noti_title.name, "Notice").putExtra(Extras.noti_body.name, "Road closed").putExtra(Extras.noti_type.name, type)

    @Test
    fun mainScreenKeepsTheScreenOnSendsTheMonthRecordAndShowsNotices() {
        JhPreference.monthDistance = 42.5f
        JhPreference.monthTime = 3600
        val controller = Robolectric.buildActivity(MainActivity::class.java, notice(null)).setup()
        val main = controller.get()
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        waitFor("the month record") { server.rankRecords[JhPreference.uuid]?.distance == 42.5f }
        assertEquals(3600L, server.rankRecords.getValue(JhPreference.uuid).time)

        val dialog = main.supportFragmentManager.findFragmentByTag("dialog_tag_notice") as AlertDialogFragment
        assertEquals("Notice", dialog.binding.tvTitle.text.toString())
        assertEquals("Road closed", dialog.binding.tvMessage.text.toString())
        dialog.binding.btnPositive.performClick()
        waitFor("the notice to close") { main.supportFragmentManager.findFragmentByTag("dialog_tag_notice") == null }

        // Set only after setup, so a record of 50f can come only from the upload on pause, not
        // from the one at start.
        JhPreference.monthDistance = 50f
        controller.pause()
        waitFor("the record sent on pause") { server.rankRecords[JhPreference.uuid]?.distance == 50f }
    }

    @Test
    fun boardNoticesShowNoDialogAndBackTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java, notice(Extras.board.name)).setup().get()
        assertNull(main.supportFragmentManager.findFragmentByTag("dialog_tag_notice"))

        main.onBackPressed()
        assertEquals(main.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
