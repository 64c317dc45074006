// Stand-in for Google Maps' camera updates: where the camera is asked to go.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate(val target: LatLng, val zoom: Float?)

object CameraUpdateFactory {
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)

    fun newLatLngZoom(latLng: LatLng?, zoom: Float) = CameraUpdate(requireNotNull(latLng), zoom)
}
