// Stand-in for Google AdMob's listener (see AdView).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}

    open fun onAdClicked() {}
}
