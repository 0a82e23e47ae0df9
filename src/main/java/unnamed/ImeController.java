/*
 * Drives the soft keyboard through the view field, which is assigned after construction and may be
 * null, and both methods prefer the view's WindowInsetsController. Showing always runs the base
 * requestFocusSafely afterwards, while hiding falls back to the base hideKeyboard only when no
 * controller is available.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows and hides the soft keyboard (IME) for the attached view.
 */
public final class ImeController extends ItemClickListener {
    /**
     * While null, both methods skip the controller path entirely.
     */
    public View view;

    /**
     * Shows the IME through the view's WindowInsetsController, then defers to the base implementation.
     */
    @Override
    public final void requestFocusSafely() {
        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.isActive();
        }

        // getWindowInsetsController returns null when no controller is reachable, for instance for
        // a view without a window, and then the show request is skipped.
        WindowInsetsController wic = (view != null) ? view.getWindowInsetsController() : null;
        if (wic != null) {
            wic.show(WindowInsets.Type.ime());
        }

        super.requestFocusSafely();
    }

    @Override
    public final void hideKeyboard() {
        var wic = (view != null) ? view.getWindowInsetsController() : null;
        if (wic != null) {
            var imeVisible = new AtomicBoolean(false);
            var imeAnimationController = new ImeVisibilityListener(imeVisible);
            wic.addOnControllableInsetsChangedListener(imeAnimationController);
            // The listener may set the flag on registration; otherwise hide through the InputMethodManager.
            if (!imeVisible.get()) {
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before the controller hide, so it only observes the check
            // above.
            wic.removeOnControllableInsetsChangedListener(imeAnimationController);
            // The controller hide runs even when hideSoftInputFromWindow already ran.
            wic.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }
    public ImeController(Object composable, int anchorOffset) {
        super(composable, anchorOffset);
    }
}
