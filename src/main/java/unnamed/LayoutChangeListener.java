/*
 * Callback that receives a LayoutInfo with its four edge coordinates.
 */
package unnamed;

public interface LayoutChangeListener {
    void onLayoutChange(LayoutInfo info, int left, int top, int right, int bottom);
}
