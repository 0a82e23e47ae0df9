/*
 * Builder over a shaded Tink protobuf message that returns its inherited defaultInstance and
 * implements clone through cloneBuilder.
 */
package unnamed;

public final class ProtobufMessage extends MessageBuilder implements DefaultInstanceHolder {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return defaultInstance;
    }
    @Override
    public final  Object clone() {
       return cloneBuilder(); }

    public ProtobufMessage(com.google.crypto.tink.shaded.protobuf.d d) {
        super(d);
    }
}
