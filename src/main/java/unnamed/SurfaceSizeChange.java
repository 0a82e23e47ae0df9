/*
 * Event that passes its stored width and height to a PlayerListener's onSurfaceSizeChanged. invoke
 * casts its argument, so any other object throws ClassCastException.
 */
package unnamed;

public final class SurfaceSizeChange implements ListenerEvent {
  public final int width;
  public final int height;

  public SurfaceSizeChange(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public void invoke(Object it) {
    ((PlayerListener) it).onSurfaceSizeChanged(width, height);
  }
}
