/*
 * Shared constants for fling scrolling: the platform scroll friction, the deceleration curve
 * exponent, and that exponent minus one, worked out once.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
  public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();

  // exponent of the spline deceleration curve
  public static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);

  public static final double DECELERATION_RATE_OFFSET = DECELERATION_RATE - 1;
}
