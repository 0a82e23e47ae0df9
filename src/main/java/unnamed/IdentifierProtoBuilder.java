/*
 * Builder for IdentifierProto whose setIdentifier calls copyOnWrite before passing the builder's
 * instance and the string to IdentifierProto.writeIdentifier.
 */
package unnamed;

public final class IdentifierProtoBuilder extends ProtoBaseMessage implements ProtoMarker {

    public IdentifierProtoBuilder(com.google.protobuf.h h) {
        super(h);
    }

    public final void setIdentifier(String strStart) {
        copyOnWrite();
        IdentifierProto.writeIdentifier((IdentifierProto) instance, strStart);
    }
}
