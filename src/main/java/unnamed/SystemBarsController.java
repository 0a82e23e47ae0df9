/*
 * Sets and reads the light system bar appearance flags and the swipe behaviour of the wrapped
 * insets controller.
 */
package unnamed;

import android.view.Window;

public final class SystemBarsController extends InsetsControllerBase {
    public SystemBarsController(Window window, InsetsOwner insetsController) {
        super(window, insetsController);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        // The second argument is the mask, so only flag 8 changes. Passing 0 clears it, and
        // isLightStatusBars reads the same flag back.
        controller.setSystemBarsAppearance(z ? 8 : 0, 8);
    }

    @Override
    public final boolean isLightStatusBars() {
        return (controller.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        // Same pattern with flag 16 for the navigation bars.
        controller.setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    @Override
    public final void setTransientBarsBySwipe() {
        controller.setSystemBarsBehavior(2);
    }
}
