/*
 * Stand-in for Firebase's DataSnapshot: the value found at a path, null where the path is missing.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        // Any value becomes a string here, where Firebase throws on a value that isn't a string.
        if (type == String.class) {
            return type.cast(String.valueOf(value));
        }
        return type.cast(value);
    }
}
