/* Stand-in for Google Maps (can't run here): a marker placed on a map. */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    /**
     * Made by GoogleMap.addMarker.
     */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    /**
     * The drawable resource of the marker's image, or 0 for the default pin.
     */
    public int getIconResourceId() {
        return options.icon == null ? 0 : options.icon.resourceId;
    }

    /**
     * The map draws nothing, so no info window is drawn either.
     */
    public void showInfoWindow() {
    }
}
