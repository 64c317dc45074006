// Stand-in for Google Maps (play services do not run under Robolectric): see SupportMapFragment.
package com.google.android.gms.maps

interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
