package bellafen.editor.signature;

/** A touch point of a signature stroke with the time it was recorded (milliseconds). */
public class TimedPoint {
    public final float x;
    public final float y;
    public final long timestamp;

    public TimedPoint(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    /** The straight-line distance to another point. */
    public float distanceTo(TimedPoint other) {
        return (float) Math.hypot(other.x - x, other.y - y);
    }
}
