/*
 * Builds a PathOutline from the source's current path state on every call; size, layout direction
 * and density are not used.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ShapeOutlineAdapter implements ShapeFactory {
  public final PathShapeHolder source;

  public ShapeOutlineAdapter(PathShapeHolder source) {
    this.source = source;
  }

  @Override
  public final OutlineShape createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, ScreenDensity density) {
    return new PathOutline((OutlinePath) ((ValueState) this.source.pathState).getValue());
  }
}
