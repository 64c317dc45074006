// Stand-in for Google Maps' map (nothing is rendered): it keeps what is drawn on it until clear().
package com.google.android.gms.maps

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap {
    val markers = ArrayList<MarkerOptions>()
    val polylines = ArrayList<PolylineOptions>()
    var camera: CameraUpdate? = null
        private set

    fun addMarker(options: MarkerOptions) {
        markers.add(options)
    }

    fun addPolyline(options: PolylineOptions) {
        polylines.add(options)
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun clear() {
        markers.clear()
        polylines.clear()
    }
}
