/*
 * Protobuf-lite message with an int version as field 1 and a byte-string key value as field 2. One
 * default instance is created and registered with GeneratedMessageLite when the class loads.
 * Parsing, the parser and new builders all start from that instance. dynamicMethod is the hook the
 * runtime calls to create instances and builders, describe the field layout and supply the parser.
 * setKeyValue writes keyValue_ directly on the message it is given.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class VersionedKeyValue extends GeneratedMessageLite < VersionedKeyValue,
SharedProtoMessage > {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Starts as ImmutableBytes.EMPTY rather than null, so getKeyValue on an unset message returns
     * the empty value.
     */
    private ImmutableBytes keyValue_ = ImmutableBytes.EMPTY;
    private int version_;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    /**
     * Parsing is driven by the default instance's schema, and registry supplies any extensions.
     */
    public static VersionedKeyValue parseFrom(ImmutableBytes bytes, ExtensionRegistry registry) {
        return (VersionedKeyValue)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static MessageParser parserForType() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setKeyValue(VersionedKeyValue message, LiteralBytes value) {
        // getClass() acts as a null check: a null message throws NullPointerException before the
        // write. The value itself is not checked.
        message.getClass();
        message.keyValue_ = value;
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SharedProtoMessage newBuilder() {
        return (SharedProtoMessage) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new SharedProtoMessage(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The runtime finds the fields by these names, so they must exactly match the
                // keyValue_ and version_ declarations.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // lazily created once, guarded by the class lock
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultParser created = new DefaultParser();
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, which reports every instance as initialized.
                return (byte) 1;
            default:
                // Any other request ends in a NullPointerException, because throw null throws one.
                throw null;
        }
    }

    public ImmutableBytes getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }
}
