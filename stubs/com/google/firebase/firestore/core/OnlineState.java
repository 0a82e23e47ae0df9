package com.google.firebase.firestore.core;

/**
 * Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore, not served here): whether the client is online.
 */
public enum OnlineState {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
