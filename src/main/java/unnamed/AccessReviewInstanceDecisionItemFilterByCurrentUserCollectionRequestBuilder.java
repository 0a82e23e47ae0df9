package unnamed;

import com.microsoft.graph.requests.AccessReviewInstanceDecisionItemFilterByCurrentUserCollectionPage;
import com.microsoft.graph.requests.AccessReviewInstanceDecisionItemFilterByCurrentUserCollectionResponse;

import java.util.List;

/**
 * Collection request for the access review instance decision items filtered by the current user.
 */
public class AccessReviewInstanceDecisionItemFilterByCurrentUserCollectionRequestBuilder extends CollectionRequestBase {

    /**
     * @param requestUrl     The base request URL
     * @param client         The client for handling requests
     * @param requestOptions The options in the request
     */
    public AccessReviewInstanceDecisionItemFilterByCurrentUserCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOptionEntry> requestOptions) {
        // Sets the response, page and request builder classes this collection works with. The URL,
        // client and options are passed to the base unchanged.
        super(requestUrl, client, requestOptions, AccessReviewInstanceDecisionItemFilterByCurrentUserCollectionResponse.class, AccessReviewInstanceDecisionItemFilterByCurrentUserCollectionPage.class, CurrentUserDecisionItemsRequestBuilder.class);
    }
}
