/*
 * Fixed table pairing each remote sync folder name with the type label used for its local sync
 * records.
 */
package com.cv.bellafen.cloudsystem.sync;

import androidx.annotation.Keep;

@Keep
public enum SYNC_REMOTE_LOC {
    ORIGINAL_IMG_LOCATION("ORIGINAL_JPEGs", "ORIGINAL_IMAGE"),
    RESULT_IMG_LOCATION("JPEGs", "EDITED_IMAGE"),
    PDF_LOCATION("PDFs", "PDF"),
    DOCUMENT_MANAGER_LOCATION("DOCUMENT_MANAGER", "DOCUMENT_MANAGER"),
    ROOT_LOCATION("Doc Scanner", "ROOT"),
    /**
     * Shares the ROOT table type with ROOT_LOCATION, so the type does not identify a single
     * constant.
     */
    USER_DOC_SCANNER_LOCATION("Doc Scanner Upload", "ROOT");

    String path;
    String localSyncTableType;

    SYNC_REMOTE_LOC(String path, String localSyncTableType) {
        this.path = path;
        this.localSyncTableType = localSyncTableType;
    }

    public String getLocalSyncTableType() {
        return localSyncTableType;
    }

    public String getPath() {
        return path;
    }
}
