package unnamed;

import java.util.List;

/**
 * The request builder for the collection page for Object
 */
public class ObjectCollectionRequestBuilder extends BaseDescriptor {
    /**
     * The request builder for the collection page for Object
     *
     * @param requestUrl     the request URL
     * @param client      the service client
     * @param requestOptions the options for this request
     */
    public ObjectCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Unlike the other collection builders, this one passes the item builder before the page
        // class.
        super(requestUrl, client, requestOptions, ObjectRequestBuilder.class, ObjectCollectionPage.class);
    }
}
