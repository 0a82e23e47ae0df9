/*
 * Wraps one drawable resource id and carries it through an Android Parcel as a single int.
 * Equality and hashing use only that id, so two models with the same id count as equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The texture image a text sticker is filled with: a drawable resource id, -1 for none. */
public class ImageTextureModel implements Parcelable {

    public int resourceId = -1;

    public ImageTextureModel(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Reads the one int that writeToParcel writes, so both sides must keep the same field order.
     */
    protected ImageTextureModel(Parcel in) {
        this.resourceId = in.readInt();
    }

    public static final Creator<ImageTextureModel> CREATOR = new Creator<ImageTextureModel>() {
        @Override
        public ImageTextureModel createFromParcel(Parcel in) {
            return new ImageTextureModel(in);
        }

        @Override
        public ImageTextureModel[] newArray(int size) {
            return new ImageTextureModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTextureModel && ((ImageTextureModel) o).resourceId == resourceId;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps the hash consistent with equals.
        return resourceId;
    }
}
