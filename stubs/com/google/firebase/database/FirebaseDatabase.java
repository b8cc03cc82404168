/* Stand-in for the Firebase Realtime Database (not served here): one in-memory tree per process.
 * Writes may come from any thread; listeners are called on the main looper with the value of
 * their location, once when attached and then whenever it changes. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Never changed in place: each write builds new maps along its path, so a value once handed
     * to a listener stays as it was.
     */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * For test isolation: drops every listener, as when the app's process ends; the data stays.
     */
    public static void reset() {
        FirebaseDatabase database = getInstance();
        synchronized (database) {
            database.registrations.clear();
        }
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        registrations.add(registration);
        deliver(registration, valueAt(root, path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = 0; i < registrations.size(); i++) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(i);
                return;
            }
        }
    }

    synchronized void setValue(List<String> path, Object value) {
        Object oldRoot = root;
        root = put(oldRoot, path, 0, copy(value));
        for (Registration registration : registrations) {
            Object newValue = valueAt(root, registration.path);
            if (!Objects.equals(valueAt(oldRoot, registration.path), newValue)) {
                deliver(registration, newValue);
            }
        }
    }

    private void deliver(Registration registration, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                // A listener removed before its turn is not called.
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onDataChange(new DataSnapshot(value));
        });
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }

    /**
     * A node is copied into unmodifiable maps with String keys; empty nodes do not exist.
     */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                map.put(String.valueOf(entry.getKey()), child);
            }
        }
        return map.isEmpty() ? null : Collections.unmodifiableMap(map);
    }
}
