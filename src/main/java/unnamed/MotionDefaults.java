/*
 * Holds shared motion constants: a cubic Bézier easing with control points (0.4, 0) and (0.2, 1),
 * and a CloseClickListener built with 15.
 */
package unnamed;

public abstract class MotionDefaults {
    public static final CubicBezierEasing fastOutSlowIn = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final CloseClickListener defaultSpec;

    static {
        CubicBezierEasing linearOutSlowIn = new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
        CubicBezierEasing fastOutLinearIn = new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        defaultSpec = new CloseClickListener(15);
    }
}
