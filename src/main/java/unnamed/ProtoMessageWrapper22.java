/*
 * Protobuf builder for a Tink-shaded message d: the constructor hands the message to ProtoBuilder,
 * getDefaultInstanceForType returns the inherited defaultInstance, and clone delegates to
 * copyBuilder.
 */
package unnamed;

public final class ProtoMessageWrapper22
    extends ProtoBuilder implements ProtoMessageOrBuilder {

  public ProtoMessageWrapper22(com.google.crypto.tink.shaded.protobuf.d instance) {
    super(instance);
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final Object clone() {
    return copyBuilder();
  }

}
