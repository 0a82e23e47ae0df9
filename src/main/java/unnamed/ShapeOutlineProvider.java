/*
 * Outline shape whose outline is the path currently held in a shape holder's observable state.
 * Size, layout direction and density are ignored, so each call returns a GenericOutline of that
 * path as read at call time.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ShapeOutlineProvider implements OutlineShape {
    public final AnimatedShapeHolder shapeState;

    public ShapeOutlineProvider(AnimatedShapeHolder shapeState) {
        this.shapeState = shapeState;
    }

    @Override
    public final ShapeOutline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, ScreenDensity density) {
        return new GenericOutline((OutlinePath) ((ObservableState) shapeState.pathState).getValue());
    }
}
