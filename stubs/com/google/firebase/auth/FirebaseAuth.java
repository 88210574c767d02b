package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication, which no registry here serves. Sign-in is not rebuilt:
 * one local user is always signed in.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private final FirebaseUser user = new FirebaseUser("Player", "local-user");

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }
}
