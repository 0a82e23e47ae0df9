package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter;

import android.os.Parcelable;

/**
 * <p>
 * Marker interface for configuration objects of sticker-related features
 */

public interface StickerConfigInterface extends Parcelable {
    /**
     * Distinguishes image stickers from text stickers.
     */
    enum STICKER_TYPE {
        IMAGE,
        TEXT
    }
}
