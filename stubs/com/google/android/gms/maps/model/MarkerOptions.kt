// Stand-in for Google Maps' marker description.
package com.google.android.gms.maps.model

/**
 * Keeps only position, title, icon and visibility in this stub, while the Maps SDK's MarkerOptions
 * also has anchor, snippet, rotation and other settings.
 */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var isVisible = true
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun title(title: String) = apply { this.title = title }

    fun icon(icon: BitmapDescriptor) = apply { this.icon = icon }

    fun visible(visible: Boolean) = apply { isVisible = visible }
}
