/*
 * Shared one-element metering array holding a rectangle whose position, size and weight are all
 * zero.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

public abstract class MeteringDefaults {
  public static final MeteringRectangle[] defaultAreas =
          new MeteringRectangle[]{new MeteringRectangle(0, 0, 0, 0, 0)};
}
