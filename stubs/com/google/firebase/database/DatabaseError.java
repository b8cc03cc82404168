/* Stand-in for the Firebase Realtime Database (not served here): a cancelled listen. The in-memory
 * tree has no access rules, so it never cancels one and no error is made. */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
