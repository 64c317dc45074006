package net.torvilin.bikemeter.ui.activity.widget.popupdialog

import android.content.res.Configuration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun isLandscape(config: Configuration?): Boolean = config?.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * A dialog that yields to dialogs of higher priority: shown with a priority, it closes the open
 * ones of the same or lower priority, and is not shown while one of higher priority is open.
 */
open class PriorityDialogFragment : DialogFragment() {
    private var priority = 0

    fun show(manager: FragmentManager, tag: String, priority: Int) {
        this.priority = priority
        val open = manager.fragments.filterIsInstance<PriorityDialogFragment>().filter { it.dialog?.isShowing == true }
        if (open.any { it.priority > priority }) return
        open.forEach { it.dismiss() }
        show(manager, tag)
    }
}
