/*
 * Holds the cached file, folder and bucket objects that BatchEditorData loads lazily and never
 * parcels.
 */
package com.cv.bellafen.common.model;

import unnamed.BucketItem2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

class BatchEditorDataExtraData {
    protected FileDataModel imageDataModel;
    protected FolderListItem folderBean;
    protected BucketItem2 bucketDataModel;

    public BatchEditorDataExtraData() {}
}
