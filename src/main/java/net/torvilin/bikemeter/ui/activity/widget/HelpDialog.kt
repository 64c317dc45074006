/*
 * Shows a full-screen, untitled, dimmed overlay holding a single HelpView that dismisses the
 * dialog when tapped. The HelpView is created in the initializer, so the properties and addView
 * calls can configure it before the dialog is shown; onCreate then attaches it as the content.
 * Each property and addView overload forwards directly to that view.
 */
package net.torvilin.bikemeter.ui.activity.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

class HelpDialog(context: Context) : Dialog(context) {
    lateinit var vHelp  : HelpView

    init{
        setCancelable(true)
        vHelp = HelpView(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView below, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.decorView?.setPadding(0,0,0,0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        // A transparent background with a 0.8 dim lets the darkened underlying screen show around
        // the help view.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(.8f)

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(vHelp,params)

        vHelp.setOnClickListener {
            dismiss()
        }
    }

    var isArrow : Boolean
        get() { return vHelp.isArrow}
        set(value){ vHelp.isArrow = value }

    var stroke : Float
        get() { return vHelp.stroke}
        set(value){ vHelp.stroke = value }

    var arrowType : HelpView.ARROW
        get() { return vHelp.arrowType}
        set(value){ vHelp.arrowType = value }

    var font : HelpView.Font
        get() { return vHelp.font}
        set(value){ vHelp.font = value }

    fun addView(v : View?,txt : String, left: Float,top: Float){
        vHelp.addView(v,txt,left,top)
    }
    /**
     * Resolves a string resource id to text, then delegates to the String overload.
     */
    fun addView(v : View?,txt : Int, left: Float,top: Float){
        val txtStr = context.getString(txt)
        addView(v,txtStr,left,top)
    }
}
