package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
final class LocalBackupStore$Manifest {
        int version = 1;
        long time;
        int documents;
        int excluded;
        boolean limitReached;
        LocalBackupStore.Entry database;
        List<LocalBackupStore.Entry> media = new ArrayList<>();

        public LocalBackupStore$Manifest() {}

        /**
         * Sum of the database and all media bytes. The database entry must not be null.
         */
        public long size() {
            long total = database.bytes;
            for (LocalBackupStore.Entry entry : media) total += entry.bytes;
            return total;
        }
    }
