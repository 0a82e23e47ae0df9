/*
 * Message builder over a fixed default instance: it reports that instance as its default, and
 * clone returns the result of copy().
 */
package unnamed;

public final class SharedProtoMessage extends MessageBuilder implements MessageOrBuilder {
   @Override
   public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
      return defaultInstance;
   }

   public SharedProtoMessage(com.google.crypto.tink.shaded.protobuf.d defaultInstance) {
      super(defaultInstance);
   }

   @Override
   public final Object clone() {
      return this.copy();
   }
}
