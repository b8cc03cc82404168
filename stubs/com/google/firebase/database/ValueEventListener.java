/* Stand-in for the Firebase Realtime Database (not served here): told a location's value once
 * when attached and again on every change. */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
