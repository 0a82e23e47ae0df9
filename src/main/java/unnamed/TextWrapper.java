/*
 * Breaks a string into display lines that fit a pixel width. prepareLines splits the text at '\n'
 * into paragraphRanges and can set maxWidth to the widest paragraph. wrapLines then
 * binary-searches each paragraph for the longest prefix that fits, backs up to a space and fills
 * lineRanges. Both tables hold [start, end) pairs ended by a row whose start is -1, and grow in
 * steps of 100 rows. getBounds reports the block's size from lineCount and the font line height.
 * text, paint and both tables must be non-null before prepareLines runs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class TextWrapper {

    /**
     * Returns a copy with 100 more rows. The copied rows share the original inner arrays, and the
     * new rows start as {0, 0}.
     */
    public static int[][] growRanges(int[][] a) {
        int[][] t = new int[a.length + 100][2];
        System.arraycopy(a, 0, t, 0, a.length);
        return t;
    }

    public int[][] paragraphRanges;
    public int[][] lineRanges;
    public TextPaint paint;
    /**
     * Max width of text lines
     */
    public int maxWidth;
    /**
     * Number of valid rows in lineRanges, as set by wrapLines.
     */
    public int lineCount;
    /**
     * Space the text is drawn past its left edge
     */
    public int leftOverhang;
    public String text;
    public TextCallback callback;
    /**
     * Filled on the first getLineHeight call and reused after that.
     */
    public Paint.FontMetrics fontMetrics;

    /**
     * Measures each paragraph unwrapped and keeps the largest right edge, using a pooled Rect that
     * is reset before each measure and released after it. With no paragraphs the result is 0 + 1 =
     * 1.
     */
    public final int measureMaxWidth() {
        int i, l, r;
        int maxWidth = 0;
        int[] range;
        for (i = 0; i < paragraphRanges.length; i++) {
            range = paragraphRanges[i];
            if (range[0] == -1) {
                break;
            }
            l = range[0];
            r = range[1];
            Rect bounds = CommonUtils2.acquireRect();
            bounds.set(0, 0, 0, 0);
            paint.getTextBounds(text, l, r, bounds);
            int right = bounds.right;
            CommonUtils2.releaseRect(bounds);
            if (maxWidth < right) {
                maxWidth = right;
            }
        }
        // The extra pixel makes the widest paragraph measure strictly narrower than maxWidth, so
        // wrapLines takes its fits branch and keeps that paragraph on one line.
        return maxWidth + 1;
    }

    public final void wrapLines() {
        int i, maxWidthNum, lineCount, index, left, right, lineEnd, l, r;
        int[] range;
        int numChars;

        // computing line ranges
        this.lineCount = 0;
        lineCount = 0;
        maxWidthNum = maxWidth;
        int[] pr;
        for (i = 0; i < paragraphRanges.length; i++) {
            pr = paragraphRanges[i];
            if (pr[0] == -1) break;
            // A blank paragraph, as between two adjacent '\n', still gets one empty line so that
            // its vertical space is kept.
            if (pr[0] == pr[1]) {
                if (lineCount >= lineRanges.length)
                    lineRanges = growRanges(lineRanges);
                range = lineRanges[lineCount];
                range[0] = pr[0];
                range[1] = pr[1];
                lineCount++;
            } else {
                for (index = pr[0]; index < pr[1]; index = lineEnd) {
                    numChars = pr[1] - index;
                    left = 0;
                    // The first probe is mid = numChars, the whole rest of the paragraph, so a
                    // fitting remainder needs one measurement. With 10 chars left, left = 0, right
                    // = 20 and mid = 10. If that is too wide, right drops below it and later
                    // probes stay inside the paragraph.
                    right = numChars << 1;
                    lineEnd = -1;

                    // binary search for the best line length
                    while (left <= right) {
                        int mid = left + ((right - left) >> 1);
                        Rect bounds = CommonUtils2.acquireRect();
                        bounds.set(0, 0, 0, 0);
                        paint.getTextBounds(text, index, index + mid, bounds);
                        int width = bounds.right;
                        CommonUtils2.releaseRect(bounds);
                        if (maxWidthNum < width) {
                            right = mid - 1;
                            // numChars follows right, so when the loop ends without a hit it holds
                            // the longest measured prefix that fit.
                            numChars = right;
                        } else if (maxWidthNum > width) {
                            left = mid + 1;
                            if (index + mid >= pr[1]) {
                                // the rest of the paragraph fits
                                lineEnd = pr[1];
                                break;
                            }
                        } else {
                            numChars = mid;
                            break;
                        }
                    }

                    if (lineEnd == -1) {
                        // If not even one character fits, one is taken anyway so that index always
                        // advances.
                        if (numChars < 1) {
                            lineEnd = index + 1;
                        } else if (numChars + index <= text.length()) {

                            // Scan for the previous space so we can wrap on a word break.
                            lineEnd = numChars + index;
                            // Breaks after the last space found above index + 1, keeping the space
                            // on the current line. With "hello world" and 8 chars fitting, the
                            // space at 5 gives lineEnd 6, so the line is "hello " and the next
                            // line starts at 'w'. With no space, the line is cut mid-word.
                            for (r = lineEnd - 1; r > index + 1; r--) {
                                if (text.charAt(r) == ' ') {
                                    lineEnd = r + 1;
                                    break;
                                }
                            }
                        } else {
                            lineEnd = text.length();
                        }
                    }

                    if (lineCount >= lineRanges.length) {
                        lineRanges = growRanges(lineRanges);
                    }

                    range = lineRanges[lineCount];
                    range[0] = index;
                    range[1] = lineEnd;
                    lineCount++;
                }
            }
        }
        this.lineCount = lineCount;
        if (lineCount >= lineRanges.length) {
            lineRanges = growRanges(lineRanges);
        }
        // The -1 start ends the table, so readers stop here instead of reading rows left from an
        // earlier run.
        lineRanges[lineCount][0] = -1;

        Rect bounds = CommonUtils2.acquireRect();
        bounds.set(0, 0, 0, 0);
        int overhang = 0;
        // One Rect is reused across all lines, since getTextBounds overwrites it. The largest
        // amount any line's glyphs extend left of x = 0 (negative bounds.left) becomes the
        // overhang, and it is never below 0.
        for (i = 0; i < lineRanges.length; i++) {
            range = lineRanges[i];
            if (range[0] == -1) break;
            l = range[0];
            r = range[1];
            paint.getTextBounds(text, l, r, bounds);
            overhang = Math.max(overhang, -bounds.left);
        }
        CommonUtils2.releaseRect(bounds);

        leftOverhang = Math.max(0, overhang);
    }

    public final float getLineHeight() {
        Paint.FontMetrics fm = fontMetrics;
        if (fontMetrics == null) fm = fontMetrics = paint.getFontMetrics();
        // top is negative (above the baseline), so bottom - top is the full span: top -30 and
        // bottom 8 give 38.
        return fm.bottom - fm.top;
    }

    public final void getBounds(ScreenBounds bounds) {
        // The left edge moves left by the overhang so that glyphs drawn before x = 0 are included,
        // and the height is lineCount times the line height: 3 lines of 38 px give 114.
        synchronized (this) {
            bounds.set(-leftOverhang, 0,
                    maxWidth,
                    lineCount * getLineHeight()
            );
        }
    }

    /**
     * true lets the widest paragraph set maxWidth, so no paragraph wraps; false keeps the caller's
     * maxWidth.
     */
    public final void prepareLines(boolean initBounds) {
        int start;
        int[] range;

        //computing paragraph ranges
        int paragraphStart = 0, paragraphCount = 0;
        for (start = 0; start < text.length(); start++) {
            // Consecutive '\n' characters give empty paragraphs, and a trailing '\n' adds none:
            // "a\nb\n" gives [0,1) and [2,3), while "a\n\nb" gives [0,1), [2,2) and [3,4).
            if (text.charAt(start) == '\n') {
                if (paragraphCount >= paragraphRanges.length) paragraphRanges = growRanges(paragraphRanges);
                range = paragraphRanges[paragraphCount];
                range[0] = paragraphStart;
                range[1] = start;

                // found a paragraph
                paragraphCount++;
                paragraphStart = start + 1;
            }
        }
        if (paragraphStart < text.length()) {

            // last paragraph (last line in the input)
            if (paragraphCount >= paragraphRanges.length) paragraphRanges = growRanges(paragraphRanges);
            range = paragraphRanges[paragraphCount];
            range[0] = paragraphStart;
            range[1] = text.length();
            paragraphCount++;
        }
        if (paragraphCount >= paragraphRanges.length) paragraphRanges = growRanges(paragraphRanges);
        // Ends the table so that measureMaxWidth and wrapLines stop here.
        paragraphRanges[paragraphCount][0] = -1;

        if (initBounds) maxWidth = measureMaxWidth();
        wrapLines();
    }
}
