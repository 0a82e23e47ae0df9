package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

@Keep
public enum SyncProgressBatch$Direction {DOWNLOAD, UPLOAD, DELETE, NONE}
