package com.google.firebase.firestore;

/**
 * Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore, not served here): where a read is served from.
 */
public enum Source {
    SERVER
}
