package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

import unnamed.NameAlias;

@Keep
final class SyncState$HashCache {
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
        public SyncState$HashCache() {}
    }
