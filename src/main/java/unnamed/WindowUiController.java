/*
 * Controls the system bars and the soft keyboard of one window by setting and clearing the decor
 * view's system UI visibility bits, and window flags where they are needed. hide and show walk the
 * type mask one bit at a time: bit 1 is the status bar, bit 2 the navigation bar and bit 8 the
 * keyboard, handled through the delegate. Every flag change reads the current visibility and
 * rewrites it, so other bits are kept.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowUiController extends DisplayUtils {

    public final Window window;

    public final WrappedDelegate wrappedDelegate;

    public WindowUiController(Window window, WrappedDelegate appCompatDelegate) {
        super(22);
        this.window = window;
        this.wrappedDelegate = appCompatDelegate;
    }

    @Override
    public final void hide(int i) {
        // Visits each single bit from 1 to 512; for example, i = 3 sets both
        // SYSTEM_UI_FLAG_FULLSCREEN (4) and SYSTEM_UI_FLAG_HIDE_NAVIGATION (2), while bits other
        // than 1, 2 and 8 do nothing.
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                if (i2 == 1) {
                    addSystemUiFlags(4);
                } else if (i2 == 2) {
                    addSystemUiFlags(2);
                } else if (i2 == 8) {
                    ((ItemClickListener) this.wrappedDelegate.delegate).hideKeyboard();
                }
            }
        }
    }

    @Override
    public final boolean isAppearanceLightStatusBars() {
        // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status bar icons.
        if ((this.window.getDecorView().getSystemUiVisibility() & 8192) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean light) {
        if (light) {
            Window window = this.window;
            // The light status bar flag only takes effect once FLAG_TRANSLUCENT_STATUS is cleared
            // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        clearSystemUiFlags(8192);
    }

    @Override
    public final void useSwipeBehavior() {
        // Stores 2 under a fixed tag key, then swaps SYSTEM_UI_FLAG_IMMERSIVE (2048) for
        // IMMERSIVE_STICKY (4096), so a swipe shows the bars only briefly.
        this.window.getDecorView().setTag(356039078, 2);
        clearSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }

    @Override
    public final void show(int i) {
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                if (i2 == 1) {
                    clearSystemUiFlags(4);
                    // FLAG_FULLSCREEN (1024) can hide the status bar on its own, so it is cleared
                    // too.
                    this.window.clearFlags(1024);
                } else if (i2 == 2) {
                    clearSystemUiFlags(2);
                } else if (i2 == 8) {
                    ((ItemClickListener) this.wrappedDelegate.delegate).requestFocusSafely();
                }
            }
        }
    }

    public final void addSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
    }

    public final void clearSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility((~i) & decorView.getSystemUiVisibility());
    }
}
