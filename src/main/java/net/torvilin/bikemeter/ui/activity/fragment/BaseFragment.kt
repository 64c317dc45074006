/*
 * Applies custom typefaces across a fragment's view tree. setGlobalFont loads three typefaces from
 * the activity's assets, once per fragment instance, then walks the children of the given root and
 * recurses into nested groups. Text views whose id matches one of a fixed set of resource names
 * get the DSEG typeface, and two GPS ids get the bold variant. Every other text view gets the
 * general typeface.
 */
package net.torvilin.bikemeter.ui.activity.fragment

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

open class BaseFragment: Fragment() {

    var mTypeface: Typeface? = null
    var mTypefaceDSEG: Typeface? = null
    var mTypefaceDSEGBold: Typeface? = null
    /**
     * Requires root to be a ViewGroup, because the cast below throws otherwise.
     */
    fun setGlobalFont(root: View) {
        // Each typeface is created only while its field is null, so repeated and recursive calls
        // reuse the same instances.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(activity?.assets, "font.ttf.mp3")
        }
        if (mTypefaceDSEG == null) {
            mTypefaceDSEG = Typeface.createFromAsset(activity?.assets, "DSEG14Classic-MINIItalic.ttf.mp3")
        }
        if (mTypefaceDSEGBold == null) {
            mTypefaceDSEGBold = Typeface.createFromAsset(activity?.assets, "DSEG14Classic-Bold.ttf.mp3")
        }
        val vg: ViewGroup = root as ViewGroup
        for (i in 0 until vg.childCount) {
            val child: View = vg.getChildAt(i)
            if (child is TextView) {
                when (child.id) {
                    // Ids are looked up by name for each child that is checked. A name missing
                    // from the package yields 0, so that branch matches only a view whose id is 0.
                    resources.getIdentifier("accText", "id", activity?.packageName),
                    resources.getIdentifier("timeText", "id", activity?.packageName),
                    resources.getIdentifier("distanceText", "id", activity?.packageName),
                    resources.getIdentifier("avgSpeedText", "id", activity?.packageName),
                    resources.getIdentifier("maxSpeedText", "id", activity?.packageName),
                    resources.getIdentifier("speedText", "id", activity?.packageName),
                    resources.getIdentifier("totaldistanceText", "id", activity?.packageName),
                    resources.getIdentifier("totaltimeText", "id", activity?.packageName)
                    -> {
                        child.typeface = mTypefaceDSEG
                    }
                    resources.getIdentifier("gpsText", "id", activity?.packageName),
                    resources.getIdentifier("gpsSmallText", "id", activity?.packageName)
                    -> {
                        child.typeface = mTypefaceDSEGBold
                    }
                    else -> {
                        child.typeface = mTypeface
                    }
                }

            } else if (child is ViewGroup) {
                // Recursion styles text views at any depth. The typeface fields are already set by
                // now, so nested calls load no assets.
                setGlobalFont(child)
            }
        }
    }
}
