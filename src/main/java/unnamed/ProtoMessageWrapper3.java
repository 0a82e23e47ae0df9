/*
 * Wraps a Tink-shaded protobuf message d in ProtoBuilder, reports the inherited defaultInstance as
 * its default, and clones through copyBuilder.
 */
package unnamed;

public final class ProtoMessageWrapper3
    extends ProtoBuilder implements ProtoMessageOrBuilder {
  public ProtoMessageWrapper3(com.google.crypto.tink.shaded.protobuf.d instance) {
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
