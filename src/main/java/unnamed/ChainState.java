/*
 * Mutable record for one chain. The anchor, style and orientation are fixed at construction. Other
 * code fills in the first and last index, the boundary references, the weight and the four pinned
 * flags. bottom, baseline and center start as null, and weight starts at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainState {

    public final c82 anchor;
    public ArrayList chain;
    public final int chainStyle;
    public int firstIndex;
    public int lastIndex;
    public c82 left;
    public c82 right;
    public c82 top;
    public c82 bottom = null;
    public c82 baseline = null;
    public c82 center = null;
    public float weight = 0.0f;
    public boolean leftPinned = false;
    public boolean topPinned = false;
    public boolean rightPinned = false;
    public boolean bottomPinned = false;
    public final boolean vertical;

    public ChainState(c82 anchor, int chainStyle, boolean vertical) {
        this.anchor = anchor;
        this.chainStyle = chainStyle;
        this.vertical = vertical;
    }
}
