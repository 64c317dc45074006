// Stand-in for Google AdMob's load error (see AdView).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError($code, $message)"
}
