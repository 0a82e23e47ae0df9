/*
 * Protobuf-lite message in Tink's shaded runtime with a version in field 1 and a params message in
 * field 3. The static block builds a single default instance. That instance backs newBuilder,
 * parseFrom and the dispatch in h, which creates new instances, builders, message info and a
 * lazily made parser. Whether params was set is recorded in bit 0 of bitField0_.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class KeyFormatProto extends com.google.crypto.tink.shaded.protobuf.d {
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static final KeyFormatProto DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked initialization in h hands a fully built parser to other
     * threads.
     */
    private static volatile ProtoParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private KeyParams params_;
    private int version_;

    static {
        KeyFormatProto keyFormatProto = new KeyFormatProto();
        DEFAULT_INSTANCE = keyFormatProto;
        com.google.crypto.tink.shaded.protobuf.d.t(KeyFormatProto.class, keyFormatProto);
    }

    public static void setParams(KeyFormatProto keyFormatProto, KeyParams params) {
        // getClass throws NullPointerException for a null message before any field is written.
        keyFormatProto.getClass();
        keyFormatProto.params_ = params;
        keyFormatProto.bitField0_ |= 1;
    }

    public static ProtoMessageWrapper2 newBuilder() {
        return (ProtoMessageWrapper2) DEFAULT_INSTANCE.g();
    }

    public static KeyFormatProto parseFrom(ProtoBytes data, ProtoExtensionRegistry registry) {
        return (KeyFormatProto) com.google.crypto.tink.shaded.protobuf.d.r(DEFAULT_INSTANCE, data, registry);
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // An unset params field reads as KeyParams.getDefaultInstance() instead of the stored
        // null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormatProto();
            case NEW_BUILDER:
                return new ProtoMessageWrapper2(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormatProto.class) {
                        // The check is repeated under the class lock so that racing threads create
                        // only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The byte 1 tells the runtime that the message counts as initialized.
                return (byte) 1;
            default:
                throw null;
        }
    }
}
