/*
 * Writes a client-details object into an encoder context as two named fields, clientType first and
 * androidClientInfo second, through one shared INSTANCE that holds no per-call state.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo$ClientType;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldKey androidClientInfoKey = FieldKey.of("androidClientInfo");
    public static final FieldKey clientTypeKey = FieldKey.of("clientType");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ClientDetails clientInfo = (ClientDetails) obj;
        EncoderContext objectEncoderContext = (EncoderContext) context;
        // Both reads cast to ClientDetailsImpl, so any other ClientDetails implementation fails
        // here with a ClassCastException.
        ClientInfo$ClientType clientType = ((ClientDetailsImpl) clientInfo).clientType;
        objectEncoderContext.add(clientTypeKey, clientType);
        AndroidClientDetails androidClientInfo = ((ClientDetailsImpl) clientInfo).androidClientInfo;
        objectEncoderContext.add(androidClientInfoKey, androidClientInfo);
    }
}
