package com.google.firebase.remoteconfig;

/**
 * Stand-in for firebase-config's FirebaseRemoteConfigFetchThrottledException (not served here): a
 * fetch was refused for now.
 */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {

    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
