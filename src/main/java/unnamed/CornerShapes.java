/*
 * Exposes the Material 3 full-corner shape token as a static constant.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class CornerShapes
{
    public static final ShapeKeyTokens CORNER_FULL_SHAPE;
    
    static {
        CORNER_FULL_SHAPE = ShapeKeyTokens.CornerFull;
    }
}
