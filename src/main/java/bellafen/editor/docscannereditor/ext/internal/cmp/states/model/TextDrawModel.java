/*
 * Holds the style of a text or watermark sticker: the text, font, colors, alignment, optional
 * texture, opacity, blend mode, shadow, letter spacing and underline, bold and italic flags.
 * isWaterMark picks the starting opacity and the preference key returned by getStateKey, so text
 * and watermark styles are stored apart. saveToDefaultValue writes the model as JSON through Gson
 * under that key, and readPreviousState reads it back into the same instance. A Parcel carries
 * every field. equals and hashCode compare only the text, font, color, background color and
 * alignment. As a StickerConfigInterface it returns null for both sticker type and sticker source.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.states.model;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.DSLog;
import bellafen.common.helper.ResourceHelper;
import bellafen.editor.R;
import bellafen.editor.core.render.text.FontRepository;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.TextureItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.ImgInputSrc;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;

public class TextDrawModel implements StickerConfigInterface {

    public static final String WATERMARK_STATE_KEY = "WATERMARK_STATE_KEY_V2";
    public static final String TEXT_STATE_KEY = "TEXT_STATE_KEY_V2";
    String text;
    @Expose
    FontStyleModel font;
    @Expose
    int color, backgroundColor;
    @Expose
    Paint.Align align;
    TextureItem imageTextureModel;
    @Expose
    int opacity;
    @Expose
    ImageBlendModesEnum blendMode;
    @Expose
    float shadow, letterSpace;
    @Expose
    boolean underline, bold, italic;
    /**
     * Decides both the starting opacity and which state key is used for saving and reading.
     */
    boolean isWaterMark;
    /**
     * Built lazily by readPreviousState or saveToDefaultValue and then reused by both.
     */
    Gson gson;

    public TextDrawModel(boolean isWaterMark) {
        text = ResourceHelper.getString(R.string.double_tap_to_edit);
        color = Color.BLACK;
        // Takes the first entry of FontRepository.getAll() and casts it; an empty list throws
        // IndexOutOfBoundsException and a non-FontStyleModel entry throws ClassCastException.
        font = (FontStyleModel) FontRepository.getAll().get(0);
        backgroundColor = 0;
        align = Paint.Align.CENTER;
        imageTextureModel = null;
        blendMode = ImageBlendModesEnum.NONE;
        shadow = 0;
        letterSpace = 0;
        underline = false;
        bold = false;
        italic = false;
        // A provisional value; the branch below sets the final opacity from isWaterMark.
        this.opacity = 255;
        this.isWaterMark = isWaterMark;

        // A watermark starts at 65, against 255 for normal text, so it is drawn much fainter.
        if (isWaterMark) {
            this.opacity = 65;
        } else {
            this.opacity = 255;
        }
    }

    /**
     * Builds one key=value line per field; imageTextureModel is shown only as whether it is null
     * (true means no texture), and the font is left out.
     */
    public String getLogInfo() {
        try {
            return "text" + "=" + text + "\n" +
                    "color" + "=" + color + "\n" +
                    "backgroundColor" + "=" + backgroundColor + "\n" +
                    "align" + "=" + align + "\n" +
                    "imageTextureModel" + "=" + (imageTextureModel == null) + "\n" +
                    "opacity" + "=" + opacity + "\n" +
                    "blendMode" + "=" + blendMode + "\n" +
                    "shadow" + "=" + shadow + "\n" +
                    "letterSpace" + "=" + letterSpace + "\n" +
                    "underline" + "=" + underline + "\n" +
                    "bold" + "=" + bold + "\n" +
                    "italic" + "=" + italic + "\n" +
                    "isWaterMark" + "=" + isWaterMark + "\n";
        } catch (Exception e) {
            // Any failure while building the string yields an empty string instead of an
            // exception.
            return "";
        }
    }

    public Paint.Align getAlign() {
        return align;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ImageBlendModesEnum getBlendMode() {
        return blendMode;
    }

    public int getColor() {
        return color;
    }

    public FontStyleModel getFont() {
        return font;
    }

    public TextureItem getImageTextureModel() {
        return imageTextureModel;
    }

    public float getLetterSpace() {
        return letterSpace;
    }

    public int getOpacity() {
        return opacity;
    }

    /**
     * Writes "" back into the field when text is null, so a later getText also returns "" instead
     * of null.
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

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        // Returns null when no font is set instead of throwing.
        if (this.font == null) {
            return null;
        }
        return this.font.getTypeface();
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isWaterMark() {
        return isWaterMark;
    }

    public void readPreviousState() {
        try {
            // Reads the JSON stored under getStateKey, so a watermark model reads the watermark
            // key and a text model the text key.
            String result = AppContext.getInstance().getPreferences().getString(getStateKey());
            // With nothing stored, the method returns and the current field values stay unchanged.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // The Gson built for this instance fills it with the stored values
            this.gson = AppUtils.createGson(this);
            this.gson.fromJson(result, this.getClass());
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
    }

    public void saveToDefaultValue() {
        try {
            // Reuses the Gson built by an earlier read or save, if there is one.
            if (this.gson == null)
                this.gson = AppUtils.createGson(this);
            String result = this.gson.toJson(this);
            // Overwrites whatever was stored under this key before, so only the latest style is
            // kept per kind.
            AppContext.getInstance().getPreferences().putString(getStateKey(), result);
            DSLog.log("Saving Default Value to Preference " + this.getClass().getName());
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBlendMode(ImageBlendModesEnum blendMode) {
        this.blendMode = blendMode;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFont(FontStyleModel font) {
        this.font = font;
    }

    public void setImageTextureModel(TextureItem imageTextureModel) {
        this.imageTextureModel = imageTextureModel;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setLetterSpace(float letterSpace) {
        this.letterSpace = letterSpace;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets text and alignment in one call; other fields are left unchanged.
     */
    public void setText(String text, Paint.Align align) {
        this.text = text;
        this.align = align;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setWaterMark(boolean waterMark) {
        isWaterMark = waterMark;
    }


    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal models get equal hashes. The int
        // arithmetic wraps: with null text, font and align, color Color.BLACK (-16777216) and
        // background 0, the result is 1056964608.
        int result = text != null ? text.hashCode() : 0;
        result = 31 * result + (font != null ? font.hashCode() : 0);
        result = 31 * result + color;
        result = 31 * result + backgroundColor;
        result = 31 * result + (align != null ? align.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass is never equal to a plain
        // TextDrawModel.
        if (o == null || TextDrawModel.class != o.getClass()) return false;

        TextDrawModel textDrawModel = (TextDrawModel) o;

        if (color != textDrawModel.color) return false;
        if (backgroundColor != textDrawModel.backgroundColor) return false;
        if (text != null ? !text.equals(textDrawModel.text) : textDrawModel.text != null)
            return false;
        if (font != null ? !font.equals(textDrawModel.font) : textDrawModel.font != null)
            return false;
        // Enum values are singletons, so comparing references is enough; two null aligns count as
        // equal.
        return align == textDrawModel.align;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isWaterMark is written last, so an unparcelled model keeps its kind and state key.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the parcel constructor field by field; enums go as ordinals
        // with -1 for null.
        dest.writeString(this.text);
        dest.writeParcelable(this.font, flags);
        dest.writeInt(this.color);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.align == null ? -1 : this.align.ordinal());
        dest.writeParcelable(this.imageTextureModel, flags);
        dest.writeInt(this.opacity);
        dest.writeInt(this.blendMode == null ? -1 : this.blendMode.ordinal());
        dest.writeFloat(this.shadow);
        dest.writeFloat(this.letterSpace);
        dest.writeByte(this.underline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.italic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWaterMark ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the order writeToParcel wrote; an enum ordinal of -1 is restored as null.
     */
    protected TextDrawModel(Parcel in) {
        this.text = in.readString();
        // Nested parcelables need their class loader to be rebuilt.
        this.font = in.readParcelable(FontStyleModel.class.getClassLoader());
        this.color = in.readInt();
        this.backgroundColor = in.readInt();
        int tmpAlign = in.readInt();
        this.align = tmpAlign == -1 ? null : Paint.Align.values()[tmpAlign];
        this.imageTextureModel = in.readParcelable(TextureItem.class.getClassLoader());
        this.opacity = in.readInt();
        int tmpBlendMode = in.readInt();
        this.blendMode = tmpBlendMode == -1 ? null : ImageBlendModesEnum.values()[tmpBlendMode];
        this.shadow = in.readFloat();
        this.letterSpace = in.readFloat();
        this.underline = in.readByte() != 0;
        this.bold = in.readByte() != 0;
        this.italic = in.readByte() != 0;
        this.isWaterMark = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TextDrawModel> CREATOR = new Parcelable.Creator<TextDrawModel>() {
        @Override
        public TextDrawModel createFromParcel(Parcel source) {
            return new TextDrawModel(source);
        }

        @Override
        public TextDrawModel[] newArray(int size) {
            return new TextDrawModel[size];
        }
    };

    /**
     * Always null; callers must handle a missing sticker type.
     */
    public StickerConfigInterface.STICKER_TYPE getStickerType() {
        return null;
    }

    /**
     * Always null; no image source is attached to this model.
     */
    public ImgInputSrc getStickerSource() {
        return null;
    }

    public String getStateKey() {
        // The watermark flag alone decides the key, so toggling it with setWaterMark switches
        // where the style is saved and read.
        if (isWaterMark) {
            return WATERMARK_STATE_KEY;
        }
        return TEXT_STATE_KEY;
    }

}
