/* Stand-in for Google Maps (can't run here): a marker image, kept as its drawable resource id. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
