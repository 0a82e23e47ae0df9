package unnamed;

import java.util.List;

/**
 * Collection request spec that fixes the response and page classes for the base descriptor.
 */
public class CollectionRequestSpec extends BaseDescriptor {

    /**
     * @param requestUrl            The request URL for the request
     * @param client                The service client for the collection
     * @param requestOptions        The options for this spec
     */
    public CollectionRequestSpec(final String requestUrl,
                                 final GraphClient client,
                                 final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, CollectionSpecResponse.class, CollectionSpecPage.class);
    }
}
