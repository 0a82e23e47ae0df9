/*
 * Forces each line of a span to an exact pixel height by rewriting the font's ascent and descent
 * in chooseHeight. The gap between the wanted height and the font's own height is split above and
 * below the text by topRatio. Middle lines get the split edges. The first line takes the adjusted
 * ascent and the last line takes the adjusted descent, so alignTop and alignBottom can trim the
 * outer edges back to the font.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class AdaptiveLineHeightSpan implements LineHeightSpan
{
    public final float lineHeight;
    public final int lastLine;
    public final boolean alignTop;
    public final boolean alignBottom;
    public final float topRatio;
    public final int alignment;
    /**
     * Integer.MIN_VALUE in these fields means the split has not been computed yet; chooseHeight
     * tests adjustedAscent for it.
     */
    public int adjustedAscent;
    public int originalAscent;
    public int originalDescent;
    public int adjustedDescent;
    public int ascentExtra;
    public int descentExtra;

    public AdaptiveLineHeightSpan(final float lineHeight, final int lastLine, final boolean alignTop, final boolean alignBottom, final float topRatio, final int alignment) {
        this.lineHeight = lineHeight;
        this.lastLine = lastLine;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.alignment = alignment;
        this.adjustedAscent = Integer.MIN_VALUE;
        this.originalAscent = Integer.MIN_VALUE;
        this.originalDescent = Integer.MIN_VALUE;
        this.adjustedDescent = Integer.MIN_VALUE;
        // -1 asks chooseHeight to derive the ratio from the font's ascent share; any other value
        // outside 0..1 is passed to Preconditions2.reportInvalid.
        if (0.0f <= topRatio && topRatio <= 1.0f || topRatio == -1.0f) {
            return;
        }
        Preconditions2.reportInvalid("topRatio should be in [0..1] range or -1");
    }

    @Override
    public final void chooseHeight(final CharSequence charSequence, final int n, final int n2, final int n3, final int n4, final Paint.FontMetricsInt fontMetricsInt) {
        final int descent = fontMetricsInt.descent;
        final int ascent = fontMetricsInt.ascent;
        if (descent - ascent <= 0) {
            return;
        }
        // Lines are recognised by offsets: start 0 is the first line, and an end equal to the
        // lastLine field is the last.
        final boolean firstLine = n == 0;
        final boolean lastLine = n2 == this.lastLine;
        final int alignment = this.alignment;
        final boolean alignBottom = this.alignBottom;
        // Single-line text trimmed on both sides keeps the font metrics unless alignment is 2.
        if (firstLine && lastLine && this.alignTop) {
            if (alignBottom) {
                if (alignment != 2) {
                    return;
                }
            }
        }
        // Metrics are computed once and reused for every line of the span.
        if (this.adjustedAscent == Integer.MIN_VALUE) {
            final int v = (int)(float)Math.ceil(this.lineHeight);
            // This is the gap between the wanted height and the font's height; it is negative when
            // the line must shrink.
            final int n5 = v - (descent - ascent);
            // Alignment 1 never shrinks a line: it keeps the font metrics and adds no extras.
            if (alignment == 1 && n5 <= 0) {
                this.originalAscent = fontMetricsInt.ascent;
                final int descent2 = fontMetricsInt.descent;
                this.originalDescent = descent2;
                this.adjustedAscent = fontMetricsInt.ascent;
                this.adjustedDescent = descent2;
                this.ascentExtra = 0;
                this.descentExtra = 0;
            }
            else {
                float n6 = this.topRatio;
                if (n6 == -1.0f) {
                    n6 = Math.abs((float)fontMetricsInt.ascent) / (fontMetricsInt.descent - fontMetricsInt.ascent);
                }
                int n7;
                if (n5 <= 0) {
                    n7 = (int)(float)Math.ceil(n6 * n5);
                }
                else {
                    // Example: with ascent -20, descent 5, lineHeight 35 and topRatio -1, the
                    // ratio is 0.8 and the gap is 10, so the descent share is ceil(0.2 * 10) = 2.
                    n7 = (int)(float)Math.ceil((1.0f - n6) * n5);
                }
                final int descent3 = fontMetricsInt.descent;
                // The descent grows by n7 and the ascent takes the rest, so a middle line is
                // exactly v tall. In the example, originalAscent = 2 + 5 - 35 = -28 and
                // originalDescent = 7.
                final int originalAscent = n7 + descent3 - v;
                this.originalAscent = originalAscent;
                this.originalDescent = v + originalAscent;
                // alignTop keeps the font ascent on the first line and alignBottom keeps the font
                // descent on the last. The extras record what was added: 8 and 2 in the example
                // when neither flag is set.
                if (alignment == 0 || n5 >= 0) {
                    int n8;
                    if (this.alignTop) {
                        n8 = fontMetricsInt.ascent;
                    }
                    else {
                        n8 = originalAscent;
                    }
                    this.adjustedAscent = n8;
                    int n9;
                    if (this.alignBottom) {
                        n9 = descent3;
                    }
                    else {
                        n9 = v + originalAscent;
                    }
                    this.adjustedDescent = n9;
                    this.ascentExtra = fontMetricsInt.ascent - n8;
                    this.descentExtra = n9 - descent3;
                }
                else if (alignment == 2) {
                    final int ascent2 = fontMetricsInt.ascent;
                    final int n10 = originalAscent;
                    int n11;
                    if (this.alignTop) {
                        n11 = Math.max(ascent2, n10);
                    }
                    else {
                        n11 = Math.min(ascent2, n10);
                    }
                    this.adjustedAscent = n11;
                    final int descent4 = fontMetricsInt.descent;
                    final int originalDescent2 = this.originalDescent;
                    int n12;
                    if (this.alignBottom) {
                        n12 = Math.min(descent4, originalDescent2);
                    }
                    else {
                        n12 = Math.max(descent4, originalDescent2);
                    }
                    this.adjustedDescent = n12;
                    this.descentExtra = (this.ascentExtra = 0);
                }
            }
        }
        int adjustedAscent;
        if (firstLine) {
            adjustedAscent = this.adjustedAscent;
        }
        else {
            adjustedAscent = this.originalAscent;
        }
        fontMetricsInt.ascent = adjustedAscent;
        int adjustedDescent;
        if (lastLine) {
            adjustedDescent = this.adjustedDescent;
        }
        else {
            adjustedDescent = this.originalDescent;
        }
        fontMetricsInt.descent = adjustedDescent;
    }
}
