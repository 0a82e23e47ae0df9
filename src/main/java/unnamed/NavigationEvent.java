/*
 * Immutable holder of five sample values with value equality: equals compares every field,
 * hashCode folds all five in, and toString prints them in the order touchX, touchY, progress,
 * swipeEdge, frameTimeMillis.
 */
package unnamed;

public final class NavigationEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    /**
     * Parameter order differs from field order: progress comes first and swipeEdge fourth, so
     * positional callers must follow this signature.
     */
    public NavigationEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        return this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge && this.frameTimeMillis == navigationEvent.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.touchX) * 31;
        // Folds touchX, touchY, progress, swipeEdge and frameTimeMillis in that order with
        // multiplier 31, so each field equals compares also feeds the hash.
        return Long.hashCode(this.frameTimeMillis) + (Integer.hashCode(this.swipeEdge) + StringFormatter.hashFloat(this.progress, StringFormatter.hashFloat(this.touchY, hash, 31), 31)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        return sb.append(this.frameTimeMillis).append(')').toString();
    }
}
