// Stand-in for Google Maps' coordinates.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
