/*
 * Single-method contract mapping a float and two boxed Float values to a result object.
 */
package unnamed;

public interface FloatInterpolator {
    Object interpolate(final float p0, final Float p1, final Float p2);
}
