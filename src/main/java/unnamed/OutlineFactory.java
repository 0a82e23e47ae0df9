/*
 * Single-method contract that builds a ShapeOutline from a packed size, layout direction and
 * density.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface OutlineFactory {
    ShapeOutline createOutline_Pq9zytI(final long size, final LayoutDirection layoutDirection, final ScreenDensity density);
}
