package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

@Keep
public final class SyncProgressBatch$Item {
        public String key;
        public String localHash;
        public String remoteVersion;
        public SyncProgressBatch.Direction direction;
        public long bytes;
        public boolean complete;

        public SyncProgressBatch$Item(String key,
                    String localHash,
                    String remoteVersion,
                    SyncProgressBatch.Direction direction,
                    long bytes,
                    boolean complete) {
            this.key = key;
            this.localHash = localHash;
            this.remoteVersion = remoteVersion;
            this.direction = direction;
            // Negative byte counts are stored as 0.
            this.bytes = Math.max(0, bytes);
            this.complete = complete;
        }

        /**
         * Uploads match on the local hash, other directions on the remote version.
         */
        public boolean matches(SyncProgressBatch.Item other) {
            // The direction of this item alone picks the field, and the other item's direction is
            // not compared.
            if (direction == SyncProgressBatch.Direction.UPLOAD) {
                // A null hash on this side never matches, not even another null.
                return localHash != null && localHash.equals(other.localHash);
            }
            return remoteVersion != null && remoteVersion.equals(other.remoteVersion);
        }
    }
