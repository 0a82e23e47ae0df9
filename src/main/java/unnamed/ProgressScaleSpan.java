/*
 * Span that holds a single progress scale value given at construction.
 */
package unnamed;

public final class ProgressScaleSpan extends SpanBase {
    public final int progressScale;

    public ProgressScaleSpan(int n) {
        this.progressScale = n;
    }
}
