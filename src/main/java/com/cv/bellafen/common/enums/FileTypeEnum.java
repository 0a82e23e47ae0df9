/*
 * Tells apart PDF files, ordinary images and raw images kept internally.
 */
package com.cv.bellafen.common.enums;

public enum FileTypeEnum {
    PDF,
    IMAGE,
    INTERNAL_RAW_IMAGE
}
