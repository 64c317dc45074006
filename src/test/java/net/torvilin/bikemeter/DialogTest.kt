/*
 * Exercises AlertDialogFragment's builder in three forms: a message dialog, a custom-view dialog
 * and a list dialog. It also checks the hooks for show, configuration change, key, cancel and
 * dismiss. Each dialog is shown on a MainActivity's fragment manager through show, which waits
 * until the fragment's Dialog is showing. Views are read through the fragment's binding. Every
 * listener appends to clicks, so one list assertion checks both which callbacks ran and their
 * order.
 */
package net.torvilin.bikemeter

import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.torvilin.bikemeter.ui.activity.MainActivity
import net.torvilin.bikemeter.ui.activity.widget.popupdialog.AlertDialogFragment
import net.torvilin.bikemeter.ui.activity.widget.popupdialog.AlertDialogFragment.ListItemObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogTest : AppTest() {
    /**
     * Lazy, so the activity is created on first use inside the test, after AppTest's registration
     * wait.
     */
    private val host by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private val clicks = ArrayList<String>()

    private fun show(builder: AlertDialogFragment.Builder): AlertDialogFragment {
        val dialog = builder.build()
        dialog.show(host.supportFragmentManager, "test")
        // Showing a DialogFragment is committed later, and its Dialog exists only after that.
        // Hence the wait.
        waitFor("the dialog") { dialog.dialog?.isShowing == true }
        return dialog
    }

    @Test
    fun messageDialogButtonsCallTheirListeners() {
        val dialog = show(AlertDialogFragment.createMessageDialog(host).setTitle("Title").setMessage("Body")
            .setPositiveButton("Yes", object : AlertDialogFragment.OnPositiveClickListener {
                // The tag is the "test" tag that show passes.
                override fun onPositiveClick(dialog: AlertDialogFragment) { clicks.add("yes ${dialog.tag}") }
            })
            .setNegativeButton("No", object : AlertDialogFragment.OnNegativeClickListener {
                override fun onNegativeClick(dialog: AlertDialogFragment) { clicks.add("no ${dialog.tag}") }
            }))
        assertEquals("Body", dialog.binding.tvMessage.text.toString())
        // A message dialog with two buttons hides the single close bar.
        assertEquals(View.GONE, dialog.binding.clBottomClose.visibility)
        assertEquals("No", dialog.binding.btnNegative.text.toString())
        dialog.binding.btnPositive.performClick()
        dialog.binding.btnNegative.performClick()
        assertEquals(listOf("yes test", "no test"), clicks)
    }

    @Test
    fun customViewDialogShowsTheGivenViewAndOnlyAClosingButton() {
        val dialog = show(AlertDialogFragment.createCustomViewDialog(host).setBottomButton("Done").setView(object : AlertDialogFragment.GetViewListener {
            override fun getView(dialog: AlertDialogFragment): View = TextView(host).apply { text = "custom" }
        }))
        // The supplied view is added as the last child of clMainView.
        assertEquals("custom", (dialog.binding.clMainView.getChildAt(dialog.binding.clMainView.childCount - 1) as TextView).text.toString())
        assertEquals(View.GONE, dialog.binding.clBottomYesNo.visibility)
        assertEquals("Done", dialog.binding.btnClose.text.toString())
        dialog.binding.clBottomClose.performClick()
        // Closing may either clear the Dialog or only hide it, and both count.
        waitFor("the dialog to close") { dialog.dialog == null || dialog.dialog?.isShowing == false }
    }

    @Test
    fun listDialogShowsItsRowsAndReportsTheTappedPosition() {
        val dialog = show(AlertDialogFragment.createListDialog(host).setList(object : AlertDialogFragment.ListAdapterItem {
            override fun getListItem(dialog: AlertDialogFragment): List<Any> = listOf(ListItemObject(7, "Seoul"), ListItemObject(9, "Busan"))
        }, object : AlertDialogFragment.OnItemClickListener {
            override fun onItemClick(dialog: AlertDialogFragment, position: Int) { clicks.add("row $position") }
        }))
        val list: RecyclerView = dialog.binding.rvList
        // The list is measured and laid out by hand at 600 by 600 so the RecyclerView creates its
        // row views. childCount then gives the two rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, 600)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Seoul", "Busan"), rows.map { it.findViewById<TextView>(R.id.textView1)!!.text.toString() })
        rows[1].performClick()
        // The listener gets the adapter position, so tapping the second row reports 1.
        assertEquals(listOf("row 1"), clicks)
        // No title was set, so the title view is gone.
        assertTrue(dialog.binding.tvTitle.visibility == View.GONE)
    }

    @Test
    fun builderShowConfigKeyCancelAndDismissListenersAreCalled() {
        val listener = object : AlertDialogFragment.OnShowListener, AlertDialogFragment.OnConfigurationChangeListener,
            AlertDialogFragment.OnKeyListener, AlertDialogFragment.OnCancelListener, AlertDialogFragment.OnDismissListener {
            override fun onShow(dialog: AlertDialogFragment) { clicks.add("show") }
            override fun onConfigChange(dialog: AlertDialogFragment, configuration: Configuration) { clicks.add("config ${configuration.orientation}") }
            override fun onKey(dialog: AlertDialogFragment, keyCode: Int, event: KeyEvent): Boolean { clicks.add("key $keyCode"); return false }
            override fun onCancel(dialog: AlertDialogFragment) { clicks.add("cancel") }
            override fun onDismiss(dialog: AlertDialogFragment) { clicks.add("dismiss") }
        }
        val dialog = show(AlertDialogFragment.createMessageDialog(host).setMessage("Body").setOnShowListener(listener)
            .setOnConfigChangeListener(listener).setOnKeyListener(listener).setOnCancelListener(listener).setOnDismissListener(listener))
        // Hands the host a landscape copy of its configuration. Landscape is orientation value 2,
        // hence "config 2".
        host.onConfigurationChanged(Configuration(host.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // KEYCODE_BACK is 4, and both the down and up events reach onKey. Returning false lets
        // back cancel the dialog, which gives cancel and then dismiss.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dialog.dialog!!.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        waitFor("the dialog to close") { dialog.dialog == null }
        assertEquals(listOf("show", "config 2", "key 4", "key 4", "cancel", "dismiss"), clicks)
    }
}
