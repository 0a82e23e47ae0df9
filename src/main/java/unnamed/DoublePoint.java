/*
 * Mutable pair of double coordinates with value equality, a copying clone and a brace-wrapped text
 * form.
 */
package unnamed;

public final class DoublePoint {
  public double x;
  public double y;

  public DoublePoint(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Builds a new point directly instead of calling Object.clone, so the class needs no Cloneable
   * marker.
   */
  public final Object clone() {
    return new DoublePoint(this.x, this.y);
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DoublePoint)) {
      return false;
    }
    DoublePoint o = (DoublePoint) obj;
    return x == o.x && this.y == o.y;
  }

  public final int hashCode() {
    long doubleToLongBits = Double.doubleToLongBits(this.x);
    long doubleToLongBits2 = Double.doubleToLongBits(this.y);
    // Each 64-bit pattern is folded to an int by XORing its high and low halves, then combined as
    // (hx + 31) * 31 + hy. For example, the point (0.0, 0.0) gives 31 * 31 = 961.
    return ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + 31) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
  }

  public final String toString() {
    // For example, x = 1.0 and y = 2.0 print as "{1.0, 2.0}".
    return "{" + this.x + ", " + this.y + "}";
  }
}
