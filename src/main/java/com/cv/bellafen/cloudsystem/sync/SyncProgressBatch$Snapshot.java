package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

@Keep
public final class SyncProgressBatch$Snapshot {
        public int format = 1;
        public String owner;
        public String batchId;
        public String workId;
        public long updatedAt;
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

        /**
         * skipped and unavailable belong to neither total() nor completed().
         */
        public int total() {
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

        /**
         * Example: running with downloads 5 and downloaded 3 shows the hint once activeMillis
         * reaches 60000. largeDownload skips the wait.
         */
        public boolean showHint() {
            return running() && downloads > downloaded &&
                    (largeDownload || activeMillis >= 60000L);
        }
    }
