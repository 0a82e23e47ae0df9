package unnamed;

import com.microsoft.graph.requests.ManagedEBookAssignmentCollectionPage;
import com.microsoft.graph.requests.ManagedEBookAssignmentCollectionResponse;

import java.util.List;

/**
 * The class for the Managed E Book Assignment Collection Request Builder.
 */
public class ManagedEBookAssignmentCollectionBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the Managed E Book Assignment Collection
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for the request
     */
    public ManagedEBookAssignmentCollectionBuilder(final String requestUrl, final GraphClient client, final List<? extends FieldDescriptor> requestOptions) {
        // The response, page and page request classes passed here decide how each result page of
        // e-book assignments is parsed and how the next page is requested.
        super(requestUrl, client, requestOptions, ManagedEBookAssignmentCollectionResponse.class, ManagedEBookAssignmentCollectionPage.class, ManagedEBookAssignmentPageRequest.class);
    }
}
