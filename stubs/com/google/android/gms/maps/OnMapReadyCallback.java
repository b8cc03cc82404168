/* Stand-in for Google Maps (can't run here): told when a fragment's map is ready. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
