/*
 * Controls system bar appearance through insetsController bit flags: 16 for the navigation bar
 * methods and 8 for the status bar one.
 */
package unnamed;

import android.view.Window;

public final class SystemBarsControllerApi30 extends WindowInsetsHelper {
    public SystemBarsControllerApi30(Window window, PhysicsState physicsState) {
        super(window, physicsState);
    }

    @Override
    public final boolean isLightNavigationBars() {
        return (insetsController.getSystemBarsAppearance() & 16) != 0;
    }

    @Override
    public final void setBehaviorSwipeTransient() {
        insetsController.setSystemBarsBehavior(2);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        // The second argument is the mask, so only bit 16 changes and the other appearance bits
        // keep their values.
        insetsController.setSystemBarsAppearance(z ? 16 : 0, 16);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        insetsController.setSystemBarsAppearance(z ? 8 : 0, 8);
    }
}
