/*
 * The result of a layout, giving its size and attributes and a dispose step; it has no fallback
 * callback unless an implementation overrides getFallback.
 */
package unnamed;

import java.util.Map;

public interface LayoutResult {
    void dispose();

    Map getAttributes();

    default ResultCallback getFallback() {
        return null;
    }

    int getHeight();

    int getWidth();
}
