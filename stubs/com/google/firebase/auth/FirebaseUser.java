package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's signed-in user: the one local user. */
public class FirebaseUser {
    private final String displayName;
    private final String uid;

    FirebaseUser(String displayName, String uid) {
        this.displayName = displayName;
        this.uid = uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUid() {
        return uid;
    }
}
