/*
 * Holds the parameters of one animation: history, child list, target, mode, style, gesture, bounds
 * and the integers and floats that two linear mappings read. putInFreeSlot fills the child list,
 * copyFrom shares one state's objects with another, and mapToX and alphaAt turn a step index into
 * a position and an alpha.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Stack;

public final class AnimationState {

    public Stack history;
    public int index;
    public ArrayList children;
    public AnimationTarget target;
    public AnimationMode mode;
    public int offset;
    public int limit;
    public AnimationStyle style;
    public int count;
    public int origin;
    public int base;
    public GestureInfo gesture;
    public int divisor;
    public int span;
    public float scale;
    public float opacity;
    public PageMargins startBounds;
    public PageMargins endBounds;

    /**
     * Reuses the first null slot before growing the list, so with children [a, null, b] the child
     * goes to index 1 and the size stays 3.
     */
    public final void putInFreeSlot(ChildNode child) {
        for (int i = 0; i < this.children.size(); i++) {
            if (this.children.get(i) == null) {
                this.children.set(i, child);
                return;
            }
        }
        this.children.add(child);
    }

    /**
     * Copies references, not contents, so both states then share one history stack, one child list
     * and one set of bounds objects, and changes made through either are seen by both.
     */
    public final void copyFrom(AnimationState other) {
        this.history = other.history;
        this.children = other.children;
        this.target = other.target;
        this.mode = other.mode;
        this.style = other.style;
        this.gesture = other.gesture;
        this.startBounds = other.startBounds;
        this.endBounds = other.endBounds;
        this.index = other.index;
        this.offset = other.offset;
        this.limit = other.limit;
        this.count = other.count;
        this.origin = other.origin;
        this.base = other.base;
        this.divisor = other.divisor;
        this.span = other.span;
        this.scale = other.scale;
        this.opacity = other.opacity;
    }

    /**
     * Float division, so origin 10, scale 2 and divisor 4 give i = 14 mapped to (4 × 2) / 4 = 2.0;
     * a divisor of 0 yields infinity or NaN, not an exception.
     */
    public final float mapToX(int i) {
        return (((float) i - this.origin) * this.scale) / this.divisor;
    }

    /**
     * Falls linearly from opacity at i = base to 0 at i = base + span, with no clamping: base 0,
     * span 10 and opacity 0.5 give 0.3 at i = 4 and a negative value past i = 10.
     */
    public final float alphaAt(int i) {
        return (1.0f - (((float) i - this.base) / this.span)) * this.opacity;
    }

    public AnimationState() {
    }
}
