// Stand-in for Google Maps' marker icons: the icon is the bitmap itself.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}
