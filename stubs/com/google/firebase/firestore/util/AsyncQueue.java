package com.google.firebase.firestore.util;

/**
 * Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore, not served here): the names of the delayed tasks of its work queue.
 */
public class AsyncQueue {

    public enum TimerId {
        GARBAGE_COLLECTION,
        INDEX_BACKFILL
    }
}
