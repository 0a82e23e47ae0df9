/*
 * Immutable measurement result holding a width, a height, a map and the originating
 * LayoutCallback, each returned by its getter.
 */
package unnamed;

import java.util.Map;

public final class SizedMapResult implements LayoutMeasureResult {
    public final LayoutCallback source;
    public final int width;
    public final int height;
    public final Map map;

    public SizedMapResult(final int width, final int height, final Map map, final LayoutCallback source) {
        this.width = width;
        this.height = height;
        this.map = map;
        this.source = source;
    }

    /**
     * Holds nothing that needs freeing, so release does nothing.
     */
    @Override
    public final void release() {
    }

    @Override
    public Map getMap() {
        // Returns the constructor's map itself rather than a copy, so later changes to that map
        // are visible here.
        return this.map;
    }

    @Override
    public LayoutCallback getSource() {
        return this.source;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
