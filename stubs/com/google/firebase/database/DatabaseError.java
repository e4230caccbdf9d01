/*
 * Stand-in for Firebase's DatabaseError; the local database never fails, so none is made.
 */
package com.google.firebase.database;

/**
 * Unlike Firebase's DatabaseError, this has no members.
 */
public class DatabaseError {
}
