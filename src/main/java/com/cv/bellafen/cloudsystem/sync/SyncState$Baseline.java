package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

import unnamed.NameAlias;

@Keep
public final class SyncState$Baseline {
        @NameAlias("remote")
        public String remote;
        @NameAlias("hash")
        public String hash;
    }
