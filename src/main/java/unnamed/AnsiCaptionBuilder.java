/*
 * Builds styled caption text one character at a time. Characters collect in a
 * SpannableStringBuilder, and setStyles and setColors open and close italic, underline, foreground
 * and background runs in it. Each newline turns the current line into a SpannableString and stores
 * it in a bounded row list. A start position of -1 marks a run that is not open. Open runs are
 * applied up to the line end when the line is built, then carried to the next line from position
 * 0. The constructor calls reset, so the buffer and the row list start empty.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class AnsiCaptionBuilder {
    public static final int COLOR_WHITE = makeColor(2, 2, 2, 0);
    public static final int COLOR_BLACK;
    public static final int[] COL_INDENTS;
    public static final int[] MODE_BACKGROUNDS;
    public static final boolean[] MODE_ITALICS;
    public static final int[] MODE_OFFSETS;
    public static final int[] MODE_TABLE;
    public static final int[] MODE_UNDERLINES;
    public static final int[] MODE_WEIGHTS;
    public static final int[] STYLES;
    public boolean cursorVisible;
    public final SpannableStringBuilder buffer;
    public int bgColor;
    /**
     * Buffer index where the open italic run starts, or -1 when no italic run is open; the
     * underline, color and background start positions below follow the same rule.
     */
    public int italicsStartPosition;
    public int underlineStartPosition;
    public int colorStartPosition;
    public int foregroundColor;
    public int backgroundColorStartPosition;
    public int backgroundColor;
    public int rowCount;
    public final ArrayList<CharSequence> rows;
    public boolean rollUpCaptions;
    public int captionMode;
    public boolean captionStyleUnderline;
    public int captionStyleIndex;
    public int captionRowOffset;
    public int captionIndentRow;
    /**
     * Works with the fixed cap of 15 to bound the stored rows; append keeps fewer rows than this,
     * so the value must be at least 1.
     */
    public int captionRowCount;
    public int captionIndentCol;
    public int captionRow;
    public int captionCol;

    static {
        COLOR_BLACK = makeColor(0, 0, 0, 0);
        // Alpha 0 black, used as the see-through color in the mode tables.
        int colorTransparent = makeColor(0, 0, 0, 3);
        // Each of these tables has seven entries. MODE_WEIGHTS and MODE_BACKGROUNDS hold colors
        // built from black and the transparent color; the other tables hold small integers or
        // flags.
        STYLES = new int[]{0, 0, 0, 0, 0, 2, 0};
        MODE_UNDERLINES = new int[]{0, 0, 0, 0, 0, 0, 2};
        MODE_OFFSETS = new int[]{3, 3, 3, 3, 3, 3, 1};
        MODE_ITALICS = new boolean[]{false, false, false, true, true, true, false};
        MODE_WEIGHTS = new int[]{COLOR_BLACK, colorTransparent, COLOR_BLACK, COLOR_BLACK, colorTransparent, COLOR_BLACK, COLOR_BLACK};
        MODE_TABLE = new int[]{0, 1, 2, 3, 4, 3, 4};
        COL_INDENTS = new int[]{0, 0, 0, 0, 0, 3, 3};
        MODE_BACKGROUNDS = new int[]{COLOR_BLACK, COLOR_BLACK, COLOR_BLACK, COLOR_BLACK, COLOR_BLACK, colorTransparent, colorTransparent};
    }

    public AnsiCaptionBuilder() {
        this.rows = new ArrayList<>();
        this.buffer = new SpannableStringBuilder();
        reset();
    }

    public final void append(char c) {
        boolean tooMany;
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        // Any character other than a newline is simply appended; styling comes from spans set
        // separately.
        if (c != '\n') {
            spannableStringBuilder.append(c);
            return;
        }
        // A newline snapshots the line with its open runs closed at the line end, then stores that
        // snapshot.
        SpannableString line = buildSpannable();
        ArrayList<CharSequence> arrayList = this.rows;
        arrayList.add(line);
        spannableStringBuilder.clear();
        // Open runs move to position 0 of the cleared buffer so the style continues onto the next
        // line; closed runs stay at -1.
        if (this.italicsStartPosition != -1) {
            this.italicsStartPosition = 0;
        }
        if (this.underlineStartPosition != -1) {
            this.underlineStartPosition = 0;
        }
        if (this.colorStartPosition != -1) {
            this.colorStartPosition = 0;
        }
        if (this.backgroundColorStartPosition != -1) {
            this.backgroundColorStartPosition = 0;
        }
        // Drops the oldest rows until fewer than both captionRowCount and 15 remain. With
        // captionRowCount 4 and four rows stored, row 0 is removed and 3 remain. With
        // captionRowCount 0 the list empties and then remove(0) throws IndexOutOfBoundsException.
        while (true) {
            if (arrayList.size() >= this.captionRowCount || arrayList.size() >= 15) {
                tooMany = true;
            } else {
                tooMany = false;
            }
            if (!tooMany) {
                this.rowCount = arrayList.size();
                return;
            }
            arrayList.remove(0);
        }
    }

    public final SpannableString buildSpannable() {
        // Works on a copy so the live buffer keeps its open run positions for later characters;
        // spans already set on the buffer carry over into the copy.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.buffer);
        int length = spannableStringBuilder.length();
        if (length > 0) {
            if (this.italicsStartPosition != -1) {
                spannableStringBuilder.setSpan(new StyleSpan(2), this.italicsStartPosition, length, 33);
            }
            if (this.underlineStartPosition != -1) {
                spannableStringBuilder.setSpan(new UnderlineSpan(), this.underlineStartPosition, length, 33);
            }
            if (this.colorStartPosition != -1) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.colorStartPosition, length, 33);
            }
            if (this.backgroundColorStartPosition != -1) {
                spannableStringBuilder.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundColorStartPosition, length, 33);
            }
        }
        return new SpannableString(spannableStringBuilder);
    }

    public final void reset() {
        this.rows.clear();
        this.buffer.clear();
        this.italicsStartPosition = -1;
        this.underlineStartPosition = -1;
        this.colorStartPosition = -1;
        this.backgroundColorStartPosition = -1;
        this.rowCount = 0;
        this.cursorVisible = false;
        this.rollUpCaptions = false;
        // Defaults are caption mode 4 and a 15-row limit, with text starting white on black.
        this.captionMode = 4;
        this.captionStyleUnderline = false;
        this.captionStyleIndex = 0;
        this.captionIndentRow = 0;
        this.captionIndentCol = 0;
        this.captionRowCount = 15;
        this.captionCol = 0;
        this.captionRow = 0;
        this.captionRowOffset = 0;
        this.bgColor = COLOR_BLACK;
        this.foregroundColor = COLOR_WHITE;
        this.backgroundColor = COLOR_BLACK;
    }

    public final void setColors(int foregroundColor, int backgroundColor) {
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        // A change of foreground color closes the current run by fixing a span from its start to
        // the current length.
        if (this.colorStartPosition != -1 && this.foregroundColor != foregroundColor) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.colorStartPosition, spannableStringBuilder.length(), 33);
        }
        // Only colors other than white open a new run at the current length; passing white leaves
        // the run fields as they were.
        if (foregroundColor != COLOR_WHITE) {
            this.colorStartPosition = spannableStringBuilder.length();
            this.foregroundColor = foregroundColor;
        }
        // Background runs follow the same steps, with black as the color that opens no run.
        if (this.backgroundColorStartPosition != -1 && this.backgroundColor != backgroundColor) {
            spannableStringBuilder.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundColorStartPosition, spannableStringBuilder.length(), 33);
        }
        if (backgroundColor != COLOR_BLACK) {
            this.backgroundColorStartPosition = spannableStringBuilder.length();
            this.backgroundColor = backgroundColor;
        }
    }

    public final void setStyles(boolean italic, boolean underline) {
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        // Switching italics off closes the run with a span up to the current length and marks it
        // -1; switching it on records where the run starts. Repeated calls with the same flag
        // change nothing.
        if (this.italicsStartPosition != -1) {
            if (!italic) {
                spannableStringBuilder.setSpan(new StyleSpan(2), this.italicsStartPosition, spannableStringBuilder.length(), 33);
                this.italicsStartPosition = -1;
            }
        } else if (italic) {
            this.italicsStartPosition = spannableStringBuilder.length();
        }
        if (this.underlineStartPosition == -1) {
            if (underline) {
                this.underlineStartPosition = spannableStringBuilder.length();
            }
        } else if (!underline) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), this.underlineStartPosition, spannableStringBuilder.length(), 33);
            this.underlineStartPosition = -1;
        }
    }

    // Channels above 1 map to full intensity; opacity 2 is half transparent, 3 fully transparent.
    public static int makeColor(int red, int green, int blue, int opacity) {
        RangeChecks.checkRange(red, 4);
        RangeChecks.checkRange(green, 4);
        RangeChecks.checkRange(blue, 4);
        RangeChecks.checkRange(opacity, 4);
        int alpha = 255;
        // Opacity 0 and 1 both give alpha 255; for example COLOR_WHITE = makeColor(2, 2, 2, 0) is
        // opaque 255, 255, 255.
        if (opacity != 0 && opacity != 1) {
            if (opacity == 2) {
                alpha = 127;
            } else {
                alpha = opacity == 3 ? 0 : 255;
            }
        }
        // Each channel ends up as 0 or 255, so only eight color mixes exist.
        int red2 = red > 1 ? 255 : 0;
        int green2 = green > 1 ? 255 : 0;
        return Color.argb(alpha, red2, green2, blue <= 1 ? 0 : 255);
    }
}
