/*
 * Wraps one ContentPayload and delegates toString to it; a null payload throws
 * NullPointerException there.
 */
package unnamed;

public final class ValueWrapper {

  public final ContentPayload value;

  public ValueWrapper(ContentPayload value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value.toString();
  }
}
