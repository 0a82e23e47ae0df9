/*
 * Point with x, y and z coordinates, each an array of ten longs. The no-argument constructor
 * copies ten entries from each of CurveConstants.NEUTRAL's arrays, so changes to the new point
 * leave the constant alone. The three-array constructor keeps the caller's arrays.
 */
package unnamed;

import java.util.Arrays;

public class Gf25519Point {
  public final long[] x;
  
  public final long[] y;
  
  public final long[] z;
  
  public Gf25519Point() {
    Gf25519Point neutral = CurveConstants.NEUTRAL;
    this.x = Arrays.copyOf(neutral.x, 10);
    this.y = Arrays.copyOf(neutral.y, 10);
    this.z = Arrays.copyOf(neutral.z, 10);
  }
  
  public Gf25519Point(long[] x, long[] y, long[] z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }
  
  public final void copyFrom(Gf25519Point other, int flag) {
    Preconditions3.conditionalCopy(this.x, other.x, flag);
    Preconditions3.conditionalCopy(this.y, other.y, flag);
    Preconditions3.conditionalCopy(this.z, other.z, flag);
  }
  
  public void copyLimbs(long[] destination, long[] source) {
    System.arraycopy(source, 0, destination, 0, 10);
  }
}
