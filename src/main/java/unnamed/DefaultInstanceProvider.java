package unnamed;

/** Interface for protos that can return their default instance. */
public interface DefaultInstanceProvider {
  /**
   * The return type comes from the shaded protobuf package, not from the standard one.
   */
  com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType();
}
