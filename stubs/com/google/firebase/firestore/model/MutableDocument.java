package com.google.firebase.firestore.model;

/**
 * Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore, not served here): a cached document that may also stand for a missing or unknown one; only a found document
 * is valid. Nothing creates one here, as nothing reaches a Firestore server.
 */
public final class MutableDocument implements Document {
    private final boolean found;

    private MutableDocument(boolean found) {
        this.found = found;
    }

    @Override
    public boolean isValidDocument() {
        return found;
    }
}
