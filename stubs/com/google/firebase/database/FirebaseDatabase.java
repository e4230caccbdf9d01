/*
 * Stand-in for the Firebase Realtime Database, a server that can't be had here. Its tree is the
 * JSON object in the file that the system property "firebase.database" names; without the
 * property or the file the tree is empty and every path reads as null.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {
    private final JSONObject root;

    private FirebaseDatabase(JSONObject root) {
        this.root = root;
    }

    /**
     * This builds a new instance and rereads the file on every call, unlike Firebase, which
     * returns one shared instance.
     */
    public static FirebaseDatabase getInstance() {
        String path = System.getProperty("firebase.database");
        JSONObject root = new JSONObject();
        try {
            if (path != null && new File(path).isFile()) {
                root = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FirebaseDatabase(root);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(root, path);
    }
}
