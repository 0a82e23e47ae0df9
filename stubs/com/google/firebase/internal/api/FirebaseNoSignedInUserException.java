package com.google.firebase.internal.api;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for firebase-common's internal FirebaseNoSignedInUserException (not in the served
 * version): an auth token was asked for while no user is signed in.
 */
public class FirebaseNoSignedInUserException extends FirebaseException {

    public FirebaseNoSignedInUserException(String message) {
        super(message);
    }
}
