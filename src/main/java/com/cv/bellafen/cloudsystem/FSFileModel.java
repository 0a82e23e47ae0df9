/*
 * Holds one cloud file: name, id, modification time, size, download URL, revision and checksum.
 * equals and hashCode compare only docID, so two models with the same id but different revisions
 * are equal, while fingerprint joins id, time, size, revision and checksum to tell versions apart.
 * Extra string values go into a Bundle that is created on first put; the field is transient, so
 * Java serialization skips it, and Gson skips it by default.
 */
package com.cv.bellafen.cloudsystem;

import android.os.Bundle;

import androidx.annotation.Keep;

@Keep
public class FSFileModel {

    public static final String UPLOAD_TEMP_FILE_KEY = "UPLOAD_TEMP_FILE_KEY";
    private String docName;
    private String docID;
    private long modifiedDate;
    private long fileSize;
    private String downloadUrl;
    public String revision;
    public String checksum;
    public String checksumAlgorithm;
    //In Bundle we will add any additional key and value that we need to keep with this File
    public transient Bundle extraDataBundle;

    public String getDocName() {
        return docName;
    }

    /**
     * Returns null when no bundle exists yet or the key is absent.
     */
    public String getFromBundle(String key) {
        if (extraDataBundle == null) {
            return null;
        }
        return extraDataBundle.getString(key);
    }

    /**
     * Creates the bundle on first use and returns this, so calls can be chained.
     */
    public FSFileModel putIntoBundle(String key, String value) {
        if (extraDataBundle == null) {
            extraDataBundle = new Bundle();
        }

        extraDataBundle.putString(key, value);
        return this;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocID() {
        return docID;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(
            String downloadUrl
    ) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Null fields appear as "null"; for example, id "d1", time 1000, size 20, no revision and
     * checksum "c" give "d1:1000:20:null:c".
     */
    public String fingerprint() {
        return docID + ":" + modifiedDate + ":" + fileSize + ":" + revision + ":" + checksum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FSFileModel fsFileModel = (FSFileModel) obj;
        // Two models with null ids are equal, matching hashCode, which returns 0 for a null id.
        return docID != null ? docID.equals(fsFileModel.docID) : fsFileModel.docID == null;

    }

    @Override
    public int hashCode() {
        return docID != null ? docID.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FSFileModel{" +
                "docName='" + docName + '\'' +
                ", modifiedDate=" + modifiedDate +
                ", fileSize=" + fileSize +
                '}';
    }
}
