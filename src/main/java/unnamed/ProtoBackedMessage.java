/*
 * Passes the given protobuf value straight to the MessageBuilder constructor and adds no behavior.
 */
package unnamed;

public final class ProtoBackedMessage extends MessageBuilder implements MessageOrBuilder {

    public ProtoBackedMessage(com.google.protobuf.h pm) {
        super(pm);
    }
}
