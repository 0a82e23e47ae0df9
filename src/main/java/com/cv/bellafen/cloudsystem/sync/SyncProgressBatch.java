/*
 * Describes a sync batch's progress: each Item records one file with its direction, and a Snapshot
 * holds the batch's planned and finished counts per direction, its status and its timing. From
 * those fields, Snapshot works out its totals, whether the batch is still running and whether to
 * show a long-download hint. @Keep stops code shrinking from removing or renaming these types.
 */
package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

/**
 * Holds the nested types of SyncProgressBatch.
 */
public final class SyncProgressBatch {

@Keep
public enum Direction {DOWNLOAD, UPLOAD, DELETE, NONE}

@Keep
public static final class Item {
        public String key;
        public String localHash;
        public String remoteVersion;
        public SyncProgressBatch.Direction direction;
        public long bytes;
        public boolean complete;

        public Item(String key,
                    String localHash,
                    String remoteVersion,
                    SyncProgressBatch.Direction direction,
                    long bytes,
                    boolean complete) {
            this.key = key;
            this.localHash = localHash;
            this.remoteVersion = remoteVersion;
            this.direction = direction;
            // A negative byte count is stored as 0.
            this.bytes = Math.max(0, bytes);
            this.complete = complete;
        }

        /**
         * Uploads match on the local hash, other directions on the remote version.
         */
        public boolean matches(SyncProgressBatch.Item other) {
            if (direction == SyncProgressBatch.Direction.UPLOAD) {
                // A null key never matches, not even another null; only this item's direction
                // chooses which key is compared.
                return localHash != null && localHash.equals(other.localHash);
            }
            return remoteVersion != null && remoteVersion.equals(other.remoteVersion);
        }
    }

@Keep
public static final class Snapshot {
        public int format = 1;
        public String owner;
        public String batchId;
        public String workId;
        public long updatedAt;
        /**
         * A new Snapshot starts in CHECKING, so running() is true until its status changes.
         */
        public SyncProgressBatch.Status status = SyncProgressBatch.Status.CHECKING;
        public SyncProgressBatch.Direction direction = SyncProgressBatch.Direction.NONE;
        public int downloads;
        public int uploads;
        public int deletions;
        public int downloaded;
        public int uploaded;
        public int deleted;
        public int skipped;
        public int unavailable;
        public long activeMillis;
        public long remainingDownloadBytes;
        public boolean largeDownload;
        public boolean planChanged;
        public String message;

        public int total() {
            // For example, 3 downloads, 2 uploads and 1 deletion give 6.
            return downloads + uploads + deletions;
        }

        public int completed() {
            return downloaded + uploaded + deleted;
        }

        public boolean running() {
            return status == SyncProgressBatch.Status.CHECKING ||
                    status == SyncProgressBatch.Status.TRANSFERRING ||
                    status == SyncProgressBatch.Status.FINALIZING;
        }

        public boolean showHint() {
            // Needs downloads still pending and either the large flag or 60000 ms (one minute)
            // active; for example, running with 10 downloads, 4 done and 75000 ms active gives
            // true.
            return running() && downloads > downloaded &&
                    (largeDownload || activeMillis >= 60000L);
        }
    }

@Keep
public enum Status {
        CHECKING,
        TRANSFERRING,
        FINALIZING,
        WAITING,
        PAUSED,
        ATTENTION,
        COMPLETE
    }
}
