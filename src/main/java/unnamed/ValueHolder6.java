package unnamed;

/**
 * A simple immutable holder for a value.
 */
public final class ValueHolder6 {
  /**
   * Holds one value, fixed at construction; it may be null.
   */
  public final Object value;

  public ValueHolder6(Object value) {
    this.value = value;
  }

}
