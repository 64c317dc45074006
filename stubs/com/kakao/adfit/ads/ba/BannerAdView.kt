// Stand-in for Kakao AdFit's banner (no ad network here): a plain empty view; loadAd shows nothing
// and calls no listener, so the app's AdFit/AdMob fallback never starts.
package com.kakao.adfit.ads.ba

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.kakao.adfit.ads.AdListener

class BannerAdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: AdListener? = null

    fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    fun loadAd() {}

    fun resume() {}

    fun pause() {}

    fun destroy() {
        listener = null
    }
}
