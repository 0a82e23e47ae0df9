/*
 * Message type with two int fields, version (field 1) and key size (field 2), that answers the
 * protobuf-lite MethodToInvoke requests in h. A single default instance is built at class load,
 * and newBuilder, parseFrom and the builder and default-instance cases of h all start from it.
 * Instances, builders, field info and one shared parser are made on request.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.d;

public final class KeyFormatProto3 extends d {
   private static final KeyFormatProto3 DEFAULT_INSTANCE;
   public static final int KEY_SIZE_FIELD_NUMBER = 2;
   private static volatile MessageParser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private int keySize_;
   private int version_;

   static {
      KeyFormatProto3 defaultInstance = new KeyFormatProto3();
      DEFAULT_INSTANCE = defaultInstance;
      d.t(KeyFormatProto3.class, defaultInstance);
   }

   /**
    * Writes the field directly with no range check, so any int is stored as given, including zero
    * or a negative value.
    */
   public static void setKeySize(KeyFormatProto3 message, int keySize) {
      message.keySize_ = keySize;
   }

   public static ProtoMessageWrapper3 newBuilder() {
      return (ProtoMessageWrapper3)DEFAULT_INSTANCE.g();
   }

   public static KeyFormatProto3 parseFrom(CodedInput input, ExtensionRegistry registry) {
      return (KeyFormatProto3)d.r(DEFAULT_INSTANCE, input, registry);
   }

   @Override
   public final Object h(GeneratedMessageLite$MethodToInvoke method) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new KeyFormatProto3();
      case BUILD_MESSAGE_INFO:
         // Names follow field-number order: version_ (1), then keySize_ (2).
         Object[] fields = new Object[]{"version_", "keySize_"};
         KeyFormatProto3 defaultInstance = DEFAULT_INSTANCE;
         return new MessageInfoFactory(defaultInstance, "", fields);
      case NEW_BUILDER:
         return new ProtoMessageWrapper3(DEFAULT_INSTANCE);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Double-checked locking on the volatile PARSER: it is read once outside the lock and
         // again inside it, so concurrent first calls create and publish only one LazyParser.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(KeyFormatProto3.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new LazyParser();
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         // A byte 1 reports the message as already initialized.
         return (byte)1;
      default:
         // Any other method, such as SET_MEMOIZED_IS_INITIALIZED, ends here and throws a
         // NullPointerException.
         throw null;
      }
   }

   public final int getKeySize() {
      return this.keySize_;
   }

   public final int getVersion() {
      return this.version_;
   }
}
