/*
 * Holds the style of one text or watermark overlay: text, font, colors, alignment, opacity, blend
 * mode, shadow, letter spacing and bold, italic and underline flags. It moves the style between
 * components through a Parcel and between sessions as JSON in preferences. The Parcel constructor
 * and writeToParcel must mirror each other field for field. readPreviousState fills the current
 * object from the JSON stored under getStateKey, and saveToDefaultValue writes it back, so text
 * and watermark overlays each keep their own remembered style. Equality and hashing look only at
 * text, font, color, background color and alignment.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.ImgInputSrc;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.ImageTextureModel;
import unnamed.SelectedItem;
import unnamed.TypefaceLoader;

public class TextDrawModel implements StickerConfigInterface {

    /**
     * Two separate preference keys let text and watermark styles be saved without overwriting each
     * other; getStateKey picks one by isWaterMark.
     */
    public static final String TEXT_STATE_KEY = "TEXT_STATE_KEY_V2";
    public static final String WATERMARK_STATE_KEY = "WATERMARK_STATE_KEY_V2";
    String text;
    @Expose
    SelectedItem font;
    @Expose
    int color;
    @Expose
    int backgroundColor;
    @Expose
    Paint.Align align;
    ImageTextureModel imageTextureModel;
    @Expose
    int opacity;
    @Expose
    ImageBlendModesEnum blendMode;
    @Expose
    float shadow;
    @Expose
    float letterSpace;
    @Expose
    boolean underline;
    @Expose
    boolean bold;
    @Expose
    boolean italic;
    /**
     * Picks both the preference key and, in the new-instance constructor, the starting opacity.
     */
    boolean isWaterMark;
    /**
     * Created lazily by readPreviousState or saveToDefaultValue and reused after that. It is not
     * parcelled, so an instance restored from a Parcel builds its own.
     */
    Gson gson;

    public TextDrawModel(boolean isWaterMark) {
        // The default text comes from a string resource, so it is localized. The font list must
        // have at least one entry, or get(0) throws.
        text = ModuleAppConfig.instance.getString(R.string.double_tap_to_edit);
        color = Color.BLACK;
        font = (SelectedItem) CommonUtils.listTextFonts().get(0);
        backgroundColor = Color.TRANSPARENT;
        align = Paint.Align.CENTER;
        imageTextureModel = null;
        blendMode = ImageBlendModesEnum.NONE;
        shadow = 0.0f;
        letterSpace = 0.0f;
        underline = false;
        bold = false;
        italic = false;
        opacity = 255;
        this.isWaterMark = isWaterMark;
        // Watermarks start at 65, about a quarter of the 255 used for normal text.
        if (isWaterMark) {
            opacity = 65;
        } else {
            opacity = 255;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any reorder on one side alone
     * corrupts every field after it. isWaterMark is parcelled last.
     */
    public TextDrawModel(Parcel in) {
        text = in.readString();
        font = in.readParcelable(SelectedItem.class.getClassLoader());
        color = in.readInt();
        backgroundColor = in.readInt();
        int tmpAlign = in.readInt();
        align = tmpAlign == -1 ? null : Paint.Align.values()[tmpAlign];
        imageTextureModel = in.readParcelable(ImageTextureModel.class.getClassLoader());
        opacity = in.readInt();
        int tmpBlendMode = in.readInt();
        // Ordinals tie a parcel to the declaration order of ImageBlendModesEnum, so reordering its
        // constants changes what an existing parcel restores.
        blendMode = tmpBlendMode == -1 ? null : ImageBlendModesEnum.values()[tmpBlendMode];
        shadow = in.readFloat();
        letterSpace = in.readFloat();
        underline = in.readByte() != 0;
        bold = in.readByte() != 0;
        italic = in.readByte() != 0;
        isWaterMark = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeParcelable(font, flags);
        dest.writeInt(color);
        dest.writeInt(backgroundColor);
        // Enums are written as ordinals, with -1 for null, which the Parcel constructor maps back
        // to null.
        dest.writeInt(align == null ? -1 : align.ordinal());
        dest.writeParcelable(imageTextureModel, flags);
        dest.writeInt(opacity);
        dest.writeInt(blendMode == null ? -1 : blendMode.ordinal());
        dest.writeFloat(shadow);
        dest.writeFloat(letterSpace);
        // Each boolean goes out as one byte, 1 or 0, and is read back as true when nonzero.
        dest.writeByte(underline ? (byte) 1 : (byte) 0);
        dest.writeByte(bold ? (byte) 1 : (byte) 0);
        dest.writeByte(italic ? (byte) 1 : (byte) 0);
        dest.writeByte(isWaterMark ? (byte) 1 : (byte) 0);
    }

    public Paint.Align getAlign() {
        return align;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ImageBlendModesEnum getBlendMode() {
        return blendMode;
    }

    public void setBlendMode(ImageBlendModesEnum blendMode) {
        this.blendMode = blendMode;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public SelectedItem getFont() {
        return font;
    }

    public void setFont(SelectedItem font) {
        this.font = font;
    }

    public ImageTextureModel getImageTextureModel() {
        return imageTextureModel;
    }

    public void setImageTextureModel(ImageTextureModel imageTextureModel) {
        this.imageTextureModel = imageTextureModel;
    }

    public float getLetterSpace() {
        return letterSpace;
    }

    public void setLetterSpace(float letterSpace) {
        this.letterSpace = letterSpace;
    }

    /**
     * Builds one name=value line per field for logging. The imageTextureModel line prints whether
     * the texture is null, so true means there is no texture. Any exception yields an empty string
     * instead of propagating.
     */
    public String getLogInfo() {
        try {
            return "text=" +
                    text +
                    "\n" +
                    "color=" +
                    color +
                    "\n" +
                    "backgroundColor=" +
                    backgroundColor +
                    "\n" +
                    "align=" +
                    align +
                    "\n" +
                    "imageTextureModel=" +
                    (imageTextureModel == null) +
                    "\n" +
                    "opacity=" +
                    opacity +
                    "\n" +
                    "blendMode=" +
                    blendMode +
                    "\n" +
                    "shadow=" +
                    shadow +
                    "\n" +
                    "letterSpace=" +
                    letterSpace +
                    "\n" +
                    "underline=" +
                    underline +
                    "\n" +
                    "bold=" +
                    bold +
                    "\n" +
                    "italic=" +
                    italic +
                    "\n" +
                    "isWaterMark=" +
                    isWaterMark +
                    "\n";
        } catch (Exception e) {
        }
        return "";
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    /**
     * Replaces a null text with "" and stores it, so getText also returns "" afterwards. Callers
     * of this method never see null.
     */
    public String getSafeText() {
        if (text == null) {
            text = "";
        }
        return text;
    }

    public float getShadow() {
        return shadow;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }

    /**
     * For example, a model built with isWaterMark true reads and writes under WATERMARK_STATE_KEY,
     * and any other model uses TEXT_STATE_KEY.
     */
    public String getStateKey() {
        if (isWaterMark) {
            return WATERMARK_STATE_KEY;
        }
        return TEXT_STATE_KEY;
    }

    /**
     * Both sticker hooks return null for text, so callers going through StickerConfigInterface
     * must handle null.
     */
    public ImgInputSrc getStickerSource() {
        return null;
    }

    public STICKER_TYPE getStickerType() {
        return null;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets text and alignment together, leaving all other style fields untouched.
     */
    public void setText(String val, Paint.Align align) {
        text = val;
        this.align = align;
    }

    /**
     * Reads the field once into a local. Returns null when no font is set; otherwise it loads the
     * typeface from the font's path.
     */
    public Typeface getTypeface() {
        SelectedItem font = this.font;
        if (font == null) {
            return null;
        }
        return TypefaceLoader.loadTypeface(font.fontPath);
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isWaterMark() {
        return isWaterMark;
    }

    public void setWaterMark(boolean waterMark) {
        isWaterMark = waterMark;
    }

    /**
     * Overwrites this object's fields from the JSON saved under getStateKey. When nothing is
     * saved, the constructor defaults stay. Any preference or parse error is logged and swallowed.
     */
    public void readPreviousState() {
        try {
            String json =
                    ModuleAppConfig.instance.getPreferenceHelper().getString(getStateKey());
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // the Gson instance is bound to this object, so parsing restores the saved fields here
            gson = CommonUtils.getDefaultGson(this);
            gson.fromJson(json, getClass());
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * Serializes this object and stores it under getStateKey, so the next readPreviousState for
     * the same overlay kind restores it. Errors are logged, not thrown.
     */
    public void saveToDefaultValue() {
        try {
            if (gson == null) {
                gson = CommonUtils.getDefaultGson(this);
            }
            String json = gson.toJson(this);
            ModuleAppConfig.instance.getPreferenceHelper().putString(getStateKey(), json);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Two models that differ only in opacity, blend mode, shadow, spacing, texture or bold, italic
     * and underline count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TextDrawModel that = (TextDrawModel) o;
        if (color != that.color) return false;
        if (backgroundColor != that.backgroundColor) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (font != null ? !font.equals(that.font) : that.font != null) return false;
        return align == that.align;
    }

    /**
     * Uses the same five fields as equals, so equal models hash alike. For example, null text,
     * null font, color 0, background 0 and null align give 0.
     */
    @Override
    public int hashCode() {
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (font != null ? font.hashCode() : 0);
        result = 31 * result + color;
        result = 31 * result + backgroundColor;
        result = 31 * result + (align != null ? align.hashCode() : 0);
        return result;
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, so the read
     * order lives in one place.
     */
    public static final Parcelable.Creator<TextDrawModel> CREATOR =
            new Parcelable.Creator<TextDrawModel>() {
                @Override
                public TextDrawModel createFromParcel(Parcel in) {
                    return new TextDrawModel(in);
                }

                @Override
                public TextDrawModel[] newArray(int size) {
                    return new TextDrawModel[size];
                }
            };
}
