/*
 * Records that SyncStateStore saves as JSON. Baseline pairs a file's hash with its remote
 * fingerprint. HashCache keeps a computed hash with the size and modified time it was taken at, so
 * the hash is reused only while both still match.
 */
package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;
import unnamed.NameAlias;

/**
 * Holds the nested types of SyncState.
 */
public final class SyncState {

@Keep
public static final class Baseline {
        @NameAlias("remote")
        public String remote;
        @NameAlias("hash")
        public String hash;
    }

@Keep
static final class HashCache {
        @NameAlias("modified")
        long modified;
        @NameAlias("size")
        long size;
        @NameAlias("algorithm")
        String algorithm;
        @NameAlias("hash")
        String hash;

        /**
         * Fields stay 0 or null until assigned.
         */
        public HashCache() {}
    }
}
