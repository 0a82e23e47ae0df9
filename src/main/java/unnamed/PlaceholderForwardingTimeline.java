/*
 * Wraps a timeline and marks every period and window it returns as a placeholder, after the
 * delegate has filled them.
 */
package unnamed;

public final class PlaceholderForwardingTimeline extends DelegatingTimeline {
    public PlaceholderForwardingTimeline(final MediaTimeline timeline) {
        super(timeline);
    }

    @Override
    public final TimelinePeriod getPeriod(final int index, final TimelinePeriod period, final boolean flag) {
        // The delegate fills the object first, and the flag is set afterwards so the delegate's
        // values cannot overwrite it.
        super.getPeriod(index, period, flag);
        period.isPlaceholder = true;
        return period;
    }

    @Override
    public final TimelineWindow getWindow(final int index, final TimelineWindow window, final long offset) {
        super.getWindow(index, window, offset);
        window.isPlaceholder = true;
        return window;
    }
}
