package com.cv.bellafen.common.misc;

public class UtilBusEvent$OpenBucketUsingBucketId {

    public long bucketId;

    /**
     * The parameter id is stored in bucketId without any check.
     */
    public UtilBusEvent$OpenBucketUsingBucketId(long id){
        this.bucketId=id;
    }
}
