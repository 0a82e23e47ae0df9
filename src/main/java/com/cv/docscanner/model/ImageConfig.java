/*
 * Holds contrast and brightness values together with their slider ranges and passes them through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same order of the eight floats.
 * imgObj is not written, so an instance rebuilt from a parcel has it null. The helpers convert
 * between values and integer slider positions using each range's min and step.
 */
package com.cv.docscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageConfig implements Parcelable {

    public static final int NONE = -1;
    public static final Parcelable.Creator<ImageConfig> CREATOR = new Parcelable.Creator<ImageConfig>() {

        @Override
        public ImageConfig createFromParcel(Parcel parcel) {
            return new ImageConfig(parcel);
        }

        @Override
        public ImageConfig[] newArray(int i) {
            return new ImageConfig[i];
        }
    };

    public Object imgObj;
    /**
     * These defaults apply only to the no-argument constructor; the Parcel constructor overwrites
     * both.
     */
    public float contrast = 2f;
    public float brightness = -1f;
    public float contrastStep, contrastMax, contrastMin;
    public float brightnessStep, brightnessMax, brightnessMin;

    public float getContrast() {
        return this.contrast;
    }

    public void setContrast(float f) {
        this.contrast = f;
    }

    public float getBrightness() {
        return this.brightness;
    }

    public void setBrightness(float f) {
        this.brightness = f;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.contrast);
        parcel.writeFloat(this.brightness);
        parcel.writeFloat(this.contrastStep);
        parcel.writeFloat(this.contrastMax);
        parcel.writeFloat(this.contrastMin);
        parcel.writeFloat(this.brightnessStep);
        parcel.writeFloat(this.brightnessMax);
        parcel.writeFloat(this.brightnessMin);
    }

    public ImageConfig() {
    }

    public ImageConfig(Parcel parcel) {
        this.contrast = parcel.readFloat();
        this.brightness = parcel.readFloat();
        this.contrastStep = parcel.readFloat();
        this.contrastMax = parcel.readFloat();
        this.contrastMin = parcel.readFloat();
        this.brightnessStep = parcel.readFloat();
        this.brightnessMax = parcel.readFloat();
        this.brightnessMin = parcel.readFloat();
    }

    /**
     * Number of steps across the range, truncated: min 0, max 4 and step 0.5 give 8. A zero step
     * divides by zero in float, and casting the resulting infinity or NaN to int yields
     * Integer.MAX_VALUE or 0.
     */
    public int getContrastMax() {
        return (int) ((this.contrastMax - this.contrastMin) / this.contrastStep);
    }

    public int getBrightMax() {
        return (int) ((this.brightnessMax - this.brightnessMin) / this.brightnessStep);
    }

    /**
     * Slider position for value f: with brightnessMin -1 and step 0.5, f = 0 gives (0 + 1) / 0.5 =
     * 2; values between steps round toward zero.
     */
    public int getBrightPro(float f) {
        return (int) ((f - this.brightnessMin) / this.brightnessStep);
    }

    /**
     * Goes the other way, treating the stored brightness as a position: position 2, step 0.5 and
     * min -1 give 2 * 0.5 - 1 = 0. The int cast drops any fraction.
     */
    public int getBrightPro() {
        return (int) ((this.brightness * this.brightnessStep) + this.brightnessMin);
    }

    public int getContrastPro(float f) {
        return (int) ((f - this.contrastMin) / this.contrastStep);
    }

    /**
     * Same position-to-value mapping for contrast, truncated to int, so with step 0.5 and min 0 a
     * stored 3 gives 1.5 and returns 1.
     */
    public int getContrastPro() {
        return (int) ((this.contrast * this.contrastStep) + this.contrastMin);
    }
}
