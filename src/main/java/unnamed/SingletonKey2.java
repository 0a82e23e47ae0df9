/*
 * Offers a shared INSTANCE with class-based equality and a constant hash. Loading the class also
 * calls MathUtil.prepare with 1, 2 and 3, once each.
 */
package unnamed;

/**
 * Stateless key: all instances are equal to each other.
 */
public final class SingletonKey2 {

  public static final SingletonKey2 INSTANCE = new SingletonKey2();

  static {
    MathUtil.prepare(1);
    MathUtil.prepare(2);
    MathUtil.prepare(3);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    return o != null
            && getClass() == o.getClass();
  }

  @Override
  public int hashCode() {
    // The hash is always 29791 (31 × 31 × 31), which stays consistent with equals.
    return 31 * 31 * 31;
  }

}
