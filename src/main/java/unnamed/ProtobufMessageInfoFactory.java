/*
 * Supplies protobuf MessageInfo for generated lite message classes when variant is 0, the value
 * INSTANCE uses; any other variant reports no support and throws IllegalStateException if asked
 * for info.
 */
package unnamed;

public final class ProtobufMessageInfoFactory implements MessageInfoFactory {
  public static final ProtobufMessageInfoFactory INSTANCE = new ProtobufMessageInfoFactory(0);
  public final int variant;

  public ProtobufMessageInfoFactory(int variant) {
    this.variant = variant;
  }

  /**
   * Reads the class's default instance and has it build its MessageInfo. An exception goes to
   * ErrorLogger2.fail and a non-lite class to throwIllegalArgumentMessage; info starts as null, so
   * callers should check isSupported first.
   */
  @Override
  public final MessageInfo messageInfoFor(Class type) {
    switch (variant) {
      case 0:
        {
          boolean supported = com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(type);
          MessageInfo info = null;
          if (supported) {
            try {
              info = (MessageInfo)
                  com.google.protobuf.GeneratedMessageLite.getDefaultInstance(
                          type.asSubclass(com.google.protobuf.GeneratedMessageLite.class))
                      .buildMessageInfo();
            } catch (Exception e) {
              ErrorLogger2.fail("Unable to get message info for ".concat(type.getName()), e);
            }
          } else {
            CoroutineErrors.throwIllegalArgumentMessage("Unsupported message type: ".concat(type.getName()));
          }
          return info;
        }
      default:
        throw new IllegalStateException("This should never be called.");
    }
  }

  @Override
  public final boolean isSupported(Class type) {
    switch (variant) {
      case 0:
        return com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(type);
      default:
        return false;
    }
  }
}
