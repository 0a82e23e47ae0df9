package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The link a PDF document of the viewer gets stamped with (PdfDocument3.stamps): the address and
 * the text shown for it. The link is applied only when both are set.
 */
public final class LinkData implements Parcelable {
    public String url;
    public String title;

    public LinkData() {
    }

    LinkData(Parcel in) {
        url = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LinkData> CREATOR = new Creator<LinkData>() {
        @Override
        public LinkData createFromParcel(Parcel in) {
            return new LinkData(in);
        }

        @Override
        public LinkData[] newArray(int size) {
            return new LinkData[size];
        }
    };
}
