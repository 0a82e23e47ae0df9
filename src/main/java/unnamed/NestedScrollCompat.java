/*
 * Chooses a scroll delegate once, at construction: ScrollFeedbackDelegate on SDK 35 or newer,
 * otherwise SubtitleFactoryStub.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollCompat {

    public final NestedScrollDelegate scrollDelegate;

    public NestedScrollCompat(NestedScrollView view) {
        if (Build.VERSION.SDK_INT >= 35) {
            scrollDelegate = new ScrollFeedbackDelegate(view);
        } else {
            scrollDelegate = new SubtitleFactoryStub();
        }
    }

}
