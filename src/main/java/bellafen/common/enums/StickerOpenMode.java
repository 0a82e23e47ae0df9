/*
 * Four data-free constants, one for each way a sticker can be opened.
 */
package bellafen.common.enums;

public enum StickerOpenMode {ADD_PHOTO,ADD_STICKER,COPY_PASTE,SIGNATURE}
