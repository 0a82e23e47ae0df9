package unnamed;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The link a PDF document of the viewer gets stamped with (PdfDocument3.stamps): the address and
 * the text shown for it, and how the add-link dialog styles it. The link is applied only when
 * address and text are both set.
 */
public final class LinkData implements Parcelable {
    public String url;
    public String title;
    /** The text size in points (OpenPDF's default font size until the user sets one). */
    public int fontSize = 12;
    /** The text's font family (the dialog's font spinner); Helvetica until one is picked. */
    public com.cv.bellafen.common.pdf_helper.IPDFFontFamily fontFamily = com.cv.bellafen.common.pdf_helper.IPDFFontFamily.HELVETICA;
    /** The size field's text as typed, checked for emptiness before fontSize is parsed from it. */
    public String fontSizeText;
    /** The text colour (ARGB) the colour picker set; links are blue until one is picked. */
    public int textColor = Color.BLUE;
    /** The dialog's two text styles: exactly one is set once the dialog is confirmed. */
    public boolean primaryOption;
    public boolean secondaryOption;
    /** 0 left, 1 centre, 2 right. */
    public int position;

    public LinkData() {
    }

    LinkData(Parcel in) {
        url = in.readString();
        title = in.readString();
        fontSize = in.readInt();
        fontFamily = com.cv.bellafen.common.pdf_helper.IPDFFontFamily.valueOf(in.readString());
        fontSizeText = in.readString();
        textColor = in.readInt();
        primaryOption = in.readInt() != 0;
        secondaryOption = in.readInt() != 0;
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(fontSize);
        dest.writeString(fontFamily.name());
        dest.writeString(fontSizeText);
        dest.writeInt(textColor);
        dest.writeInt(primaryOption ? 1 : 0);
        dest.writeInt(secondaryOption ? 1 : 0);
        dest.writeInt(position);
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
