/*
 * Holds every setting of one text or image watermark: text, font, size, style, colour, rotation,
 * opacity, repeat flags and counts, spacing, position, crop rectangle and file paths, with
 * defaults set in the field initialisers. Text and image watermarks keep separate size, rotation,
 * opacity, position and repeat flag, and watermarkType decides which repeat flag applies through
 * isImageWatermark and isRepeat. Colour is stored as the name of a WatermarkColor constant and
 * resolved to a java.awt.Color only in getColor. Several @NameAlias strings differ from their
 * field names, such as text under "Text", so renaming a field leaves its alias unchanged.
 */
package com.cv.bellafen.common.model;

import android.graphics.Rect;

import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.ShapeCommonMenuEnums;
import java.awt.Color;

import unnamed.NameAlias;

public class WaterMarkDataModel {

    /**
     * Defaults to 0 until setId is called.
     */
    @NameAlias("id")
    long id = 0;
    @NameAlias("Text")
    String text = "Confidential";
    @NameAlias("font")
    String font = "text_fonts/AAA_Helvetica.ttf";
    @NameAlias("size")
    float size = 32;
    @NameAlias("style")
    int style = 0;
    /**
     * Stored as a constant name, not as a Color, so setColor and getColor convert between the two.
     */
    @NameAlias("color")
    String color = WatermarkColor.DARK_GRAY.name();
    /**
     * An int here, while the image watermark's rotation (imageRotation) is a float; both default
     * to 45.
     */
    @NameAlias("rotation")
    int rotation = 45;
    @NameAlias("opacity")
    int opacity = 25;
    /**
     * Repeat flag for text watermarks; isRepeat reads it whenever watermarkType is not
     * IMAGE_WATERMARK.
     */
    @NameAlias("text_count")
    boolean textCount = false;
    /**
     * A free string defaulting to "center"; no value is checked here.
     */
    @NameAlias("text_position")
    private String textPosition = "center";
    /**
     * Image size defaults to 30, separate from the text size of 32 above.
     */
    @NameAlias("image_size")
    private float imageSize = 30;
    @NameAlias("image_rotation")
    private float imageRotation = 45;
    @NameAlias("image_opacity")
    private int imageOpacity = 25;
    /**
     * A single spacing value defaulting to 40, kept apart from xSpacing and ySpacing below.
     */
    @NameAlias("spacing")
    float spacing = 40;
    /**
     * Repeat flag read by isRepeat only when watermarkType is IMAGE_WATERMARK.
     */
    @NameAlias("image_count")
    boolean imageCount = false;
    @NameAlias("image_position")
    private String imagePosition = "center";
    @NameAlias("vertical_position")
    float verticalPosition = 0;
    @NameAlias("horizontal_position")
    float horizontalPosition = 0;
    /**
     * Has no default, so it stays null until setCropRect is called.
     */
    @NameAlias("cropRect")
    Rect cropRect;
    @NameAlias("selected_shape")
    private ShapeCommonMenuEnums selectedShape = ShapeCommonMenuEnums.NONE;
    /**
     * Public and unguarded; with the default NO_WATERMARK, isImageWatermark is false and isRepeat
     * falls back to textCount.
     */
    @NameAlias("watermark_type")
    public CommonMenuEnums watermarkType = CommonMenuEnums.NO_WATERMARK;
    /**
     * Both counts default to 0, and their setters accept any int.
     */
    @NameAlias("width_watermark_count")
    int widthWatermarkCount = 0;
    @NameAlias("height_watermark_count")
    int heightWatermarkCount = 0;
    /**
     * Horizontal and vertical gaps default to 20 and 50 and are set independently of spacing.
     */
    @NameAlias("x_spacing")
    float xSpacing = 20;
    @NameAlias("y_spacing")
    float ySpacing = 50;
    @NameAlias("original_image_path")
    private String originalImagePath;
    @NameAlias("cropped_file_path")
    private String croppedFilePath;
    @NameAlias("imageFlipped")
    private boolean imageFlipped = false;
    @NameAlias("is_default")
    private boolean isDefault = false;

    /**
     * Maps each constant name to a java.awt.Color; the CUSTOM_ entries use explicit RGB triples,
     * and CUSTOM starts with a null colour.
     */
    public enum WatermarkColor {
        WHITE(Color.WHITE),
        DARK_GRAY(Color.DARK_GRAY),
        LIGHT_GRAY(Color.LIGHT_GRAY),
        GRAY(Color.GRAY),
        BLACK(Color.BLACK),
        RED(Color.RED),
        PINK(Color.PINK),
        ORANGE(Color.ORANGE),
        YELLOW(Color.YELLOW),
        GREEN(Color.GREEN),
        MAGENTA(Color.MAGENTA),
        CYAN(Color.CYAN),
        BLUE(Color.BLUE),
        CUSTOM_RED(new Color(244, 67, 54)),
        CUSTOM_PURPLE(new Color(156, 39, 176)),
        CUSTOM_INDIGO(new Color(63, 81, 181)),
        CUSTOM_BLUE(new Color(33, 150, 243)),
        CUSTOM_TEAL(new Color(0, 150, 136)),
        CUSTOM_GREEN(new Color(76, 175, 80)),
        CUSTOM_ORANGE(new Color(255, 87, 34)),
        CUSTOM_BLUE_GRAY(new Color(96, 125, 139)),
        CUSTOM(null);

        /**
         * Mutable, and each constant exists once per process, so a change is seen by every model
         * whose colour name refers to that constant.
         */
        public Color color;

        WatermarkColor(Color color) {
            this.color = color;
        }

        /**
         * Calls on any constant other than CUSTOM are silently ignored, which keeps the fixed
         * palette unchanged.
         */
        public void setCustomColor(Color newColor) {
            // Only allow changing the color for the CUSTOM entry
            if (this == CUSTOM) {
                this.color = newColor;
            }
        }
    }

    public final boolean isImageCount() {
        return this.imageCount;
    }

    public final boolean isTextCount() {
        return this.textCount;
    }

    /**
     * Needs a non-null constant, since name() is called on it.
     */
    public final void setColor(WatermarkColor color) {
        this.color = color.name();
    }

    /**
     * Keeps the Rect reference passed in, so later changes to that Rect show through getCropRect.
     */
    public final void setCropRect(Rect rect) {
        this.cropRect = rect;
    }

    public final void setCroppedFilePath(String croppedFilePath) {
        this.croppedFilePath = croppedFilePath;
    }

    public final void setDefault(boolean bool) {
        this.isDefault = bool;
    }

    public final void setFont(String font) {
        this.font = font;
    }

    public final void setHeightWatermarkCount(int heightWatermarkCount) {
        this.heightWatermarkCount = heightWatermarkCount;
    }

    public final void setHorizontalPosition(float horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageFlipped(boolean imageFlipped) {
        this.imageFlipped = imageFlipped;
    }

    public final void setImageOpacity(int imageOpacity) {
        this.imageOpacity = imageOpacity;
    }

    public final void setImagePosition(String imagePosition) {
        this.imagePosition = imagePosition;
    }

    public final void setImageRotation(float imageRotation) {
        this.imageRotation = imageRotation;
    }

    public final void setImageSize(float imageSize) {
        this.imageSize = imageSize;
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public final void setOriginalImagePath(String originalImagePath) {
        this.originalImagePath = originalImagePath;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public final void setSelectedShape(ShapeCommonMenuEnums shapeCommonMenuEnums) {
        this.selectedShape = shapeCommonMenuEnums;
    }

    public final void setImageCount(boolean imageCount) {
        this.imageCount = imageCount;
    }

    public final void setTextCount(boolean textCount) {
        this.textCount = textCount;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTextPosition(String textPosition) {
        this.textPosition = textPosition;
    }

    public final void setVerticalPosition(float verticalPosition) {
        this.verticalPosition = verticalPosition;
    }

    /**
     * Any failure, such as an unknown or null stored name, falls back to DARK_GRAY's colour.
     * Example: a stored "PURPLE" gives dark grey, while "CUSTOM" before any setCustomColor call
     * returns null, because that entry's colour is still null.
     */
    public final Color getColor() {
        try {
            return WatermarkColor.valueOf(color).color;
        } catch (Exception e) {
            return WatermarkColor.DARK_GRAY.color;
        }
    }


    public final void setWidthWatermarkCount(int widthWatermarkCount) {
        this.widthWatermarkCount = widthWatermarkCount;
    }

    public final Rect getCropRect() {
        return this.cropRect;
    }

    public final void setXSpacing(float xSpacing) {
        this.xSpacing = xSpacing;
    }

    public final String getCroppedFilePath() {
        return this.croppedFilePath;
    }

    public final void setYSpacing(float ySpacing) {
        this.ySpacing = ySpacing;
    }

    public final String getFont() {
        return this.font;
    }

    public final int getHeightWatermarkCount() {
        return this.heightWatermarkCount;
    }

    public final float getHorizontalPosition() {
        return this.horizontalPosition;
    }

    public final long getId() {
        return this.id;
    }

    public final int getImageOpacity() {
        return this.imageOpacity;
    }

    public final String getImagePosition() {
        return this.imagePosition;
    }

    public final float getImageRotation() {
        return this.imageRotation;
    }

    public final float getImageSize() {
        return this.imageSize;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    public final String getOriginalImagePath() {
        return this.originalImagePath;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final ShapeCommonMenuEnums getSelectedShape() {
        return this.selectedShape;
    }



    public final float getSize() {
        return this.size;
    }

    public final int getStyle() {
        return this.style;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextPosition() {
        return this.textPosition;
    }

    public final float getVerticalPosition() {
        return this.verticalPosition;
    }

    public final int getWidthWatermarkCount() {
        return this.widthWatermarkCount;
    }

    public final float getXSpacing() {
        return this.xSpacing;
    }

    public final float getYSpacing() {
        return this.ySpacing;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final boolean isImageFlipped() {
        return this.imageFlipped;
    }

    /** The gap between repeated watermarks. */
    public final float getSpacing() {
        return this.spacing;
    }

    /**
     * Takes an int while the field and getSpacing use float, so a fractional spacing cannot be set
     * through this method.
     */
    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * True when the watermark is repeated over the page: the count flag of the current type (image
     * or text), as the PDF watermark drawer reads it.
     */
    public final boolean isRepeat() {
        // Example: IMAGE_WATERMARK with imageCount true and textCount false gives true; the same
        // flags under any other type give false.
        return isImageWatermark() ? this.imageCount : this.textCount;
    }

    /** A single watermark, placed once by its position. */
    public final boolean isSingleWatermark() {
        // There is no separate flag: this is always the inverse of isRepeat, so it follows the
        // same type-based choice.
        return !isRepeat();
    }

    /**
     * Only IMAGE_WATERMARK counts; NO_WATERMARK and every other type are treated as text by
     * isRepeat.
     */
    public final boolean isImageWatermark() {
        return this.watermarkType == CommonMenuEnums.IMAGE_WATERMARK;
    }
}
