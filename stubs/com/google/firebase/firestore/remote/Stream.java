package com.google.firebase.firestore.remote;

/**
 * Stand-in for the Firestore SDK (com.google.firebase:firebase-firestore, not served here): the states of a server stream.
 */
public interface Stream {

    enum State {
        Open,
        Error
    }
}
