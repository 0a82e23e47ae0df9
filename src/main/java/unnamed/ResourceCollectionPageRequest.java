/*
 * Page request for resources. The constructor gives AbstractCollectingSpec this class and the page
 * request builder class. toPageRequest narrows the superclass result to
 * ResourceCollectionPageRequestBuilder and throws ClassCastException if it is of another type.
 */
package unnamed;

import java.util.List;

public class ResourceCollectionPageRequest extends AbstractCollectingSpec {
    public ResourceCollectionPageRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ResourceCollectionPageRequest.class, ResourceCollectionPageRequestBuilder.class);
    }

    @Override
    public final CollectionRequestBuilder2 toPageRequest(final List requestOptions) {
        ResourceCollectionPageRequestBuilder request = (ResourceCollectionPageRequestBuilder)super.toPageRequest(requestOptions);
        return request;
    }
}
