package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

import unnamed.StringHelper;

@Keep
final class LocalBackupStore$Entry {
        String name;
        String hash;
        long bytes;

        public LocalBackupStore$Entry() {}

        public String objectName() {
            // Name comes from the hash, so entries with equal hashes share one object.
            return StringHelper.appendTwo(new StringBuilder("docscanner-data-"), hash, ".bin");
        }
    }
