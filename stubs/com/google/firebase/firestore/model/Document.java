package com.google.firebase.firestore.model;

/**
 * Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore, not served here): a document of the local cache.
 */
public interface Document {

    boolean isValidDocument();
}
