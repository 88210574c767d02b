package com.google.firebase.database;

/** Stand-in for the Realtime Database's error type; the in-memory replacement never fails. */
public class DatabaseError {
}
