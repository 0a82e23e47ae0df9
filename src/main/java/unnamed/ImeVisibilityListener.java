/*
 * Mirrors into a shared AtomicBoolean whether the reported controllable inset types include bit 8,
 * so other code can read it without locking.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int types) {
        // E.g. types 9 gives true, types 1 gives false.
        boolean isVisible = (types & 8) != 0;

        imeVisible.set(isVisible);
    }
}
