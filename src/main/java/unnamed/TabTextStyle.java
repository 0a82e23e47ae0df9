/*
 * Holds optional style values and moves them across a Parcel. writeToParcel writes every field
 * except pendingState in a fixed order and CREATOR reads them back in the same order, so any field
 * added, removed or reordered must change both in step. Nullable Integer, Boolean and Locale
 * values go through writeSerializable, so a null survives the round trip, while CharSequence
 * fields are written as plain strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class TabTextStyle implements Parcelable {
    public int flags;
    public Integer backgroundColor;
    public Integer textColor;
    public Integer gravity;
    public Integer horizontalOffset;
    public Integer verticalOffset;
    public Integer badgeWidth;
    public Integer badgeHeight;
    public int alpha;
    public String text;
    public int maxNumber;
    public int minNumber;
    public int paddingLimit;
    public CharSequence contentDescription;
    public CharSequence tooltip;
    public int labelId;
    public Integer styleId;
    public Integer insetStart;
    public Integer insetEnd;
    public Integer insetTop;
    public Integer insetBottom;
    public Integer radius;
    public Integer strokeWidth;
    public Integer fontSize;
    public Integer shadowColor;
    public Integer elevation;
    public Boolean visible;
    public Locale locale;
    public Boolean autoHide;
    public Integer maxLines;
    public int pendingState;

    /**
     * Defaults: alpha 255, maxNumber, minNumber and paddingLimit -2, and visible TRUE; every other
     * field stays null or 0.
     */
    public TabTextStyle() {
        alpha = 255;
        maxNumber = -2;
        minNumber = -2;
        paddingLimit = -2;
        visible = Boolean.TRUE;
    }

    /** Creates an instance without the default values. */
    public TabTextStyle(int unused) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(flags);
        parcel.writeSerializable(backgroundColor);
        parcel.writeSerializable(textColor);
        parcel.writeSerializable(gravity);
        parcel.writeSerializable(horizontalOffset);
        parcel.writeSerializable(verticalOffset);
        parcel.writeSerializable(badgeWidth);
        parcel.writeSerializable(badgeHeight);
        parcel.writeInt(alpha);
        parcel.writeString(text);
        parcel.writeInt(maxNumber);
        parcel.writeInt(minNumber);
        parcel.writeInt(paddingLimit);
        // The text of a CharSequence is kept but any spans or styling are lost, and a null is
        // written as a null string.
        CharSequence contentDescription = this.contentDescription;
        parcel.writeString(contentDescription != null ? contentDescription.toString() : null);
        CharSequence tooltip = this.tooltip;
        parcel.writeString(tooltip != null ? tooltip.toString() : null);
        // labelId is a plain int written between the strings and the second block of boxed values;
        // moving it would shift every later read.
        parcel.writeInt(labelId);
        parcel.writeSerializable(styleId);
        parcel.writeSerializable(insetStart);
        parcel.writeSerializable(insetEnd);
        parcel.writeSerializable(insetTop);
        parcel.writeSerializable(insetBottom);
        parcel.writeSerializable(radius);
        parcel.writeSerializable(strokeWidth);
        parcel.writeSerializable(fontSize);
        parcel.writeSerializable(shadowColor);
        parcel.writeSerializable(elevation);
        // visible is written as it is, so a null here restores as null even though the default
        // constructor sets TRUE.
        parcel.writeSerializable(visible);
        parcel.writeSerializable(locale);
        parcel.writeSerializable(autoHide);
        parcel.writeSerializable(maxLines);
    }

    /**
     * Builds through the default constructor, so the defaults apply first and are then overwritten
     * by every read; pendingState is not in the parcel and stays 0.
     */
    public static final Creator<TabTextStyle> CREATOR = new Creator<>() {
        public TabTextStyle createFromParcel(Parcel parcel) {
            TabTextStyle badge = new TabTextStyle();
            badge.flags = parcel.readInt();
            badge.backgroundColor = (Integer) parcel.readSerializable();
            badge.textColor = (Integer) parcel.readSerializable();
            badge.gravity = (Integer) parcel.readSerializable();
            badge.horizontalOffset = (Integer) parcel.readSerializable();
            badge.verticalOffset = (Integer) parcel.readSerializable();
            badge.badgeWidth = (Integer) parcel.readSerializable();
            badge.badgeHeight = (Integer) parcel.readSerializable();
            badge.alpha = parcel.readInt();
            badge.text = parcel.readString();
            badge.maxNumber = parcel.readInt();
            badge.minNumber = parcel.readInt();
            badge.paddingLimit = parcel.readInt();
            // Read back as a String, so a restored instance holds a String where the original may
            // have held another CharSequence.
            badge.contentDescription = parcel.readString();
            badge.tooltip = parcel.readString();
            badge.labelId = parcel.readInt();
            badge.styleId = (Integer) parcel.readSerializable();
            badge.insetStart = (Integer) parcel.readSerializable();
            badge.insetEnd = (Integer) parcel.readSerializable();
            badge.insetTop = (Integer) parcel.readSerializable();
            badge.insetBottom = (Integer) parcel.readSerializable();
            badge.radius = (Integer) parcel.readSerializable();
            badge.strokeWidth = (Integer) parcel.readSerializable();
            badge.fontSize = (Integer) parcel.readSerializable();
            badge.shadowColor = (Integer) parcel.readSerializable();
            badge.elevation = (Integer) parcel.readSerializable();
            badge.visible = (Boolean) parcel.readSerializable();
            // Locale is Serializable, so it round-trips through the same call as the boxed
            // numbers.
            badge.locale = (Locale) parcel.readSerializable();
            badge.autoHide = (Boolean) parcel.readSerializable();
            badge.maxLines = (Integer) parcel.readSerializable();
            return badge;
        }

        public TabTextStyle[] newArray(int size) {
            return new TabTextStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
