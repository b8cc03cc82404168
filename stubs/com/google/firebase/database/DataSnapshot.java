/* Stand-in for the Firebase Realtime Database (not served here): a location's value at the time of
 * an event. */
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * A Map of the children for a node, the value itself for a leaf, null when the location is
     * empty.
     */
    public Object getValue() {
        return value;
    }
}
