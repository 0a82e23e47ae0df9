package unnamed;

import android.graphics.PointF;

/**
 * A 2D vector (a PointF).
 */
public class Vector2D extends PointF {

    public Vector2D(float x, float y) {
        super(x, y);
    }

    /**
     * The angle in degrees that turns the direction of from onto the direction of to
     * (counter-clockwise in maths axes, clockwise on screen), in (-360, 360).
     */
    public static float getAngle(Vector2D from, Vector2D to) {
        double fromAngle = Math.atan2(from.y, from.x);
        double toAngle = Math.atan2(to.y, to.x);
        return (float) Math.toDegrees(toAngle - fromAngle);
    }
}
