/*
 * Adapts a NestedScrollView to the platform ScrollFeedbackProvider. One provider is created for
 * the view, and both scroll-limit and scroll-progress events are passed to it unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackDelegate implements NestedScrollDelegate {

    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackDelegate(NestedScrollView view) {
        provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollLimit(int state, int x, int y, boolean isTopEdge) {
        provider.onScrollLimit(state, x, y, isTopEdge);
    }

    @Override
    public final void onScrollProgress(int state, int x, int y, int directed) {
        provider.onScrollProgress(state, x, y, directed);
    }
}
