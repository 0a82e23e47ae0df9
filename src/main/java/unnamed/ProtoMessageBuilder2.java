/*
 * Protobuf message type that passes its h argument straight to the base and adds only the
 * ProtoMarker type.
 */
package unnamed;

public final class ProtoMessageBuilder2 extends ProtoBaseMessage implements ProtoMarker {

    public ProtoMessageBuilder2(com.google.protobuf.h hVar) {
        super(hVar);
    }
}
