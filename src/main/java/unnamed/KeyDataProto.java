/*
 * Implements a protobuf-lite message on Tink's shaded runtime, with an int version (field 1) and a
 * byte-string key value (field 3). The runtime reaches it through h, which answers each
 * MethodToInvoke request: new instances, builders, field layout, the default instance and the
 * parser. Static helpers build messages, parse them and set the key value through the shared
 * default instance.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class KeyDataProto extends com.google.crypto.tink.shaded.protobuf.d
{
    private static final KeyDataProto DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile ProtoParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ProtoByteString keyValue_;
    private int version_;
    
    static {
        // The default instance is created and handed to the base class's t once, when the class
        // loads; parser, newBuilder and parseFrom all go through it.
        com.google.crypto.tink.shaded.protobuf.d.t(KeyDataProto.class, DEFAULT_INSTANCE = new KeyDataProto());
    }
    
    public KeyDataProto() {
        this.keyValue_ = ProtoByteString.EMPTY;
    }
    
    public static ProtoParser parser() {
        return KeyDataProto.DEFAULT_INSTANCE.k();
    }
    
    public static void setKeyValue(final KeyDataProto keyDataProto, final LiteralProtoByteString keyValue_) {
        keyDataProto.getClass();
        keyDataProto.keyValue_ = keyValue_;
    }
    
    public static TinkProtoBuilderAlt newBuilder() {
        return (TinkProtoBuilderAlt)KeyDataProto.DEFAULT_INSTANCE.g();
    }
    
    public static KeyDataProto parseFrom(final ProtoByteString byteString, final ExtensionRegistry extensionRegistry) {
        return (KeyDataProto)com.google.crypto.tink.shaded.protobuf.d.r(KeyDataProto.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }
    
    @Override
    public final Object h(final GeneratedMessageLite$MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyDataProto();
            }
            case NEW_BUILDER: {
                return new TinkProtoBuilderAlt(KeyDataProto.DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are listed in field-number order and must match the private field
                // names.
                final Object[] array = { "version_", "keyValue_" };
                return new RawMessageInfo(KeyDataProto.DEFAULT_INSTANCE, "", array);
            }
            case GET_DEFAULT_INSTANCE: {
                return KeyDataProto.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                ProtoParser parser;
                // Double-checked locking on the volatile PARSER creates one parser lazily; the
                // second read inside the lock stops two threads from both creating one.
                if ((parser = KeyDataProto.PARSER) == null) {
                    synchronized (KeyDataProto.class) {
                        if ((parser = KeyDataProto.PARSER) == null) {
                            parser = new DefaultProtoParser();
                            KeyDataProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports 1, so the message always counts as initialized.
                return (byte)1;
            }
            default: {
                // Any other request throws NullPointerException.
                throw null;
            }
        }
    }
    
    public final ProtoByteString getKeyValue() {
        return this.keyValue_;
    }
    
    public final int getVersion() {
        return this.version_;
    }
}
