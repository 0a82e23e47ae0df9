package unnamed;

/**
 * Wrapper type for a protobuf message, built on {@link ProtoBaseMessage}.
 */
public final class ProtoWrapper2 extends ProtoBaseMessage implements ProtoMessageAccessor {
    /**
     * Passes the message to ProtoBaseMessage and adds no state of its own.
     */
    public ProtoWrapper2(com.google.protobuf.h cMessage) {
        super(cMessage);
    }
}
