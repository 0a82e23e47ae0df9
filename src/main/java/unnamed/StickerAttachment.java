package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text layer's colour transform for the text program: a 4x4 colour matrix (column major) and
 * an offset added after it; identity by default (the text keeps its colours).
 */
public final class StickerAttachment implements Parcelable {
    public final float[] colorMatrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    public final float[] colorOffset = new float[4];

    public StickerAttachment() {
    }

    public StickerAttachment(Parcel in) {
        in.readFloatArray(colorMatrix);
        in.readFloatArray(colorOffset);
    }

    public static final Creator<StickerAttachment> CREATOR = new Creator<StickerAttachment>() {
        @Override
        public StickerAttachment createFromParcel(Parcel in) {
            return new StickerAttachment(in);
        }

        @Override
        public StickerAttachment[] newArray(int size) {
            return new StickerAttachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(colorMatrix);
        dest.writeFloatArray(colorOffset);
    }
}
