/*
 * Holds every setting of one QR template, from content and size to frame, text, colors, logo and
 * dots, as public fields with default values. The Parcelable path writes and reads only eight of
 * those fields, id through roundedRect, so a model rebuilt from a Parcel keeps its declared
 * defaults for the rest. Gson handles the object's fields as a whole instead. getCopyModel clones
 * the model through a JSON round trip, and saveToInstanceState and restoreFromInstanceState store
 * and reload it as JSON in a Bundle.
 */
package com.cv.bellafen.qrgenratorpro.qr_frame_data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.lang.reflect.Type;

public class QRTemplateModel implements Parcelable {

    public String jsonName = "frame_00000.json";
    public Frame frame = new Frame();
    public Text text = new Text();
    public Foreground foreground = new Foreground();
    public Background background = new Background();
    public GradientColor gradientColor = new GradientColor();
    public int id;
    public String content = "This is alex rivera ";
    public int size = 1000;
    public int borderWidth = 40;
    public boolean clearBorder = false;
    public float patternScale = 1;
    public boolean roundedPatterns = false;
    public boolean roundedRect = false;
    public ErrorCorrectionLevel ecl = ErrorCorrectionLevel.H;
    public Logo logo = new Logo();
    public Dots dots = new Dots();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so the order of these writes must match the order of
        // reads in QRTemplateModel(Parcel) exactly; adding a field means adding it at the same
        // position in both.
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.size);
        dest.writeInt(this.borderWidth);
        // Each boolean goes out as a single byte, 1 or 0, and the constructor reads any nonzero
        // byte back as true.
        dest.writeByte(this.clearBorder ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.patternScale);
        dest.writeByte(this.roundedPatterns ? (byte) 1 : (byte) 0);
        dest.writeByte(this.roundedRect ? (byte) 1 : (byte) 0);
    }

    public QRTemplateModel(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.size = in.readInt();
        this.borderWidth = in.readInt();
        this.clearBorder = in.readByte() != 0;
        this.patternScale = in.readFloat();
        this.roundedPatterns = in.readByte() != 0;
        this.roundedRect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<QRTemplateModel> CREATOR = new Parcelable.Creator<QRTemplateModel>() {
        @Override
        public QRTemplateModel createFromParcel(Parcel source) {
            return new QRTemplateModel(source);
        }

        @Override
        public QRTemplateModel[] newArray(int size) {
            return new QRTemplateModel[size];
        }
    };

    public QRTemplateModel() {
    }

    /**
     * Serializing and then parsing gives a model whose nested objects, such as frame and logo, are
     * new instances, so editing the copy leaves this one untouched. Any exception is printed and
     * null is returned, so callers must check the result.
     */
    public QRTemplateModel getCopyModel() {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<QRTemplateModel>() {
            }.getType();
            String json = gson.toJson(this);
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveToInstanceState(Bundle bundle) {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        // The key "template_key" must match the one read in restoreFromInstanceState.
        bundle.putString("template_key", json);
    }

    /**
     * Falls back to a fresh default model when parsing throws, so a failure yields defaults rather
     * than null.
     */
    public static QRTemplateModel restoreFromInstanceState(Bundle savedInstanceState) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<QRTemplateModel>() {
            }.getType();
            return gson.fromJson(savedInstanceState.getString("template_key"), type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new QRTemplateModel();
    }
}
