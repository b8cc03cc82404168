/* Stand-in for Google Maps (not served here): told when a fragment's map is ready. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
