/*
 * Defines a Tink shaded protobuf-lite message with two fields: an int version (field 1) and a
 * byte-sequence key value (field 3). A single default instance, created at class load, backs the
 * builder, parser and parseFrom entry points, and h answers each runtime request kind. The parser
 * is created lazily once and then shared.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class VersionedKey extends com.google.crypto.tink.shaded.protobuf.d {
    private int version_;
    private static final VersionedKey DEFAULT_INSTANCE = new VersionedKey();
    private static volatile MessageParser PARSER;
    /**
     * Starts as ByteSequence.EMPTY, so a new message reports an empty key value rather than null.
     */
    private ByteSequence keyValue_ = ByteSequence.EMPTY;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initialisers execute in textual
        // order.
        com.google.crypto.tink.shaded.protobuf.d.t(VersionedKey.class, DEFAULT_INSTANCE);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.k();
    }

    /**
     * Writes the field directly on the given instance, bypassing any builder.
     */
    public static void setKeyValue(VersionedKey key, ByteValue value) {
        key.keyValue_ = value;
    }

    public static VersionedKeyBuilder newBuilder() {
        return (VersionedKeyBuilder) DEFAULT_INSTANCE.g();
    }

    public static VersionedKey parseFrom(ByteSequence data, ParseRegistry registry) {
        return (VersionedKey) com.google.crypto.tink.shaded.protobuf.d.r(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object h(GeneratedMessageLite$MethodToInvoke method_to_invoke) {
        switch (method_to_invoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKey();
            case NEW_BUILDER:
                return new VersionedKeyBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order, version_ then keyValue_, matching
                // fields 1 and 3.
                Object[] objArr = new Object[2];
                objArr[0] = "version_";
                objArr[1] = "keyValue_";
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read without a lock, then re-read
                // under the class lock, so only one LazyParser is ever stored.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (VersionedKey.class) {
                        MessageParser messageParser2 = PARSER;
                        messageParser = messageParser2;
                        if (messageParser2 == null) {
                            messageParser = new LazyParser();
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialised, as the byte value 1.
                return (byte) 1;
            default:
                // Any other request kind throws a NullPointerException.
                throw null;
        }
    }

    public final ByteSequence getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
