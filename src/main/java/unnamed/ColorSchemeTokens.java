/*
 * Holds shared color-role keys and opacity levels for enabled and disabled states. The keys are
 * assigned once, in the static block, when the class loads.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ColorSchemeTokens {

    public static final ColorSchemeKeyTokens onPrimaryColorKey;

    public static final ColorSchemeKeyTokens onSurfaceColorKey;

    public static final ColorSchemeKeyTokens onSurfaceVariantColorKey;

    public static final ColorSchemeKeyTokens primaryColorKey;
    /**
     * Disabled containers are drawn at 10 percent alpha and disabled content at 38 percent,
     * compared with 1.0 for the normal state.
     */
    public static final float disabledContainerOpacity = 0.1f;
    public static final float disabledContentOpacity = 0.38f;
    public static final float fullOpacity = 1.0f;

    static {
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.Primary;
        primaryColorKey = colorSchemeKeyTokens;
        onPrimaryColorKey = ColorSchemeKeyTokens.OnPrimary;
        onSurfaceColorKey = ColorSchemeKeyTokens.OnSurface;
        onSurfaceVariantColorKey = ColorSchemeKeyTokens.OnSurfaceVariant;
    }
}
