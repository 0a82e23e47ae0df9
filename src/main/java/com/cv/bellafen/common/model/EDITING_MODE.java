package com.cv.bellafen.common.model;

/**
 * EditorSourceDataModel parcels these by name, so renaming a constant breaks unparceling.
 */
public enum EDITING_MODE {

    //This is the default mode
    DEFAULT_PHOTO_EDITING,

    PASSPORT_PHOTO_EDITING,

    DOCUMENT_PHOTO_EDITING,

    PHOTO_ID_CARD_EDITING
}
