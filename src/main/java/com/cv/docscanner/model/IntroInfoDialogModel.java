/*
 * Carries the title, description, image value and color of an intro dialog and lets Android pass
 * it between components as a Parcel, writing and reading the four fields in one fixed order.
 */
package com.cv.docscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IntroInfoDialogModel implements Parcelable {
    public String dialogTitle;
    public String dialogDescription;
    public int dialogImage;
    public int color;



    public IntroInfoDialogModel() {
    }

    /**
     * Reads two strings and then two ints; this order must match writeToParcel exactly, or values
     * land in the wrong fields.
     */
    public IntroInfoDialogModel(Parcel in) {
        dialogTitle = in.readString();
        dialogDescription = in.readString();
        dialogImage = in.readInt();
        color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dialogTitle);
        dest.writeString(dialogDescription);
        dest.writeInt(dialogImage);
        dest.writeInt(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntroInfoDialogModel> CREATOR = new Creator<IntroInfoDialogModel>() {
        @Override
        public IntroInfoDialogModel createFromParcel(Parcel in) {
            return new IntroInfoDialogModel(in);
        }

        @Override
        public IntroInfoDialogModel[] newArray(int size) {
            return new IntroInfoDialogModel[size];
        }
    };
}
