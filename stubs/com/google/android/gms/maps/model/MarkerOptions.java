/* Stand-in for Google Maps (can't run here): what a new marker looks like and where it goes. */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * The point of the image placed on the position; the map draws nothing, so it is not kept.
     */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
