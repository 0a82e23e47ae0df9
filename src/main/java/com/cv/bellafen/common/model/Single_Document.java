/*
 * Three single-document choices, share, save or none; EditorSourceDataModel defaults to NONE.
 */
package com.cv.bellafen.common.model;

public enum Single_Document {
    SHARE,SAVE,NONE
}
