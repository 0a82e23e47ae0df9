/*
 * Static style constants: the OutlineVariant color-scheme token and a stroke width of 1.0.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ColorConstants {
    public static final ColorSchemeKeyTokens outlineVariant;
    public static final float defaultStrokeWidth;

    static {
        outlineVariant = ColorSchemeKeyTokens.OutlineVariant;
        defaultStrokeWidth = (float) 1.0d;
    }
}
