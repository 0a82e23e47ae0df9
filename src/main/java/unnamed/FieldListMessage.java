package unnamed;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;

public final class FieldListMessage extends com.google.protobuf.h implements ProtoMessageOrBuilder {
    private static final FieldListMessage DEFAULT_INSTANCE = new FieldListMessage();
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static volatile ProtoMessage PARSER;
    private IndexedList fields_ = com.google.protobuf.h.emptyProtobufList();

    static {
        com.google.protobuf.h.registerDefaultInstance(FieldListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite$MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldListMessage();
            case NEW_BUILDER:
                return new ProtoBackedMessage(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.h.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b", new Object[]{"fields_", FieldEntry.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoMessage parser = PARSER;
                if (parser == null) {
                    synchronized (FieldListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoWrapper(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                Errors.e();
                return null;
        }
    }
}
