/*
 * Shows a popup dialog fragment in one of three forms: a message with an optional title, a
 * tappable list, or a view supplied by the caller, each with an optional yes/no pair or a single
 * close bar. The nested Builder writes plain settings (type, texts, flags, sizes) into an
 * arguments Bundle and hands callback objects to the fragment's fields through setListeners.
 * onCreateDialog reads the Bundle into the m-prefixed fields, picks a style and fills the body
 * through dialogView. onStart, onResume and configuration changes then call measureLayout and
 * setLayoutMax, which size and place the window from those fields and the display size. Show,
 * cancel, dismiss, key and configuration events go to the stored listener, or, when it is null, to
 * one found from a tag string in the arguments.
 */
package net.torvilin.bikemeter.ui.activity.widget.popupdialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Calendar
import kotlin.math.roundToInt
import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.databinding.PopupGeneralViewBinding
import net.torvilin.bikemeter.ui.activity.widget.SimpleListAdapter
import net.torvilin.bikemeter.util.dpToPx
import net.torvilin.bikemeter.util.getScreenHeight

/**
 * Implements DialogInterface.OnShowListener only to receive the AlertDialog's show event, which
 * onCreateDialog registers and onShow passes on.
 */
class AlertDialogFragment : PriorityDialogFragment(), DialogInterface.OnShowListener {

    /**
     * Window layout is applied here and again in onResume because window attributes can only be
     * set once the dialog exists. Each pass recomputes them from the current configuration.
     */
    override fun onStart() {
        super.onStart()

        setWindow()
    }

    private fun setWindow() {
        // Skips all work while no dialog has been created yet.
        if (dialog != null) {
            onOrientationChanged(resources.configuration.orientation)

            measureLayout()

            val arguments = arguments
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind
            // it. It is set only when the builder stored VALUE_TRUE through
            // setOnTouchOutside(true).
            if (arguments != null && arguments.getInt(ARG_OUTSIDE_EVENT, VALUE_FALSE) == VALUE_TRUE) {
                dialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        setWindow()
    }

    /**
     * Reads every setting from the arguments once. With no arguments, each flag falls back to
     * false, the height cap to MAX_HEIGHT, the dim to 0 and the body alpha to 1.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = arguments
        // 0 (VALUE_NULL) is the Builder default and means no explicit theme. In that case the
        // style is chosen below from the dark flag and the orientation.
        val theme = arguments?.getInt(ARG_THEME) ?: VALUE_NULL
        mMaxHeight = arguments?.getFloat(ARG_MAX_HEIGHT, MAX_HEIGHT) ?: MAX_HEIGHT
        mDarkTheme = if (arguments != null) arguments.getInt(ARG_DARK_THEME, VALUE_FALSE) == VALUE_TRUE else false
        mFullScreen = if (arguments != null) arguments.getInt(ARG_FULL_SCREEN, VALUE_FALSE) == VALUE_TRUE else false
        // A present Bundle without the dim key dims at 0.7, because the default read there is
        // VALUE_TRUE. setBackgroundDim(false) gives 0.
        mDimAmount = if (arguments != null) {
            if (arguments.getInt(ARG_BACKGROUND_DIM, VALUE_TRUE) == VALUE_TRUE) {
                0.7f
            } else {
                0.0f
            }
        } else {
            0.0f
        }
        mPortraitBottomGravity =
            if (arguments != null) arguments.getInt(ARG_BOTTOM_POSITION, VALUE_FALSE) == VALUE_TRUE else false
        mPortraitTopGravity =
            if (arguments != null) arguments.getInt(ARG_TOP_POSITION, VALUE_FALSE) == VALUE_TRUE else false
        mAlphaBody = if (arguments != null) arguments.getFloat(ARG_ALPHA_BODY, 1.0f) else 1.0f
        val config = context?.resources?.configuration
        val isLandscape = isLandscape(config)
        // The landscape variant of the style is picked only here. Rotating later changes size and
        // gravity but not the style.
        val builder = if (theme == VALUE_NULL) {
            if (mDarkTheme) {
                AlertDialog.Builder(
                    activity,
                    if (isLandscape) R.style.BottomOptionsDialogDarkThemeLandscope else R.style.BottomOptionsDialogDarkTheme
                )
            } else {
                AlertDialog.Builder(
                    activity,
                    if (isLandscape) R.style.BottomOptionsDialogLightThemeLandscope else R.style.BottomOptionsDialogLightTheme
                )
            }
        } else {
            AlertDialog.Builder(activity, theme)
        }

        // Margins are given in dp and converted to pixels once here. A missing key reads as 0, so
        // the margin is 0 px unless set. Each margin is used only by the matching gravity branch
        // in measureLayout.
        val bottomMargin = arguments?.getInt(ARG_BOTTOM_MARGIN)
        if (bottomMargin != null) {
            if (context != null) {
                mPortraitBottomGravityMargin = bottomMargin.dpToPx()
            }
        }
        val topMargin = arguments?.getInt(ARG_TOP_MARGIN)
        if (topMargin != null) {
            if (context != null) {
                mPortraitTopGravityMargin = topMargin.dpToPx()
            }
        }

        // dialogView fills the binding and sets the body as the builder's view, so it has to run
        // before create().
        dialogView(builder, arguments)

        val dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Routes the AlertDialog's show event to onShow, which forwards it to the app's listener.
        dialog.setOnShowListener(this)
        // Touch-outside cancel stays off unless setCanceledOnTouchOutside(true) stored VALUE_TRUE.
        dialog.setCanceledOnTouchOutside(arguments != null && arguments.getInt(ARG_OUTSIDE_CANCEL, VALUE_FALSE) == VALUE_TRUE)

        return dialog
    }

    /**
     * Inflates with the builder's themed context so the body picks up the chosen style. Only the
     * body form matching the stored type is filled; the views of the other forms are hidden. The
     * display size read here sizes the height cap of the custom view.
     */
    private fun dialogView(builder: AlertDialog.Builder, args: Bundle?) {
        binding = PopupGeneralViewBinding.inflate(LayoutInflater.from((builder.context)))
        val size = Point()
        val display = (builder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        display.getSize(size)

        // A missing type key reads VALUE_FALSE, which is 2 and so matches the list type.
        val dialogType = args?.getInt(ARG_DIALOG_TYPE, VALUE_FALSE)
        if (dialogType == VALUE_DIALOG_TYPE_MESSAGE) {
            binding.rvList.visibility = View.GONE
            val message = args?.getCharSequence(ARG_MESSAGE)
            if (message != null) {
                binding.tvMessage.text = message
            }
            // The title view is hidden when no title was given, but the message view stays visible
            // even without a message.
            val title = args?.getCharSequence(ARG_TITLE)
            if (title != null) {
                binding.tvTitle.text = title
            } else {
                binding.tvTitle.visibility = View.GONE
            }
        } else if (dialogType == VALUE_DIALOG_TYPE_LIST) {
            binding.tvMessage.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            // The list form needs both the item source and the click listener given to setList.
            // Without either, the method returns here.
            if (listItemClickListener == null) return
            if (listAdapterItem == null) return
            // Rows are requested from the caller while the dialog is being created. The adapter is
            // typed for ListItemObject and shows each row's name.
            val items: List<Any> = listAdapterItem!!.getListItem(this)
            val listener = this.listItemClickListener!!

            val adapter = AlertDialogListAdapter(this, listener)
            binding.rvList.adapter = adapter
            val manager = LinearLayoutManager(context)
            binding.rvList.layoutManager = manager
            adapter.insertItem(items)

        } else if (dialogType == VALUE_DIALOG_TYPE_CUSTOM) {
            binding.rvList.visibility = View.GONE
            binding.tvMessage.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // With no GetViewListener the custom body stays empty. Cap example: a display 2000 px
            // tall with the default 0.6 gives 1200 px; full-screen forces the factor to 1, giving
            // 2000 px.
            getViewListener?.let {
                val view = it.getView(this)
                if (mFullScreen) mMaxHeight = 1f
                binding.clMainView.maxHeight = (size.y * mMaxHeight).roundToInt()
                binding.clMainView.addView(view, layoutParams)
            }
        }

        // The close bar and the yes/no pair never show together. The pair appears as soon as
        // either of its listeners is set, and each of its buttons appears only if its own listener
        // is set, so text given without a listener never shows that button.
        if (this.negativeClickListener == null && this.positiveClickListener == null) {
            binding.clBottomYesNo.visibility = View.GONE
            val bottomButton = args?.getCharSequence(ARG_BOTTOM_BUTTON)
            if (bottomButton != null) {
                binding.btnClose.text = bottomButton
                // With no bottom listener, a tap just dismisses the dialog.
                binding.clBottomClose.setOnClickListener {
                    val bottomClickListener = bottomClickListener
                    if (bottomClickListener != null) {
                        bottomClickListener.onBottomClick(this)
                    } else {
                        this.dismiss()
                    }
                }
            } else {
                // The builder always stores a bottom listener together with its text, so reaching
                // here means no bottom button was requested.
                binding.clBottomClose.visibility = View.GONE
            }
        } else {
            binding.clBottomClose.visibility = View.GONE
            if (this.negativeClickListener != null) {
                val negative = args?.getCharSequence(ARG_NEGATIVE_BUTTON)
                if (negative != null) {
                    binding.btnNegative.text = negative
                }
                binding.btnNegative.setOnClickListener {
                    // Whether to dismiss is up to the listener; the tap itself does not close the
                    // dialog.
                    this.negativeClickListener!!.onNegativeClick(this)
                }
            } else {
                binding.btnNegative.visibility = View.GONE
            }

            if (this.positiveClickListener != null) {
                val positive = args?.getCharSequence(ARG_POSITIVE_BUTTON)
                if (positive != null) {
                    binding.btnPositive.text = positive
                }
                binding.btnPositive.setOnClickListener {
                    this.positiveClickListener!!.onPositiveClick(this)
                }
            } else {
                binding.btnPositive.visibility = View.GONE
            }
        }

        // Makes the inflated root the AlertDialog's content view.
        builder.setView(binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The key listener is the builder's, else looked up from a tag in the arguments, which needs
        // the activity to be attached. The lambda's result is onKey's Boolean: true consumes the key.
        val keyListener = this.keyListener ?: this.findListenerByTag(OnKeyListener::class.java, ARG_KEY_LISTENER)
        if (keyListener != null && dialog != null) {
            dialog!!.setOnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
                keyListener.onKey(
                    this,
                    keyCode,
                    event!!
                )
            }
        }
    }

    /**
     * Notifies the app first, then re-places the window and re-applies the body height cap for the
     * new orientation. setLayoutMax runs here for every placement, including top placement, unlike
     * the top branch of measureLayout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val configurationListener =
            this.configurationChangeListener ?: this.findListenerByTag(OnConfigurationChangeListener::class.java, ARG_CONFIG_CHANGE_LISTENER)
        configurationListener?.onConfigChange(this, newConfig)

        onOrientationChanged(newConfig.orientation)
        setLayoutMax(isLandscape(newConfig))
    }

    /**
     * Used in landscape: hides the status and navigation bars. IMMERSIVE keeps them hidden until
     * the user swipes from an edge, and the LAYOUT_ flags let content lay out as if the bars were
     * absent.
     */
    @Suppress("DEPRECATION")
    private fun hideSystemUI(mWindow: Window?) {
        mWindow?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Used in portrait: clears the hide flags and keeps only LAYOUT_STABLE, so the bars come back.
     */
    @Suppress("DEPRECATION")
    private fun showSystemUI(mWindow: Window?) {
        mWindow?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun onOrientationChanged(orientation: Int) {
        measureLayout()
    }

    /**
     * Dismiss is reported from the fragment's view lifecycle rather than from the dialog's own
     * dismiss callback. It fires whenever the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        val dismissListener = this.dismissListener ?: this.findListenerByTag(OnDismissListener::class.java, ARG_DISMISS_LISTENER)
        dismissListener?.onDismiss(this)
    }

    /**
     * Called by the AlertDialog because onCreateDialog registered this fragment as its show
     * listener.
     */
    override fun onShow(dialog: DialogInterface) {
        val showListener = this.showListener ?: this.findListenerByTag(OnShowListener::class.java, ARG_SHOW_LISTENER)
        showListener?.onShow(this)
    }

    /**
     * Only cancels reach here, such as the back key or an outside tap when that is enabled; a
     * plain dismiss() does not.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        val cancelListener = this.cancelListener ?: this.findListenerByTag(OnCancelListener::class.java, ARG_CANCEL_LISTENER)
        cancelListener?.onCancel(this)
    }

    /**
     * Does nothing when the activity is null or finishing, so nothing is shown onto a host that is
     * going away. Posting to the UI thread lets callers use it from any thread.
     */
    fun show(activity: Activity?, manager: FragmentManager, tag: String) {
        if (activity == null) return
        if (activity.isFinishing) return

        activity.runOnUiThread {
            this.show(manager, tag)
        }
    }

    /**
     * Same guards as the other overload; the priority is passed on to PriorityDialogFragment's
     * show.
     */
    fun show(activity: Activity?, manager: FragmentManager, tag: String, priority: Int) {
        if (activity == null) return
        if (activity.isFinishing) return
        activity.runOnUiThread {
            this.show(manager, tag, priority)
        }
    }

    /**
     * Listeners live only in fields, not in the arguments, so a fragment recreated by the system
     * starts with all of them null. The show, cancel, dismiss, key and configuration callbacks
     * then fall back to findListenerByTag.
     */
    private fun setListeners(
        getViewListener: GetViewListener?,
        listAdapterItem: ListAdapterItem?,
        listItemClickListener: OnItemClickListener?,
        bottomClickListener: OnBottomClickListener?,
        negativeClickListener: OnNegativeClickListener?,
        positiveClickListener: OnPositiveClickListener?,
        showListener: OnShowListener?,
        cancelListener: OnCancelListener?,
        dismissListener: OnDismissListener?,
        keyListener: OnKeyListener?,
        configurationChangeListener: OnConfigurationChangeListener?
    ) {
        this.getViewListener = getViewListener
        this.listAdapterItem = listAdapterItem
        this.listItemClickListener = listItemClickListener
        this.bottomClickListener = bottomClickListener
        this.negativeClickListener = negativeClickListener
        this.positiveClickListener = positiveClickListener
        this.showListener = showListener
        this.cancelListener = cancelListener
        this.dismissListener = dismissListener
        this.keyListener = keyListener
        this.configurationChangeListener = configurationChangeListener
    }

    /**
     * Resolves a listener from a tag string stored under key. "activity" yields the host activity,
     * "fragment:x" the fragment tagged x in the fragment manager, and "view:42" the view with id
     * 42 in the activity. The result is null when the candidate does not implement the requested
     * type, and for a missing or unknown tag. A non-numeric view id makes toInt throw
     * NumberFormatException.
     */
    private fun <T : Any> findListenerByTag(clss: Class<T>?, key: String): T? {
        val listenerTag = arguments?.getString(key) ?: return null
        return if (TAG_ACTIVITY == listenerTag) {
            findListener(clss, activity)
        } else if (listenerTag.startsWith(TAG_FRAGMENT)) {
            val fragmentManager = fragmentManager
            findListener(clss, fragmentManager?.findFragmentByTag(listenerTag.substring(TAG_FRAGMENT.length)))
        } else if (listenerTag.startsWith(TAG_VIEW)) {
            val activity = this.activity
            findListener(
                clss,
                activity?.findViewById<View>(listenerTag.substring(TAG_VIEW.length).toInt())
            )
        } else null
    }

    /**
     * clss must not be null whenever a candidate exists, because it is force-unwrapped. The
     * callers in this class always pass a class literal.
     */
    private fun <T : Any> findListener(clss: Class<T>?, candidate: Any?): T? {
        return if (candidate != null && clss!!.isInstance(candidate)) {
            clss.cast(candidate)
        } else null
    }

    /**
     * Public, but does nothing until the dialog and its window exist. Each call derives system bar
     * state, gravity, width, height and dim from the fields and the current display size. The
     * window takes the new values only through the final attributes assignment.
     */
    fun measureLayout() {
        val config = context?.resources?.configuration
        val isLandscape = isLandscape(config)
        if (dialog != null && dialog!!.window != null) {
            val mWindow = dialog!!.window
            val mLayoutParams = mWindow!!.attributes
            if (isLandscape) {
                hideSystemUI(mWindow)
            } else {
                showSystemUI(mWindow)
            }

            // Bottom and top placement are exclusive; bottom wins if both are set. y is the offset
            // in pixels from that edge. The top branch leaves the body height cap as it was and
            // applies only the body alpha.
            if (mPortraitBottomGravity) {
                mLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                mLayoutParams.y = mPortraitBottomGravityMargin
                setLayoutMax(isLandscape)
            } else if (mPortraitTopGravity) {
                mLayoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                mLayoutParams.y = mPortraitTopGravityMargin
                binding.clMainView.alpha = mAlphaBody
            } else {
                mLayoutParams.gravity = Gravity.CENTER
                mLayoutParams.y = 0
                setLayoutMax(isLandscape)
            }

            val point = Point()
            (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.apply {
                getSize(point)
            }

            // Width example on a landscape display 2400 px wide: 2400 × 0.6 = 1440 px. Portrait
            // and top placement use the full width.
            if (mPortraitTopGravity) {
                mLayoutParams.width = point.x
            } else {
                mLayoutParams.width = if (isLandscape) {
                    (point.x * mMaxWidth).roundToInt()
                } else {
                    point.x
                }
            }

            mLayoutParams.height = if (mFullScreen) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // In full-screen mode the MATCH_PARENT value set just above is replaced by an explicit
            // height from getScreenHeight(true).
            if (mFullScreen) mLayoutParams.height = getScreenHeight(true)

            // Either 0.7 or 0, as chosen in onCreateDialog.
            mLayoutParams.dimAmount = mDimAmount
            mWindow.attributes = mLayoutParams
        }
    }

    /**
     * Reads binding, so it must run after onCreateDialog. In landscape the body cap is always 75%
     * of the display height, whatever cap was configured: 1080 px gives 810 px. Portrait uses
     * mMaxHeight, which full-screen forces to 1. It also re-applies the body alpha.
     */
    fun setLayoutMax(isLand: Boolean) {
        val point = Point()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.apply {
            getSize(point)
        }
        if (mFullScreen) mMaxHeight = 1f
        binding.clMainView.maxHeight =
            if (isLand) (point.y * (0.75)).roundToInt() else (point.y * mMaxHeight).roundToInt()
        binding.clMainView.alpha = mAlphaBody
    }


    /**
     * Row model for the list form. Only name is shown, and taps report the row position, not key.
     */
    data class ListItemObject(
        var key: Long,
        var name: String
    )

    data class ListCheckItemObject(
        var key: Long,
        var name: String,
        var checked: Boolean
    )

    interface OnCalendarSelectedListener {
        fun onCalendarInit(calendar: Calendar)

        fun onSelectedCalendar(calendar: Calendar)
    }

    /**
     * Called once from dialogView while the dialog is created. The returned view is added to the
     * body at full width and wrapped height.
     */
    interface GetViewListener {
        fun getView(dialog: AlertDialogFragment): View
    }

    /**
     * Called while the dialog is created to supply the rows of the list form.
     */
    interface ListAdapterItem {
        fun getListItem(dialog: AlertDialogFragment): List<Any>
    }

    /**
     * position is the adapter position of the tapped row.
     */
    interface OnItemClickListener {
        fun onItemClick(dialog: AlertDialogFragment, position: Int)
    }

    /**
     * When set, it replaces the default dismiss on the close bar.
     */
    interface OnBottomClickListener {
        fun onBottomClick(dialog: AlertDialogFragment)
    }

    interface OnNegativeClickListener {
        fun onNegativeClick(dialog: AlertDialogFragment)
    }

    interface OnPositiveClickListener {
        fun onPositiveClick(dialog: AlertDialogFragment)
    }

    interface OnShowListener {
        fun onShow(dialog: AlertDialogFragment)
    }

    interface OnCancelListener {
        fun onCancel(dialog: AlertDialogFragment)
    }

    interface OnDismissListener {
        fun onDismiss(dialog: AlertDialogFragment)
    }

    /**
     * Called for each key event the dialog receives, once onActivityCreated has found a listener.
     */
    interface OnKeyListener {
        /**
         * @return true if the events is handled.
         */
        fun onKey(dialog: AlertDialogFragment, keyCode: Int, event: KeyEvent): Boolean
    }

    /**
     * Called from onConfigurationChanged before the window is measured again.
     */
    interface OnConfigurationChangeListener {
        fun onConfigChange(dialog: AlertDialogFragment, configuration: Configuration)
    }

    /**
     * Fractions of the display size: the window width in landscape, and the default body height
     * cap.
     */
    val MAX_WIDTH = 0.6f
    val MAX_HEIGHT = 0.6f
    /**
     * onCreateDialog overwrites these fields; the initial values apply only before it runs.
     */
    private var mDimAmount = 0.7f
    private var mDarkTheme = true
    private var mFullScreen = false
    private var mMaxHeight = MAX_HEIGHT
    private var mMaxWidth = MAX_WIDTH
    private var mAlphaBody = 0f
    private var mPortraitTopGravity = false
    /**
     * Pixel margins, converted from dp in onCreateDialog and applied as the window's y offset from
     * its edge.
     */
    private var mPortraitTopGravityMargin = 0
    private var mPortraitBottomGravity = false
    private var mPortraitBottomGravityMargin = 0

    /**
     * Assigned in dialogView during onCreateDialog; measureLayout and setLayoutMax read it.
     */
    lateinit var binding: PopupGeneralViewBinding
    lateinit var builder: Builder

    private var listAdapterItem: ListAdapterItem? = null

    private var listItemClickListener: OnItemClickListener? = null

    private var bottomClickListener: OnBottomClickListener? = null

    private var negativeClickListener: OnNegativeClickListener? = null

    private var positiveClickListener: OnPositiveClickListener? = null

    private var calendarSelectedListener: OnCalendarSelectedListener? = null

    private var getViewListener: GetViewListener? = null

    private var showListener: OnShowListener? = null

    private var dismissListener: OnDismissListener? = null

    private var cancelListener: OnCancelListener? = null

    private var keyListener: OnKeyListener? = null

    private var configurationChangeListener: OnConfigurationChangeListener? = null

    /**
     * Plain settings go into mArguments, which becomes the fragment's arguments and is kept across
     * recreation. Callback objects are kept in fields and copied to the fragment in build. Theme 0
     * means the style is picked from the dark flag and the orientation.
     */
    class Builder(private val mContext: Context, dialogType: Int = VALUE_DIALOG_TYPE_LIST, theme: Int = 0) {
        /**
         * 0 means setCancelable was never called, which leaves the fragment's own default in
         * place.
         */
        private var mCancelable = 0
        private val mArguments: Bundle
        private var getViewListener: GetViewListener? = null
        private var listAdapterItem: ListAdapterItem? = null
        private var listItemClickListener: OnItemClickListener? = null
        private var bottomClickListener: OnBottomClickListener? = null
        private var negativeClickListener: OnNegativeClickListener? = null
        private var positiveClickListener: OnPositiveClickListener? = null
        private var showListener: OnShowListener? = null
        private var cancelListener: OnCancelListener? = null
        private var dismissListener: OnDismissListener? = null
        private var keyListener: OnKeyListener? = null
        private var configurationChangeListener: OnConfigurationChangeListener? = null

        init {
            mArguments = Bundle()
            mArguments.putInt(ARG_DIALOG_TYPE, dialogType)
            mArguments.putInt(ARG_THEME, theme)
        }

        /**
         * Listeners are copied to the fragment here, so setters called after build do not reach a
         * fragment that is already built.
         */
        fun build(): AlertDialogFragment {
            val alertDialogFragment = AlertDialogFragment()

            alertDialogFragment.setListeners(
                getViewListener, listAdapterItem, listItemClickListener,
                bottomClickListener, negativeClickListener, positiveClickListener, showListener, cancelListener, dismissListener, keyListener, configurationChangeListener
            )

            alertDialogFragment.arguments = mArguments
            if (mCancelable != 0) {
                alertDialogFragment.isCancelable = mCancelable == VALUE_TRUE
            }

            return alertDialogFragment
        }

        /**
         * Shows directly, without the activity checks and UI-thread posting of the fragment's
         * show(activity, …) overloads.
         */
        fun show(manager: FragmentManager, tag: String) {
            build().show(manager, tag)
        }

        fun show(transaction: FragmentTransaction, tag: String) {
            build().show(transaction, tag)
        }

        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = if (cancelable) VALUE_TRUE else VALUE_FALSE

            return this
        }

        fun setCanceledOnTouchOutside(cancelable: Boolean): Builder {
            mArguments.putInt(ARG_OUTSIDE_CANCEL, if (cancelable) VALUE_TRUE else VALUE_FALSE)

            return this
        }

        /**
         * Makes the dialog window not touch-modal; setWindow applies it.
         */
        fun setOnTouchOutside(isEnable: Boolean): Builder {
            mArguments.putInt(ARG_OUTSIDE_EVENT, if (isEnable) VALUE_TRUE else VALUE_FALSE)

            return this
        }

        fun setBackgroundDim(enabled: Boolean): Builder {
            mArguments.putInt(ARG_BACKGROUND_DIM, if (enabled) VALUE_TRUE else VALUE_FALSE)

            return this
        }

        fun setFullScreen(enabled: Boolean): Builder {
            mArguments.putInt(ARG_FULL_SCREEN, if (enabled) VALUE_TRUE else VALUE_FALSE)

            return this
        }

        fun setDarkTheme(enabled: Boolean): Builder {
            mArguments.putInt(ARG_DARK_THEME, if (enabled) VALUE_TRUE else VALUE_FALSE)

            return this
        }

        /**
         * Fraction of the display height, for example 0.5. It applies in portrait and to the
         * custom view; full-screen replaces it with 1 and landscape with 0.75.
         */
        fun setMaxHeight(maxHeight: Float): Builder {
            mArguments.putFloat(ARG_MAX_HEIGHT, maxHeight)

            return this
        }

        /**
         * margin is in dp. If both bottom and top placement are enabled, bottom placement wins.
         */
        fun setPortraitBottomGravity(enabled: Boolean, margin: Int): Builder {
            mArguments.putInt(ARG_BOTTOM_POSITION, if (enabled) VALUE_TRUE else VALUE_FALSE)
            mArguments.putInt(ARG_BOTTOM_MARGIN, margin)

            return this
        }

        /**
         * Top placement also forces full window width in every orientation.
         */
        fun setPortraitTopGravity(enabled: Boolean, margin: Int): Builder {
            mArguments.putInt(ARG_TOP_POSITION, if (enabled) VALUE_TRUE else VALUE_FALSE)
            mArguments.putInt(ARG_TOP_MARGIN, margin)

            return this
        }

        fun setTitle(title: CharSequence): Builder {
            mArguments.putCharSequence(ARG_TITLE, title)

            return this
        }

        fun setTitle(resId: Int): Builder {
            return setTitle(mContext.getText(resId))
        }

        fun setMessage(message: CharSequence): Builder {
            mArguments.putCharSequence(ARG_MESSAGE, message)

            return this
        }

        fun setMessage(resId: Int): Builder {
            return setMessage(mContext.getText(resId))
        }

        /**
         * The view is used only when the builder was created with the custom type.
         */
        fun setView(listener: GetViewListener): Builder {
            mArguments.putInt(ARG_CUSTOM_VIEW, VALUE_TRUE)
            this.getViewListener = listener

            return this
        }

        /**
         * Used only for the list type; both arguments are needed for the list to be filled.
         */
        fun setList(adapterItem: ListAdapterItem, listener: OnItemClickListener): Builder {
            this.listAdapterItem = adapterItem
            listItemClickListener = listener

            return this
        }

        fun setBottomButton(text: CharSequence, listener: OnBottomClickListener): Builder {
            mArguments.putCharSequence(ARG_BOTTOM_BUTTON, text)
            bottomClickListener = listener

            return this
        }

        fun setBottomButton(resId: Int, listener: OnBottomClickListener): Builder {
            return setBottomButton(mContext.getText(resId), listener)
        }

        /**
         * Text without a listener: tapping the close bar dismisses the dialog.
         */
        fun setBottomButton(text: CharSequence): Builder {
            mArguments.putCharSequence(ARG_BOTTOM_BUTTON, text)

            return this
        }

        fun setBottomButton(resId: Int): Builder {
            return setBottomButton(mContext.getText(resId))
        }

        fun setBottomButton(): Builder {
            return setBottomButton(R.string.close)
        }

        fun setNegativeButton(text: CharSequence, listener: OnNegativeClickListener): Builder {
            mArguments.putCharSequence(ARG_NEGATIVE_BUTTON, text)
            negativeClickListener = listener

            return this
        }

        fun setNegativeButton(resId: Int, listener: OnNegativeClickListener): Builder {
            return setNegativeButton(mContext.getText(resId), listener)
        }

        /**
         * Without a listener the negative button stays hidden. If no positive listener is set
         * either, the close bar is shown instead of the yes/no pair.
         */
        fun setNegativeButton(text: CharSequence): Builder {
            mArguments.putCharSequence(ARG_NEGATIVE_BUTTON, text)

            return this
        }

        fun setNegativeButton(resId: Int): Builder {
            return setNegativeButton(mContext.getText(resId))
        }

        fun setPositiveButton(text: CharSequence, listener: OnPositiveClickListener): Builder {
            mArguments.putCharSequence(ARG_POSITIVE_BUTTON, text)
            positiveClickListener = listener

            return this
        }

        fun setPositiveButton(resId: Int, listener: OnPositiveClickListener): Builder {
            return setPositiveButton(mContext.getText(resId), listener)
        }

        /**
         * Without a listener the positive button stays hidden.
         */
        fun setPositiveButton(text: CharSequence): Builder {
            mArguments.putCharSequence(ARG_POSITIVE_BUTTON, text)

            return this
        }

        fun setPositiveButton(resId: Int): Builder {
            return setPositiveButton(mContext.getText(resId))
        }

        fun setOnShowListener(listener: OnShowListener): Builder {
            showListener = listener

            return this
        }

        fun setOnCancelListener(listener: OnCancelListener): Builder {
            cancelListener = listener

            return this
        }

        fun setOnDismissListener(listener: OnDismissListener): Builder {
            dismissListener = listener

            return this
        }

        fun setOnKeyListener(listener: OnKeyListener): Builder {
            keyListener = listener

            return this
        }

        fun setOnConfigChangeListener(listener: OnConfigurationChangeListener): Builder {
            configurationChangeListener = listener

            return this
        }

        /**
         * Body alpha from 0 (invisible) to 1 (opaque); 1 applies when unset. It is applied to the
         * body view, not to the window.
         */
        fun setAlpha(alpha: Float): Builder {
            mArguments.putFloat(ARG_ALPHA_BODY, alpha)

            return this
        }

        fun setAlpha(): Builder {
            mArguments.putFloat(ARG_ALPHA_BODY, 0.75f)

            return this
        }

        private fun <T> putArgument(key: String, delegate: T?) {
            if (delegate != null) {
                if (delegate is Fragment) {
                    mArguments.putString(key, TAG_FRAGMENT + delegate.tag)
                } else if (delegate is Activity) {
                    mArguments.putString(key, TAG_ACTIVITY)
                } else if (delegate is View) {
                    mArguments.putString(key, TAG_VIEW + delegate.id)
                }
            }
        }
    }

    /**
     * Booleans are stored as VALUE_TRUE (1) or VALUE_FALSE (2) so that 0, the default for a
     * missing int key, can stand for unset.
     */
    companion object {
        private const val VALUE_INT_DEFAULT = 0
        private const val VALUE_FALSE = 2
        private const val VALUE_TRUE = 1
        private const val VALUE_DIALOG_TYPE_MESSAGE = 1
        private const val VALUE_DIALOG_TYPE_LIST = 2
        private const val VALUE_DIALOG_TYPE_CUSTOM = 3
        /**
         * Only types 1 to 3 have factory methods and a branch in dialogView.
         */
        private const val VALUE_DIALOG_TYPE_CHECK_LIST = 4
        private const val VALUE_DIALOG_TYPE_CALENDAR = 5
        private const val VALUE_DIALOG_TYPE_FROM_TO_DATE = 6
        private const val VALUE_NULL = 0

        /**
         * Prefixes of the tag strings that findListenerByTag parses.
         */
        private const val TAG_ACTIVITY = "activity"
        private const val TAG_FRAGMENT = "fragment:"
        private const val TAG_VIEW = "view:"

        private const val ARG_DIALOG_TYPE = "dialog_type"
        private const val ARG_THEME = "theme"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_BOTTOM_BUTTON = "bottomButton"
        private const val ARG_CUSTOM_VIEW = "customView"
        private const val ARG_ADAPTER_ITEMS = "adapter"
        private const val ARG_NEGATIVE_BUTTON = "negative"
        private const val ARG_POSITIVE_BUTTON = "positive"
        private const val ARG_OUTSIDE_CANCEL = "outsideCancel"
        private const val ARG_OUTSIDE_EVENT = "outsideevent"
        private const val ARG_DARK_THEME = "black_theme"
        private const val ARG_FULL_SCREEN = "full_screen"
        private const val ARG_BACKGROUND_DIM = "background_dim"
        private const val ARG_MAX_HEIGHT = "max_height"
        private const val ARG_TOP_POSITION = "top_position"
        private const val ARG_TOP_MARGIN = "bottom_margin"
        private const val ARG_BOTTOM_POSITION = "bottom_position"
        private const val ARG_BOTTOM_MARGIN = "top_margin"
        private const val ARG_ALPHA_BODY = "alpha_body"

        private const val ARG_BOTTOM_BUTTON_LISTENER = "bottomButtonListener"
        private const val ARG_NEGATIVE_BUTTON_LISTENER = "negativeListener"
        private const val ARG_POSITIVE_BUTTON_LISTENER = "positiveListener"
        private const val ARG_ITEMS_LISTENER = "itemsListener"
        /**
         * Keys of the tag strings that findListenerByTag reads when the matching listener field is
         * null.
         */
        private const val ARG_SHOW_LISTENER = "showListener"
        private const val ARG_CANCEL_LISTENER = "cancelListener"
        private const val ARG_DISMISS_LISTENER = "dismissListener"
        private const val ARG_KEY_LISTENER = "keyListener"
        private const val ARG_CONFIG_CHANGE_LISTENER = "configChangeListener"

        /**
         * Each factory fixes only the dialog type; the theme stays 0.
         */
        @JvmStatic
        fun createMessageDialog(context: Context): Builder {
            return Builder(context, dialogType = VALUE_DIALOG_TYPE_MESSAGE)
        }

        @JvmStatic
        fun createListDialog(context: Context): Builder {
            return Builder(context, dialogType = VALUE_DIALOG_TYPE_LIST)
        }

        @JvmStatic
        fun createCustomViewDialog(context: Context): Builder {
            return Builder(context, dialogType = VALUE_DIALOG_TYPE_CUSTOM)
        }
    }

    /**
     * Each tap calls the listener with the dialog and the bound position; dismissing is left to
     * the listener.
     */
    class AlertDialogListAdapter(
        val dialog: AlertDialogFragment,
        val listener: OnItemClickListener,
    ) : SimpleListAdapter<ListItemObject>() {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.binding.textView1.text = mData[position].name

            holder.binding.root.setOnClickListener {
                listener.onItemClick(dialog, position)
            }
        }
    }
}
