/*
 * Message builder that passes the protobuf value to LiteMessageBuilder and exposes it as a
 * MessageView.
 */
package unnamed;

public final class ProtoMessageImpl extends LiteMessageBuilder implements MessageView {
    public ProtoMessageImpl(com.google.protobuf.h hVar) {
        super(hVar);
    }
}
