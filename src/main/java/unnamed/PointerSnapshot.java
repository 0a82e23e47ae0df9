package unnamed;

import java.util.ArrayDeque;

/**
 * How the pointers moved since the gesture's last checkpoint (TouchInput.isFirst), in the
 * TouchInput's coordinates: the move of the pointers' centre, the scale and rotation of the line
 * between two pointers (or between the pointer and the reference point), and the change of its
 * length. A one-pointer gesture without a reference point only moves (scale 1, rotation 0).
 */
public final class PointerSnapshot {
    private static final ArrayDeque<PointerSnapshot> POOL = new ArrayDeque<>();

    public float dx;
    public float dy;
    public float scale = 1f;
    /** Degrees, clockwise on screen as in Matrix.setRotate. */
    public float rotation;
    public float sizeDelta;

    public static PointerSnapshot obtain() {
        synchronized (POOL) {
            PointerSnapshot snapshot = POOL.poll();
            return snapshot != null ? snapshot : new PointerSnapshot();
        }
    }

    public void recycle() {
        dx = 0f;
        dy = 0f;
        scale = 1f;
        rotation = 0f;
        sizeDelta = 0f;
        synchronized (POOL) {
            if (POOL.size() < 8) {
                POOL.push(this);
            }
        }
    }
}
