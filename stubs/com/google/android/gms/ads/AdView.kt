// Stand-in for Google AdMob's banner (no ad network here; the version the app's calls need is
// served by no registry this build reaches): an empty view; loadAd shows nothing and calls no
// listener.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: AdListener? = null

    fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {}

    fun resume() {}

    fun pause() {}

    fun destroy() {
        listener = null
    }
}
