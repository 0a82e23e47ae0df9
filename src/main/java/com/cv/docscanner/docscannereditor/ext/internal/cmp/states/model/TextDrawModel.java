/*
 * Holds the content and style of one text sticker (text, font, colors, alignment, opacity, blend
 * mode, shadow, letter spacing and the underline, bold and italic flags) and moves it through
 * three channels. A Parcel carries it via the CREATOR and writeToParcel pair. App preferences
 * store it as Gson JSON via saveToDefaultValue and readPreviousState. A plain-text dump comes from
 * getLogInfo. The watermark flag picks both the starting opacity and the preference key, so
 * watermark and ordinary text styles are kept apart. Setters assign fields directly with no
 * validation.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.states.model;

import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cv.docscanner.CvUtility.AppConfig;
import com.cv.docscanner.CvUtility.ResourceStrings;
import com.cv.docscanner.R;
import com.cv.docscanner.common.DeviceUtils;
import com.cv.docscanner.docscannereditor.ext.data.FontStyleProvider;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.layer.sticker.StickerModel;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.layer.ImageTextureModel;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.util.LogUtils;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.imghandler.srchandler.ImgInputSrc;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.cv.docscanner.exceptions.ErrorReporter;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public class TextDrawModel implements StickerModel {
    public static final String TEXT_STATE_KEY = "TEXT_STATE_KEY";
    public static final String WATERMARK_STATE_KEY = "WATERMARK_STATE_KEY";
    /**
     * Rebuilds instances through the protected Parcel constructor, so the parcel layout is defined
     * by that constructor together with writeToParcel.
     */
    public static final Parcelable.Creator<TextDrawModel> CREATOR = new Parcelable.Creator<TextDrawModel>() {
        @Override
        public TextDrawModel createFromParcel(Parcel in) {
            return new TextDrawModel(in);
        }

        @Override
        public TextDrawModel[] newArray(int size) {
            return new TextDrawModel[size];
        }
    };
    String text;
    @Expose
    FontStyleModel font;
    Gson gson;
    @Expose
    int color, backgroundColor;
    @Expose
    Align align;
    ImageTextureModel imageTextureModel;
    @Expose
    int opacity;
    @Expose
    ImageBlendModesEnum blendMode;
    @Expose
    float shadow, letterSpace;
    @Expose
    boolean underline, bold, italic;
    boolean isWaterMark;

    public TextDrawModel(boolean isWaterMark) {
        text = ResourceStrings.getString(R.string.double_tap_to_edit);
        color = Color.BLACK;
        // The first entry from FontStyleProvider is the default font, so that list must be
        // non-empty or get(0) throws.
        font = FontStyleProvider.getFontStyles().get(0);
        backgroundColor = Color.TRANSPARENT;
        align = Align.CENTER;
        imageTextureModel = null;
        blendMode = ImageBlendModesEnum.NONE;
        shadow = 0;
        letterSpace = 0;
        underline = false;
        bold = false;
        italic = false;
        opacity = 255;
        this.isWaterMark = isWaterMark;

        // Watermarks start at opacity 65 so they stay faint; ordinary text keeps the full 255
        // already assigned above.
        if (isWaterMark) {
            opacity = 65;
        } else {
            opacity = 255;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; any change to one side must be mirrored in
     * the other.
     */
    protected TextDrawModel(Parcel in) {
        text = in.readString();
        font = in.readParcelable(FontStyleModel.class.getClassLoader());
        color = in.readInt();
        backgroundColor = in.readInt();
        int tmpAlign = in.readInt();
        // A value of -1 restores null; any other int indexes Align.values(), so it must be an
        // ordinal written by writeToParcel against the same enum order.
        align = tmpAlign == -1 ? null : Align.values()[tmpAlign];
        imageTextureModel = in.readParcelable(ImageTextureModel.class.getClassLoader());
        opacity = in.readInt();
        int tmpBlendMode = in.readInt();
        // Uses the same -1 sentinel as align; a reordered ImageBlendModesEnum would map an old
        // ordinal to a different mode.
        blendMode = tmpBlendMode == -1 ? null : ImageBlendModesEnum.values()[tmpBlendMode];
        shadow = in.readFloat();
        letterSpace = in.readFloat();
        underline = in.readByte() != 0;
        bold = in.readByte() != 0;
        italic = in.readByte() != 0;
        isWaterMark = in.readByte() != 0;
    }

    public StickerType getStickerType() {
        return null;
    }

    @Override
    public ImgInputSrc getStickerSource() {
        return null;
    }

    /**
     * Loads JSON stored under getStateKey(); a missing or empty string skips parsing entirely, and
     * any Throwable is handed to ErrorReporter rather than propagated.
     */
    public void readPreviousState() {
        try {
            String jsonValue = AppConfig.getInstance().getPreferences().get(getStateKey());
            if (!TextUtils.isEmpty(jsonValue)) {
                // The Gson is created with this instance passed to DeviceUtils.createGson and is
                // kept in the field for later saves.
                gson = DeviceUtils.createGson(TextDrawModel.this);
                gson.fromJson(jsonValue, this.getClass());
            }
        } catch (Throwable err) {
            ErrorReporter.report(err);
        }
    }

    public void saveToDefaultValue() {
        try {
            // Reuses a Gson created by an earlier readPreviousState or save call.
            if(gson == null) {
                gson = DeviceUtils.createGson(TextDrawModel.this);
            }
            String jsonContainer = gson.toJson(this);
            // The key is read at call time, so calling setWaterMark before saving changes which
            // stored style is overwritten.
            AppConfig.getInstance().getPreferences().put(getStateKey(), jsonContainer);
            LogUtils.log("Saving Default Value to Preference " + getClass().getName());
        } catch (Throwable err) {
            ErrorReporter.report(err);
        }
    }

    public String getLogInfo() {
        String logInfo = "";
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("text").append("=").append(text).append("\n");
            sb.append("color").append("=").append(color).append("\n");
            sb.append("backgroundColor").append("=").append(backgroundColor).append("\n");
            sb.append("align").append("=").append(align).append("\n");
            // Records only whether a texture is absent: true means imageTextureModel is null.
            sb.append("imageTextureModel").append("=").append(imageTextureModel == null).append("\n");
            sb.append("opacity").append("=").append(opacity).append("\n");
            sb.append("blendMode").append("=").append(blendMode).append("\n");
            sb.append("shadow").append("=").append(shadow).append("\n");
            sb.append("letterSpace").append("=").append(letterSpace).append("\n");
            sb.append("underline").append("=").append(underline).append("\n");
            sb.append("bold").append("=").append(bold).append("\n");
            sb.append("italic").append("=").append(italic).append("\n");
            sb.append("isWaterMark").append("=").append(isWaterMark).append("\n");
            logInfo = sb.toString();
        } catch (Exception e) {}

        return logInfo;
    }

    /**
     * Replaces a null text with "" in the field itself, so a later getText() also returns ""
     * instead of null.
     */
    public String getSafeText() {
        if(text == null) {
            text = "";
        }
        return text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public FontStyleModel getFont() {
        return font;
    }

    public void setFont(FontStyleModel font) {
        this.font = font;
    }

    public Align getAlign() {
        return align;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public Typeface getTypeface() {
        return font == null ? null : font.getTypeface();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setText(String text, Align align) {
        this.text = text;
        this.align = align;
    }

    public ImageTextureModel getImageTextureModel() {
        return imageTextureModel;
    }

    public void setImageTextureModel(ImageTextureModel imageTextureModel) {
        this.imageTextureModel = imageTextureModel;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setBlendMode(ImageBlendModesEnum blendMode) {
        this.blendMode = blendMode;
    }

    public ImageBlendModesEnum getBlendMode() {
        return blendMode;
    }

    public float getShadow() {
        return shadow;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }

    public float getLetterSpace() {
        return letterSpace;
    }

    public void setLetterSpace(float letterSpace) {
        this.letterSpace = letterSpace;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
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

    public boolean isWaterMark() {
        return isWaterMark;
    }

    public void setWaterMark(boolean waterMark) {
        isWaterMark = waterMark;
    }

    public String getStateKey() {
        return isWaterMark ? WATERMARK_STATE_KEY : TEXT_STATE_KEY;
    }

    /**
     * Compares only text, font, color, backgroundColor and align. Two models that differ only in
     * opacity, blend mode, shadow, letter spacing, style flags, texture or watermark flag are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TextDrawModel textDrawModel = (TextDrawModel) o;

        if (color != textDrawModel.color) return false;
        if (backgroundColor != textDrawModel.backgroundColor)
            return false;
        if (text != null ? !text.equals(textDrawModel.text) : textDrawModel.text != null)
            return false;
        if (font != null ? !font.equals(textDrawModel.font) : textDrawModel.font != null) return false;
        return align == textDrawModel.align;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the usual 31 multiplier, so equal models
        // always produce equal hashes.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (font != null ? font.hashCode() : 0);
        result = 31 * result + color;
        result = 31 * result + backgroundColor;
        result = 31 * result + (align != null ? align.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field.
        dest.writeString(text);
        dest.writeParcelable(font, flags);
        dest.writeInt(color);
        dest.writeInt(backgroundColor);
        // Enums are written as ordinals, with -1 standing for null; the reader maps -1 back to
        // null.
        dest.writeInt(align == null ? -1 : align.ordinal());
        dest.writeParcelable(imageTextureModel, flags);
        dest.writeInt(opacity);
        dest.writeInt(blendMode != null ? blendMode.ordinal() : -1);
        dest.writeFloat(shadow);
        dest.writeFloat(letterSpace);
        // Each boolean takes one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte((byte) (underline ? 1 : 0));
        dest.writeByte((byte) (bold ? 1 : 0));
        dest.writeByte((byte) (italic ? 1 : 0));
        dest.writeByte((byte) (isWaterMark ? 1 : 0));
    }
}
