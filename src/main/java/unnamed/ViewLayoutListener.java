/*
 * After each global layout pass runs one action on the held view, chosen by kind: kind 0 casts it
 * to Slider and calls D, any other kind passes it to d.a.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;

    public ViewLayoutListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
                ((Slider) view).D();
                break;
            default:
                com.vungle.ads.internal.ui.view.d.a((com.vungle.ads.internal.ui.view.d) view);
                break;
        }
    }
}
