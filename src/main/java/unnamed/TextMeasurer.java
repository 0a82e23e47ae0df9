/*
 * Measures how wide a text wants to be for a given paint and direction. getDesiredWidth first uses
 * getMetrics to see whether the text fits BoringLayout's single-line fast path. If it does not, it
 * measures getStrippedText with Layout.getDesiredWidth. Each step stores its answer in a field, so
 * repeated calls reuse it. Later changes to the paint's settings are not reflected once a value is
 * cached.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextMeasurer {
    public final CharSequence text;
    public final TextPaint paint;
    public final int textDirection;
    public CharSequence strippedText;
    /**
     * Null is a valid cached answer, meaning the text is not boring. metricsComputed is therefore
     * the only sign that this field has been filled.
     */
    public BoringLayout.Metrics metrics;
    /**
     * Holds the cached desired width. NaN means getDesiredWidth has not run yet.
     */
    public float maxWidth;
    public float minWidth;
    public boolean metricsComputed;
    public TextMeasurer(final CharSequence text, final TextPaint paint, final int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = textDirection;
        this.maxWidth = Float.NaN;
        this.minWidth = Float.NaN;
    }
    public final BoringLayout.Metrics getMetrics() {
        // Metrics are computed only on the first call. Later calls return the stored value, even
        // when it is null.
        if (!this.metricsComputed) {
            final TextDirectionHeuristic heuristic = TextDirectionUtil.getHeuristic(this.textDirection);
            final int sdkInt = Build.VERSION.SDK_INT;
            final CharSequence text = this.text;
            final TextPaint paint = this.paint;
            BoringLayout.Metrics metrics;
            // From API 33, ApiCompat.isBoringText receives the direction heuristic. Below that,
            // only text the heuristic does not judge right-to-left reaches BoringLayout.isBoring.
            // Right-to-left text gets null, which forces full measurement.
            if (sdkInt >= 33) {
                metrics = ApiCompat.isBoringText(text, paint, heuristic);
            }
            else if (!heuristic.isRtl(text, 0, text.length())) {
                metrics = BoringLayout.isBoring(text, paint, (BoringLayout.Metrics)null);
            }
            else {
                metrics = null;
            }
            this.metrics = metrics;
            this.metricsComputed = true;
        }
        return this.metrics;
    }
    // the text without spans that don't affect metrics, computed once
    public final CharSequence getStrippedText() {
        CharSequence stripped;
        final CharSequence cached = stripped = this.strippedText;
        // A non-null cache returns at once. Plain strings and text without CharacterStyle spans
        // are cached as the same object.
        if (cached == null) {
            CharSequence candidate;
            final CharSequence text = candidate = this.text;
            if (text instanceof Spanned) {
                candidate = text;
                if (SpanUtils.hasSpan((Spanned)text, CharacterStyle.class)) {
                    final int length = text.length();
                    final CharacterStyle[] spans = ((Spanned)text).getSpans(0, length, CharacterStyle.class);
                    if (spans == null || spans.length == 0) {
                        candidate = text;
                    }
                    else {
                        final int spanCount = spans.length;
                        int i = 0;
                        CharSequence spannableString = null;
                        while (true) {
                            candidate = text;
                            if (i >= spanCount) {
                                break;
                            }
                            final CharacterStyle characterStyle = spans[i];
                            // Only spans that cannot change metrics are dropped. The
                            // SpannableString copy is made at the first such span, so the caller's
                            // text is never modified.
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                if (spannableString == null) {
                                    spannableString = new SpannableString(text);
                                }
                                ((SpannableString)spannableString).removeSpan((Object)characterStyle);
                            }
                            ++i;
                        }
                        // If every span affects metrics, no copy was made and the original text is
                        // cached.
                        if (spannableString != null) {
                            candidate = spannableString;
                        }
                    }
                }
            }
            this.strippedText = candidate;
            stripped = candidate;
        }
        return stripped;
    }
    public final float getDesiredWidth() {
        // A cached width is returned as is, so the metrics and stripped text are consulted only
        // once.
        if (!Float.isNaN(this.maxWidth)) {
            return this.maxWidth;
        }
        final BoringLayout.Metrics metrics = this.getMetrics();
        float width;
        if (metrics != null) {
            width = (float)metrics.width;
        }
        else {
            // -1 marks that there are no boring metrics, which triggers the full measurement
            // below.
            width = -1.0f;
        }
        float desiredWidth = width;
        if (width < 0.0f) {
            // The width is rounded up to a whole pixel, for example 10.2 becomes 11.
            desiredWidth = (float)Math.ceil(Layout.getDesiredWidth(this.getStrippedText(), 0, this.getStrippedText().length(), this.paint));
        }
        if (desiredWidth != 0.0f) {
            final CharSequence charSequence = this.text;
            // Kerning or spacing spans, or any non-zero letter spacing, add half a pixel, so 11
            // becomes 11.5. Zero-width text never gets this extra.
            if ((charSequence instanceof Spanned && (SpanUtils.hasSpan((Spanned)charSequence, KerningSpan.class) || SpanUtils.hasSpan((Spanned)charSequence, SpacingSpan.class))) || this.paint.getLetterSpacing() != 0.0f) {
                desiredWidth += 0.5f;
            }
        }
        return this.maxWidth = desiredWidth;
    }
}
