/*
 * Four plain constants with no fields, methods or constructor arguments.
 */
package com.cv.bellafen.common.enums;

public enum StickerOpenMode {
        ADD_PHOTO,
        ADD_STICKER,
        COPY_PASTE,
        SIGNATURE
    }
