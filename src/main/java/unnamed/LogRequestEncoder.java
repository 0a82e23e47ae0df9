/*
 * Encodes a LogBatch by adding its logRequests list under the "logRequest" field key of the given
 * EncodingContext. One shared, stateless INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements PayloadEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final FieldKey logRequestKey = FieldKey.of("logRequest");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogBatch request = (LogBatch) value;
        EncodingContext encodingContext = (EncodingContext) context;
        encodingContext.add(logRequestKey, ((LogBatchImpl) request).logRequests);
    }
}
