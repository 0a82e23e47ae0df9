/*
 * Makes sticker configurations Parcelable and names the two sticker kinds, image and text.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter;

import android.os.Parcelable;

public interface StickerConfigInterface extends Parcelable{
    enum STICKER_TYPE {
        IMAGE,
        TEXT
    }


}
