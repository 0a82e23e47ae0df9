package unnamed;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.view.MotionEvent;

/**
 * A touch event of the editor with its first two pointers mapped into a layer's coordinates (the
 * image, for the layer container). The gesture's start is kept from event to event: it is taken
 * again at every checkpoint (a finger goes down or up), so the deltas of snapshot() always
 * describe the current set of fingers.
 */
public final class TouchInput {
    /** Identity: the pointers stay in the view's own coordinates. */
    public static final Matrix defaultConfig = new Matrix();

    private static final long TAP_TIMEOUT_MS = 300;
    private static final float TAP_SLOP_DP = 10f;

    // Start of the current gesture, in screen (view) coordinates.
    private static final float[] startScreen = new float[4];
    private static int startCount;
    private static long gestureDownTime = -1;
    private static float maxMoveScreen;

    /** The event as the view received it. */
    public MotionEvent event;
    /** True when this event starts the gesture or changes its fingers; deltas restart here. */
    public boolean isFirst;
    /** True on the last finger's up when the gesture stayed short and in place (a tap). */
    public boolean isTap;

    private final Matrix toLocal = new Matrix();
    private final float[] current = new float[4];
    private final float[] start = new float[4];
    private int count;
    private boolean hasReference;
    private float referenceX;
    private float referenceY;

    /**
     * @param matrix  maps local coordinates to the view's (the view transform), or, when
     *                localMatrix is true, the view's coordinates to local ones
     */
    public static TouchInput obtain(MotionEvent event, Matrix matrix, boolean localMatrix) {
        TouchInput input = new TouchInput();
        input.event = event;
        if (localMatrix) {
            input.toLocal.set(matrix);
        } else {
            matrix.invert(input.toLocal);
        }
        int action = event.getActionMasked();
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int pointers = Math.min(event.getPointerCount(), 2);
        input.count = pointers;
        for (int i = 0; i < pointers; i++) {
            input.current[i * 2] = event.getX(i);
            input.current[i * 2 + 1] = event.getY(i);
        }
        boolean checkpoint = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP || event.getDownTime() != gestureDownTime
                || pointers != startCount;
        if (checkpoint) {
            if (event.getDownTime() != gestureDownTime) {
                maxMoveScreen = 0f;
            }
            gestureDownTime = event.getDownTime();
            // The lifting finger leaves the gesture, so the new start holds the remaining ones.
            startCount = 0;
            for (int i = 0; i < event.getPointerCount() && startCount < 2; i++) {
                if (i == lifted) {
                    continue;
                }
                startScreen[startCount * 2] = event.getX(i);
                startScreen[startCount * 2 + 1] = event.getY(i);
                startCount++;
            }
        } else {
            float moved = (float) Math.hypot(input.current[0] - startScreen[0], input.current[1] - startScreen[1]);
            maxMoveScreen = Math.max(maxMoveScreen, moved);
        }
        input.isFirst = checkpoint;
        input.isTap = action == MotionEvent.ACTION_UP
                && event.getEventTime() - event.getDownTime() <= TAP_TIMEOUT_MS
                && maxMoveScreen <= TAP_SLOP_DP * Resources.getSystem().getDisplayMetrics().density;
        System.arraycopy(startScreen, 0, input.start, 0, 4);
        input.toLocal.mapPoints(input.current, 0, input.current, 0, pointers);
        input.toLocal.mapPoints(input.start, 0, input.start, 0, 2);
        return input;
    }

    /** The current pointers, local coordinates: x0, y0 and, with two fingers, x1, y1. */
    public float[] points() {
        float[] out = new float[count * 2];
        points(out);
        return out;
    }

    public void points(float[] out) {
        System.arraycopy(current, 0, out, 0, Math.min(out.length, count * 2));
    }

    /** The pointers where the gesture started (at the last checkpoint), local coordinates. */
    public float[] startPoints() {
        float[] out = new float[Math.max(startCount, 1) * 2];
        System.arraycopy(start, 0, out, 0, out.length);
        return out;
    }

    /**
     * Fixes the point the fingers scale and rotate about (local coordinates): one finger then turns
     * and sizes around it, as a second finger held still would.
     */
    public void setReference(float x, float y) {
        hasReference = true;
        referenceX = x;
        referenceY = y;
    }

    public PointerSnapshot snapshot() {
        PointerSnapshot snapshot = PointerSnapshot.obtain();
        if (hasReference) {
            // The reference does not move, so the centre stays and only the finger's line counts.
            fillTurn(snapshot, referenceX, referenceY, start[0], start[1], referenceX, referenceY, current[0], current[1]);
        } else if (count >= 2 && startCount >= 2) {
            snapshot.dx = (current[0] + current[2]) / 2f - (start[0] + start[2]) / 2f;
            snapshot.dy = (current[1] + current[3]) / 2f - (start[1] + start[3]) / 2f;
            fillTurn(snapshot, start[0], start[1], start[2], start[3], current[0], current[1], current[2], current[3]);
        } else {
            snapshot.dx = current[0] - start[0];
            snapshot.dy = current[1] - start[1];
        }
        return snapshot;
    }

    private static void fillTurn(PointerSnapshot snapshot, float sx0, float sy0, float sx1, float sy1,
                                 float cx0, float cy0, float cx1, float cy1) {
        float startLength = (float) Math.hypot(sx1 - sx0, sy1 - sy0);
        float currentLength = (float) Math.hypot(cx1 - cx0, cy1 - cy0);
        snapshot.sizeDelta = currentLength - startLength;
        snapshot.scale = startLength > 0f ? currentLength / startLength : 1f;
        double turn = Math.toDegrees(Math.atan2(cy1 - cy0, cx1 - cx0) - Math.atan2(sy1 - sy0, sx1 - sx0));
        // Keeps the turn in -180..180 so crossing the axis does not flip the layer.
        snapshot.rotation = (float) (((turn + 540.0) % 360.0) - 180.0);
    }

    /** Kept for callers that hand the input back when done; nothing is pooled. */
    public void recycle() {
        event = null;
    }
}
