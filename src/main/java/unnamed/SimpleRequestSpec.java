package unnamed;

import java.util.List;

/**
 * Request spec that forwards its URL, client and options to the base unchanged.
 */
public class SimpleRequestSpec extends GraphRequestBase {

    /**
     * @param requestUrl     The request URL for the request builder
     * @param client         The service client for the request builder
     * @param requestOptions The options for this spec
     */
    public SimpleRequestSpec(final String requestUrl,
                             final GraphClient client,
                             final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
