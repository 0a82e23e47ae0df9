package unnamed;

import java.util.List;

/**
 * Graph request built from a URL, a client and request options or field descriptors.
 */
public class ListSpec
        extends GraphRequestBase {

    /**
     * The request primitive
     *
     * @param requestUrl The URL to perform the request against
     * @param client The client for handling requests
     */
    public ListSpec(final String requestUrl,
                    final GraphClient client,
                    final List<? extends FieldDescriptor> requestOptionsOrFieldDescriptors) {
        super(requestUrl, client, requestOptionsOrFieldDescriptors);
    }
}
