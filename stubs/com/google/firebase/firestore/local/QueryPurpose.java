package com.google.firebase.firestore.local;

/**
 * Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore, not served here): why a query target is held.
 */
public enum QueryPurpose {
    LISTEN
}
