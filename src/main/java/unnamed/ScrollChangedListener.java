/*
 * Scroll listener that forwards each scroll change to its view, with kind choosing the call. Kind
 * 0 calls D on the view as a Material Slider; any other kind passes it to the static b of view
 * class d. The view's type must match the kind, or the cast throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final int kind;
    public final View view;
    
    public ScrollChangedListener(final View view, final int kind) {
        this.kind = kind;
        this.view = view;
    }
    
    @Override
    public final void onScrollChanged() {
        switch (this.kind) {
            default: {
                com.vungle.ads.internal.ui.view.d.b((com.vungle.ads.internal.ui.view.d)this.view);
                break;
            }
            case 0: {
                ((Slider)this.view).D();
                break;
            }
        }
    }
}
