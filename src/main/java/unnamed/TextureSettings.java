package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Read by BlendTextureLayer: which overlay texture the blend-texture effect lays
 * over the page. The editor offers no overlay picker and no overlay assets, so the only value is
 * DEFAULT, no texture.
 */
public final class TextureSettings implements Parcelable {
    public static final TextureSettings DEFAULT = new TextureSettings("none");

    public static final Parcelable.Creator<TextureSettings> CREATOR = new Parcelable.Creator<TextureSettings>() {
        @Override
        public TextureSettings createFromParcel(Parcel source) {
            String id = source.readString();
            return DEFAULT.id.equals(id) ? DEFAULT : new TextureSettings(id);
        }

        @Override
        public TextureSettings[] newArray(int size) {
            return new TextureSettings[size];
        }
    };

    public final String id;

    public TextureSettings(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
