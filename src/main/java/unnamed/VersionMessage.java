/*
 * Protobuf-lite message with a single int field, version_ (field number 1). The base class drives
 * it through h: it creates instances, builders, message info, the default instance and a lazily
 * built shared parser.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class VersionMessage extends com.google.crypto.tink.shaded.protobuf.d {
    /**
     * Default instance; the static block registers it with the base class, and parsing starts from
     * it.
     */
    private static final VersionMessage DEFAULT_INSTANCE = new VersionMessage();
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Volatile so that the double-checked creation in GET_PARSER publishes the parser to all
     * threads.
     */
    private static volatile MessageParser PARSER;
    private int version_;

    public static VersionMessage parseFrom(ByteData data, ExtensionLookup extensions) {
        return (VersionMessage)com.google.crypto.tink.shaded.protobuf.d.r(DEFAULT_INSTANCE, data, extensions);
    }

    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke generatedMessageLite$MethodToInvoke) {
        switch (generatedMessageLite$MethodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionMessage();
            case NEW_BUILDER:
                return new VariantMessage(DEFAULT_INSTANCE, 1);
            case BUILD_MESSAGE_INFO:
                Object[] objectArr = new Object[]{"version_"};
                // Lists version_ as the one field the message describes.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1 (initialized); the message has no required fields to check.
                return (byte) 1;
            default:
                // Throwing null raises a NullPointerException for any other method value.
                throw null;
        }
    }

    /**
     * 0 unless parsing set it.
     */
    public final int getVersion() {
        return this.version_;
    }

    static {
        com.google.crypto.tink.shaded.protobuf.d.t(VersionMessage.class, DEFAULT_INSTANCE);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
