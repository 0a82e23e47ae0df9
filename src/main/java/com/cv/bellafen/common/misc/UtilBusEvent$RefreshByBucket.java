package com.cv.bellafen.common.misc;

public class UtilBusEvent$RefreshByBucket {

    public long dmBucketID;

    /**
     * The parameter dmID is stored in dmBucketID exactly as given.
     */
    public UtilBusEvent$RefreshByBucket(long dmID) {
        this.dmBucketID = dmID;
    }
}
