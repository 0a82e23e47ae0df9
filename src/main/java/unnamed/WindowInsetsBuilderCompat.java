/*
 * Builds InsetsCompat on top of the platform WindowInsets.Builder. Each setter converts EdgeInsets
 * to platform insets and forwards them. build wraps the platform result, then copies into it the
 * overridden insets and the visibility and appearance state kept by the base builder.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderCompat extends InsetsBuilderImpl {
    public final WindowInsets.Builder platformBuilder;

    public WindowInsetsBuilderCompat() {
        this.platformBuilder = new WindowInsets.Builder();
    }

    public WindowInsetsBuilderCompat(InsetsCompat insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        // Starts from the given insets in platform form, or from an empty builder when they have
        // none.
        this.platformBuilder = platformInsets != null
                ? new WindowInsets.Builder(platformInsets)
                : new WindowInsets.Builder();
    }

    @Override
    public void setMandatorySystemGestureInsets(EdgeInsets insets) {
        this.platformBuilder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(EdgeInsets insets) {
        this.platformBuilder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(EdgeInsets insets) {
        this.platformBuilder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets insets) {
        this.platformBuilder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(EdgeInsets insets) {
        this.platformBuilder.setTappableElementInsets(insets.toPlatformInsets());
    }

    @Override
    public InsetsCompat build() {
        // Runs before the platform build, so whatever it applies to the builder is part of the
        // result.
        applyInsetTypes();
        InsetsCompat insets = InsetsCompat.forView(null, this.platformBuilder.build());
        EdgeInsets[] self = this.overriddenInsets;
        InsetsImpl raw = insets.impl;
        raw.setOverriddenInsets(self);
        // The result is not tied to any window: forView got null and the root insets are cleared.
        raw.setRootWindowInsets(null);
        raw.setVisibilityState(this.visibilityState);
        raw.setAppearanceState(this.appearanceState);
        return insets;
    }
}
