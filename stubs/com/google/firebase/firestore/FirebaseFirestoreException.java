package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore, not served here):
 * a failed Firestore operation and its code.
 */
public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }

    public enum Code {
        CANCELLED,
        UNAVAILABLE
    }
}
