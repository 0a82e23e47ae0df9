/*
 * Builder subclass built around the instance given to its constructor; getDefaultInstanceForType
 * returns the inherited defaultInstance field, and clone returns cloneBuilder().
 */
package unnamed;

public final class ShadedProtoMessage extends ShadedMessageBuilder implements DefaultInstanceSource {

  @Override
  public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
    return this.defaultInstance;
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }

  public ShadedProtoMessage(final com.google.crypto.tink.shaded.protobuf.d instance) {
    super(instance);
  }
}
