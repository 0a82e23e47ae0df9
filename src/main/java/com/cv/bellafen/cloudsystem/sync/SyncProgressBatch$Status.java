package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

@Keep
public enum SyncProgressBatch$Status {
        /**
         * running() covers only the first three, and WAITING onward count as stopped.
         */
        CHECKING,
        TRANSFERRING,
        FINALIZING,
        WAITING,
        PAUSED,
        ATTENTION,
        COMPLETE
    }
