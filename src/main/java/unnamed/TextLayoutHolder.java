/*
 * Packs styled text and its layout settings into one SubtitleCue, with the flags kept beside it.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLayoutHolder {
    public static final OrderingComparator defaultFormat = new OrderingComparator(3);
    public final SubtitleCue layoutParams;
    public final int flags;

    public TextLayoutHolder(SpannableStringBuilder spanned, Layout.Alignment alignment, float lineSpacingMultiplier, int lineSpacingAdd, float shadowRadius, int shadowColor, boolean shadowEnabled, int shadowDx, int flags) {
        // Without shadowEnabled, -16777216 replaces shadowDx; Integer.MIN_VALUE and -3.4028235E38f
        // (-Float.MAX_VALUE) fill the cue positions not taken from the arguments.
        int shadowDy = shadowEnabled ? shadowDx : -16777216;
        this.layoutParams = new SubtitleCue(spanned, alignment, null, null, lineSpacingMultiplier, 0, lineSpacingAdd, shadowRadius, shadowColor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, shadowEnabled, shadowDy, Integer.MIN_VALUE, 0.0f, 0);
        this.flags = flags;
    }
}
