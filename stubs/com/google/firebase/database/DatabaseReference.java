/*
 * Stand-in for Firebase's DatabaseReference: a path ("a/b/c") in the JSON tree of
 * FirebaseDatabase. A listener gets the value at its path on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class DatabaseReference {
    private final JSONObject root;
    private final String path;

    DatabaseReference(JSONObject root, String path) {
        this.root = root;
        this.path = path;
    }

    /**
     * This delivers one snapshot and never again, unlike Firebase, which calls back on every later
     * change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Object node = root;
        for (String key : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == JSONObject.NULL ? null : node);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
        return listener;
    }
}
