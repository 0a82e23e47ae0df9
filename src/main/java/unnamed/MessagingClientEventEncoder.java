/*
 * Encodes a MessagingClientEventWrapper by adding its messagingClientEvent under one field
 * descriptor named "messagingClientEvent". The descriptor is built once in the static block, with
 * a property map keyed by ProtoField that holds a value built with tag 1. It is shared through the
 * INSTANCE singleton.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ValueEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor2 DESCRIPTOR;

    static {
        EntryListener builder = EntryListener.builder();
        builder.tag = 1;
        HashMap map = ToastHelper.mapOf(ProtoField.class, builder.build());
        DESCRIPTOR = new FieldDescriptor2("messagingClientEvent", StringHelper.unmodifiableCopy(map));
    }

    @Override
    public void encode(Object message, Object dataMap) throws IOException {
        // message must be a MessagingClientEventWrapper and dataMap an EncoderContext; any other
        // type throws ClassCastException.
        MessagingClientEventWrapper event = (MessagingClientEventWrapper) message;
        ((EncoderContext) dataMap).add(DESCRIPTOR, event.messagingClientEvent);
    }
}
