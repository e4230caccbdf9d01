/*
 * Stand-in for the Firebase SDK (a server's client, not served here). The database it reads is a
 * JSON file on this machine: see FirebaseDatabase.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    /**
     * Unlike Firebase, this needs no configuration resources and never returns null.
     */
    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
