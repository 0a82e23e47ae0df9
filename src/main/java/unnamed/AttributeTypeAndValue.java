/*
 * Holds a type/value pair and converts it to and from a two-element ASN.1 sequence. Both
 * directions put type first and value second.
 */
package unnamed;

public final class AttributeTypeAndValue extends AbstractKey {
  public SphincsParameters type;
  public ResultProvider value;

  /**
   * Returns the argument itself when it is already this type. Otherwise it reads element 0 as the
   * type, which must cast to SphincsParameters, and element 1 as the value. Null input goes to
   * CoroutineErrors.fail.
   */
  public static AttributeTypeAndValue getInstance2(ResultProvider obj) {
    if (obj instanceof AttributeTypeAndValue) {
      return (AttributeTypeAndValue)obj;
    } else if (obj != null) {
      final AsnSequence sequence = AsnSequence.from(obj);
      final AttributeTypeAndValue result = new AttributeTypeAndValue();
      result.type = (SphincsParameters)sequence.elementAt(0);
      result.value = sequence.elementAt(1);
      return result;
    } else {
      CoroutineErrors.fail("null value in getInstance()");
      return null;
    }
  }

  @Override
  public final AsnPrimitive toAsnPrimitive() {
    // Encodes the pair in the same order that getInstance2 reads it back.
    return new DerPairSequence(this.type, this.value);
  }
}
