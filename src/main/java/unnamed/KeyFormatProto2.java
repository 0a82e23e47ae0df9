/*
 * Protocol-buffer lite message with an optional params message and an int version. A default
 * instance is built and registered when the class loads, and builders and parsing start from it.
 * The runtime calls dynamicMethod to get new instances, builders, schema info, the parser and the
 * initialized flag.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class KeyFormatProto2 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyFormatProto2 DEFAULT_INSTANCE;
    /**
     * Bit 0 records whether params_ was set; setParams turns it on.
     */
    private int bitField0_;
    private int version_;
    private KeyParams params_;

    static {
        KeyFormatProto2 instance = new KeyFormatProto2();
        DEFAULT_INSTANCE = instance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyFormatProto2.class, instance);
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // An unset params reads as the shared default instance, so callers never get null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    /**
     * Writes straight into the given message and sets the presence bit, so later reads see the
     * field as set even when params equals the default.
     */
    public static void setParams(KeyFormatProto2 message, KeyParams params) {
        message.params_ = params;
        message.bitField0_ |= 1;
    }

    public static TinkProtoBuilder newBuilder() {
        return (TinkProtoBuilder) KeyFormatProto2.DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormatProto2 parseFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) {
        return (KeyFormatProto2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(KeyFormatProto2.DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke generatedMessageLiteMethodToInvoke) {
        switch (generatedMessageLiteMethodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormatProto2();
            case NEW_BUILDER:
                return new TinkProtoBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objs;
                // Names the backing fields for the schema helper, presence bits first and then
                // each field.
                objs = new Object[]{"bitField0_", "params_", "version_"};
                KeyFormatProto2 keyFormatProto2 = DEFAULT_INSTANCE;
                return new MessageInfoFactory(keyFormatProto2, "", objs);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation: the volatile read skips locking once PARSER
                // exists, and the second check inside the lock stops two threads from both
                // creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (KeyFormatProto2.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultMessageParser();
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, which reports the message as always initialized.
                return (byte) 1;
            default:
                // Any other request throws a NullPointerException.
                throw null;
        }
    }
}
