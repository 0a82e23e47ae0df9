/*
 * Wraps one ImageBean so it can be passed as a Parcelable and compared by its bean. Its two path
 * getters each prefer one path of the bean and fall back to the other. Only when both paths are
 * null do they report a RuntimeException through ErrorReporter, and then they return null.
 * Equality and hashing both delegate to the bean, so holders of equal beans count as duplicates in
 * lists and hash-based collections.
 */
package com.cv.docscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.bean.ImageBean;
import com.cv.docscanner.exceptions.ErrorReporter;

public class StatesHolder implements Parcelable {

    public ImageBean imageBean;
    public StatesHolder(ImageBean imageBean) {
        this.imageBean =imageBean;
    }

    /**
     * Returns the result path if set, else the source path. With both null, the error is reported
     * and null is still returned, so callers must handle null.
     */
    public String getResultImagePath(){
        String uri;
        if (imageBean.getResultPath() != null)
            uri = imageBean.getResultPath();
         else {
            if (imageBean.getSourcePath() == null)
                ErrorReporter.report(new RuntimeException("Unable to find Source path in list"));
            uri = imageBean.getSourcePath();
        }
        return uri;
    }

    /**
     * Mirror of getResultImagePath with the order reversed: the source path first, then the result
     * path.
     */
    public String getSourcePath() {
        String url;
        if (imageBean.getSourcePath() != null)
            url = imageBean.getSourcePath();
        else {
            if (imageBean.getResultPath() == null)
                ErrorReporter.report(new RuntimeException("Unable to find Result path in list"));
            url = imageBean.getResultPath();
        }
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so a subclass instance never equals a StatesHolder.
        if (o == null || getClass() != o.getClass()) return false;

        StatesHolder stateHolder = (StatesHolder) o;

        // Two holders that both have a null bean are equal.
        return imageBean != null ? imageBean.equals(stateHolder.imageBean) : stateHolder.imageBean == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null bean, which keeps it consistent with equals.
        return imageBean != null ? imageBean.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.imageBean, flags);
    }

    /**
     * Reads only the bean, matching the single writeParcelable in writeToParcel.
     */
    protected StatesHolder(Parcel in) {
        this.imageBean = in.readParcelable(ImageBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<StatesHolder> CREATOR = new Parcelable.Creator<StatesHolder>() {
        @Override
        public StatesHolder createFromParcel(Parcel source) {
            return new StatesHolder(source);
        }

        @Override
        public StatesHolder[] newArray(int size) {
            return new StatesHolder[size];
        }
    };
}
