/*
 * Message type whose only constructor passes its single argument straight to the base class.
 */
package unnamed;

public final class ProtoBackedMessage2 extends ProtoBaseMessage implements ProtoMarker {
    public ProtoBackedMessage2(com.google.protobuf.h byteString) {
        super(byteString);
    }
}
