/*
 * Adapts inset and bar-appearance requests for a window. show and hide split the value 8 off to a
 * KeyboardController reached through callbacks.delegate and pass the remaining types to the
 * platform WindowInsetsController. The appearance and behavior methods edit the decor view's
 * system-UI visibility bits when a window is held; otherwise they use the insets controller's
 * appearance masks and behavior setting. clearSystemUiFlags is the shared bit-clearing step.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerImpl extends DisplayUtils {
    public final WindowInsetsController insetsController;
    public final WrappedDelegate callbacks;
    public final Window window;

    public WindowInsetsControllerImpl(final Window window, final WrappedDelegate callbacks) {
        super(22);
        // Requires a non-null window, since getInsetsController is called on it immediately.
        insetsController = window.getInsetsController();
        this.callbacks = callbacks;
        this.window = window;
    }

    @Override
    public final void show(int types) {
        // bit 8 goes to the keyboard controller, the rest to the insets controller
        if ((types & 8) != 0) {
            ((KeyboardController) callbacks.delegate).requestFocusSafely();
        }
        // Masking off 8 keeps it from the platform controller: for types 9, the keyboard is
        // requested and type 1 is shown here.
        insetsController.show(types & ~8);
    }

    @Override
    public final void hide(int types) {
        if ((types & 8) != 0) {
            ((KeyboardController) callbacks.delegate).hideKeyboard();
        }
        insetsController.hide(types & ~8);
    }

    @Override
    public boolean isLightStatusBars() {
        if (window != null) {
            // Reads the light status-bar state from bit 0x2000 of the decor view's visibility
            // flags rather than from the insets controller.
            return (window.getDecorView().getSystemUiVisibility() & 0x2000) != 0;
        } else {
            insetsController.setSystemBarsAppearance(0, 0);
            return (insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
        }
    }

    @Override
    public void setLightStatusBars(boolean isDarkIcon) {
        if (window != null) {
            if (isDarkIcon) {
                final View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            } else {
                clearSystemUiFlags(0x2000);
            }
        } else {
            final int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            if (isDarkIcon) {
                // Passing the mask as both value and mask sets just that appearance bit; a zero
                // value with the same mask clears it and leaves other bits alone.
                insetsController.setSystemBarsAppearance(mask, mask);
            } else {
                insetsController.setSystemBarsAppearance(0, mask);
            }
        }
    }

    @Override
    public void setLightNavigationBars(boolean isDarkIcon) {
        if (window != null) {
            if (isDarkIcon) {
                final View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
            } else {
                clearSystemUiFlags(0x10);
            }
        } else {
            final int mask = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            if (isDarkIcon) {
                insetsController.setSystemBarsAppearance(mask, mask);
            } else {
                insetsController.setSystemBarsAppearance(0, mask);
            }
        }
    }

    @Override
    public void setTransientBehavior() {
        if (window != null) {
            // remembers the chosen behavior on the decor view
            window.getDecorView().setTag(356039078, Integer.valueOf(2));
            // Clearing 2048 before setting 0x1000 leaves only the latter of the two set: a
            // visibility of 0x0800 becomes 0, then 0x1000.
            clearSystemUiFlags(2048);
            final View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x1000);
        } else {
            insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    public final void clearSystemUiFlags(final int flags) {
        final View decorView = window.getDecorView();
        // Example: flags 0x2000 on a visibility of 0x2010 leave 0x0010.
        decorView.setSystemUiVisibility((~flags) & decorView.getSystemUiVisibility());
    }
}
