/*
 * Accumulates one caption window's text and styling, then turns it into a CaptionCue. Characters
 * go into cueBuilder, at most 32 per row, earlier rows sit in cueTexts, and cueStyles marks where
 * each style run begins inside cueBuilder. build joins the rows, lets buildSpannedText turn the
 * runs into Android spans, and places the cue from indent, tabOffset, row and captionMode.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionCueBuilder {
    public int captionMode;
    public int captionRowCount;
    public final ArrayList<CueStyle> cueStyles = new ArrayList<>();
    public final ArrayList<CharSequence> cueTexts = new ArrayList<>();
    public final StringBuilder cueBuilder = new StringBuilder();
    public int row = 15;
    public int indent = 0;
    public int tabOffset = 0;

    public CaptionCueBuilder(int captionMode, int captionRowCount) {
        this.captionMode = captionMode;
        this.cueStyles.clear();
        this.cueTexts.clear();
        this.cueBuilder.setLength(0);
        this.row = 15;
        this.indent = 0;
        this.tabOffset = 0;
        this.captionRowCount = captionRowCount;
    }

    public SpannableString buildSpannedText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.cueBuilder);
        int length = spannableStringBuilder.length();
        int index = 0;
        boolean italic = false;
        int colorStart = -1;
        int color = -1;
        int nextColor = -1;
        int italicStart = -1;
        int underlineStart = -1;
        while (index < this.cueStyles.size()) {
            CueStyle cueStyle = this.cueStyles.get(index);
            boolean underline = cueStyle.underline;
            int style = cueStyle.style;
            // Style 8 changes neither italics nor color, so only its underline flag takes effect;
            // every style other than 7 and 8 turns italics off and looks up a new color.
            if (style != 8) {
                italic = style == 7;
                // Style 7 switches italics on and keeps the current color.
                if (style != 7) {
                    nextColor = CaptionDecoder.STYLE_COLORS[style];
                }
            }
            int start = cueStyle.start;
            int nextStart = index + 1 < this.cueStyles.size() ? this.cueStyles.get(index + 1).start : length;
            // A run whose start equals the next run's start covers no text and opens or closes no
            // span, but its italic and color choices still carry into the next run.
            if (start != nextStart) {
                // Spans open at the run where a flag turns on and close at the run where it turns
                // off; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE and StyleSpan(2) is italic. Example:
                // text ABCDEF with runs at 0 (style 0) and 3 (style 7) gives an italic span 3..6
                // and a color span 0..6.
                if (underlineStart != -1 && !underline) {
                    spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, start, 33);
                    underlineStart = -1;
                } else if (underlineStart == -1 && underline) {
                    underlineStart = start;
                }
                if (italicStart != -1 && !italic) {
                    spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, start, 33);
                    italicStart = -1;
                } else if (italicStart == -1 && italic) {
                    italicStart = start;
                }
                if (nextColor != color) {
                    if (color != -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, start, 33);
                    }
                    colorStart = start;
                    color = nextColor;
                }
            }
            index++;
        }
        // Spans still open run to the text end; one opened exactly at the end would be empty and
        // is skipped.
        if (underlineStart != -1 && underlineStart != length) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, length, 33);
        }
        if (colorStart != length && color != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    public void appendChar(char c) {
        // Characters past the 32nd on a row are dropped without notice.
        if (this.cueBuilder.length() < 32) {
            this.cueBuilder.append(c);
        }
    }

    public void backspace() {
        int length = this.cueBuilder.length();
        if (length > 0) {
            this.cueBuilder.delete(length - 1, length);
            // Runs that started at the old end now point past the text and move back one; the walk
            // starts at the last run and stops at the first run that starts elsewhere. Example:
            // text AB with runs at 0 and 2 becomes A with runs at 0 and 1.
            for (int size = this.cueStyles.size() - 1; size >= 0; size--) {
                CueStyle cueStyle = this.cueStyles.get(size);
                int start = cueStyle.start;
                if (start != length) {
                    return;
                }
                cueStyle.start = start - 1;
            }
        }
    }

    public CaptionCue build(int anchor) {
        int index = 0;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        while (true) {
            if (index >= this.cueTexts.size()) {
                break;
            }
            spannableStringBuilder.append(this.cueTexts.get(index));
            spannableStringBuilder.append('\n');
            index++;
        }
        spannableStringBuilder.append(buildSpannedText());
        // Null only when there are no earlier rows and the current row is empty, since each
        // earlier row adds a newline.
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        int startColumn = this.indent + this.tabOffset;
        // remaining counts the columns left on a 32-column row after the text, where the length
        // includes earlier rows and their newlines.
        int remaining = (32 - startColumn) - spannableStringBuilder.length();
        int offset = startColumn - remaining;
        int positionAnchor = anchor;
        if (anchor == Integer.MIN_VALUE) {
            // With no anchor given, captionMode 2 picks anchor 1 for text that is nearly centered
            // or overflows, anchor 2 for text right of center, and otherwise anchor 0. Example:
            // startColumn 20 and 10 characters give remaining 2 and offset 18, so anchor 2 and
            // position (32 - 2) / 32 * 0.8 + 0.1 = 0.85.
            if (this.captionMode == 2 && (Math.abs(offset) < 3 || remaining < 0)) {
                positionAnchor = 1;
            } else if (this.captionMode == 2 && offset > 0) {
                positionAnchor = 2;
            } else {
                positionAnchor = 0;
            }
        }
        // Columns map linearly onto 0.1 to 0.9 of the width: column 0 gives 0.1, column 32 gives
        // 0.9 and startColumn 4 gives 0.2.
        float position = positionAnchor != 1
                ? (positionAnchor == 2 ? 32 - remaining : startColumn) / 32.0f * 0.8f + 0.1f
                : 0.5f;
        int currentRow = this.row;
        // Rows above 7 become row minus 17, so the default row 15 gives -2; lower rows keep their
        // number except in captionMode 1, which subtracts captionRowCount - 1.
        int line = currentRow > 7 ? currentRow - 17 : this.captionMode == 1 ? currentRow - (this.captionRowCount - 1) : currentRow;
        return new CaptionCue(spannableStringBuilder, Layout.Alignment.ALIGN_NORMAL, null, null, line, 1, Integer.MIN_VALUE, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
    }

    public boolean isEmpty() {
        return this.cueStyles.isEmpty() && this.cueTexts.isEmpty() && this.cueBuilder.length() == 0;
    }
}
