// Stand-in for Google Maps' line description.
package com.google.android.gms.maps.model

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var width = 10f
        private set
    var color = 0xff000000.toInt()
        private set

    /**
     * Takes one point per call in this stub, while the Maps SDK's PolylineOptions also accepts
     * several points in one add call.
     */
    fun add(point: LatLng) = apply { points.add(point) }

    fun width(width: Float) = apply { this.width = width }

    fun color(color: Int) = apply { this.color = color }
}
