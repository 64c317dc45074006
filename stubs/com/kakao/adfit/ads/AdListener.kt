// Stand-in for Kakao AdFit's listener (AdFit is served by no registry; no ad network here).
package com.kakao.adfit.ads

interface AdListener {
    fun onAdLoaded()
    fun onAdFailed(code: Int)
    fun onAdClicked()
}
