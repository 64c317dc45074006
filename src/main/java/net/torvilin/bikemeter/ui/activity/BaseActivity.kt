/*
 * Shared base for the app's activities: it loads three typefaces from assets once per instance and
 * applies them across the layout when content is set from a layout resource. It also manages one
 * loading dialog and supplies that dialog's content itself, acting as the dialog's view listener.
 * Fonts are picked per TextView by resolving view ids from their names at runtime, recursing
 * through nested ViewGroups. Progress show and dismiss calls post messages to a handler on the
 * main looper, and a helper hides the soft keyboard.
 */
package net.torvilin.bikemeter.ui.activity

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.databinding.PopupLoadBinding
import net.torvilin.bikemeter.ui.activity.widget.popupdialog.AlertDialogFragment

open class BaseActivity : AppCompatActivity(), AlertDialogFragment.GetViewListener {

    /**
     * Message codes for mProgressHandler; they only need to differ from each other.
     */
    private val HANDLER_PROGRESS_SHOW = 299
    private val HANDLER_PROGRESS_DISMISS = 399

    /**
     * Fragment tag of the loading dialog; getView switches on this tag to choose the layout.
     */
    private val DIALOG_TAG_LOADING = "loading"

    /**
     * The dialog most recently shown by showDialogLoading; hideDialog dismisses it but keeps the
     * reference.
     */
    private var mDialog: AlertDialogFragment? = null
    /**
     * Typefaces are created lazily in setContentView and then reused, so repeated setContentView
     * calls on one instance read each asset only once.
     */
    private var mTypeface: Typeface? = null
    private var mTypefaceDSEG: Typeface? = null
    private var mTypefaceDSEGBold: Typeface? = null

    /**
     * Only this Int overload applies fonts; an activity that passes a View to setContentView, as
     * InfoActivity and IntroActivity do, does not reach this code.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        if (mTypeface == null)
            mTypeface = Typeface.createFromAsset(assets, "font.ttf.mp3")
        if (mTypefaceDSEG == null)
            mTypefaceDSEG = Typeface.createFromAsset(assets, "DSEG14Classic-MINIItalic.ttf.mp3")
        if (mTypefaceDSEGBold == null)
            mTypefaceDSEGBold = Typeface.createFromAsset(assets, "DSEG14Classic-Bold.ttf.mp3")
        // Fonts are applied starting from the view with id content, after the layout has been
        // inflated into it.
        val root = findViewById<View>(R.id.content) as ViewGroup
        setGlobalFont(root)
    }

    /**
     * Set app global fonts recursively
     *
     * @param root View root of container
     */
    fun setGlobalFont(root: ViewGroup) {
        // Only direct children are checked here; a ViewGroup child is handled by the recursive
        // call, so TextViews at any depth are reached. Subclasses of TextView, such as buttons,
        // take the TextView branch.
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)

            if (child is TextView)
                // Ids are looked up by name in this package, so the match works for any layout
                // that declares views with these names; the five readouts accText, timeText,
                // distanceText, avgSpeedText and maxSpeedText get the italic DSEG face.
                if (child.id == resources.getIdentifier(
                        "accText",
                        "id",
                        packageName
                    ) || child.id == resources.getIdentifier(
                        "timeText",
                        "id",
                        packageName
                    ) || child.id == resources.getIdentifier(
                        "distanceText",
                        "id",
                        packageName
                    ) || child.id == resources.getIdentifier(
                        "avgSpeedText",
                        "id",
                        packageName
                    ) || child.id == resources.getIdentifier(
                        "maxSpeedText",
                        "id",
                        packageName
                    )
                )
                    child.typeface = mTypefaceDSEG
                else if (child.id == resources.getIdentifier(
                        "gpsText",
                        "id",
                        packageName
                    ) || child.id == resources.getIdentifier("gpsSmallText", "id", packageName)
                )
                    // gpsText and gpsSmallText get the bold DSEG face; any other TextView falls
                    // through to the general font.
                    child.typeface = mTypefaceDSEGBold
                else
                    child.typeface = mTypeface
            else if (child is ViewGroup)
                setGlobalFont(child)
        }
    }

    /**
     * Hide Dialog
     */
    fun hideDialog() {
        // Does nothing when no dialog has been shown yet, since mDialog starts null.
        mDialog?.dismiss()
    }

    /**
     * Show Loading Dialog
     */
    fun showDialogLoading() {
        // An earlier dialog is dismissed first so it is not left open when mDialog is replaced.
        hideDialog()
        // setView(this) makes this activity the dialog's GetViewListener, so its content comes
        // from getView below; touches outside the dialog do not cancel it.
        mDialog = AlertDialogFragment.createCustomViewDialog(this)
            .setView(this)
            .setBackgroundDim(true)
            .setCanceledOnTouchOutside(false)
            .build()
        mDialog?.show(supportFragmentManager, DIALOG_TAG_LOADING)
    }

    /**
     * Show Progress Bar of ProgressDialog
     */
    fun showProgressDialog() {
        // Posting to the main-looper handler lets this be called from any thread; the message is
        // received later on the main thread.
        mProgressHandler.sendEmptyMessage(HANDLER_PROGRESS_SHOW)
    }

    /**
     * Dismiss Progress Bar of ProgressDialog
     */
    fun dismissProgressDialog() {
        mProgressHandler.sendEmptyMessage(HANDLER_PROGRESS_DISMISS)
    }

    /**
     * handler receiving progress show / dismiss messages
     */
    private val mProgressHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == HANDLER_PROGRESS_SHOW) {
            } else if (msg.what == HANDLER_PROGRESS_DISMISS) {
            }
        }

    }
    /**
     * Get actual view of AlertDialogFragment
     *
     * @param dialog AlertDialogFragment
     *
     * @return View of AlertDialogFragment
     */
    override fun getView(dialog: AlertDialogFragment): View {
        // Every tag, the loading tag included, inflates the same popup layout; a new branch in the
        // when is where another tag would get its own layout.
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewBinding = when (dialog.tag) {
            DIALOG_TAG_LOADING -> PopupLoadBinding.inflate(inflater)
            else -> PopupLoadBinding.inflate(inflater)
        }
        
        return viewBinding.root
    }

    /**
     * hide Keyboard
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's window token identifies this activity's window, so no particular
        // focused view is needed; flags 0 requests no special hide behaviour.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

}
