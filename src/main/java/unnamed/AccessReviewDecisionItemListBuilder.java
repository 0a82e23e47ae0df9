package unnamed;

import com.microsoft.graph.requests.AccessReviewInstanceDecisionItemCollectionPage;
import com.microsoft.graph.requests.AccessReviewInstanceDecisionItemCollectionResponse;

import java.util.List;

/**
 * The request builder for the AccessReviewInstanceDecisionItem collection
 */
public class AccessReviewDecisionItemListBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the AccessReviewInstanceDecisionItem collection
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public AccessReviewDecisionItemListBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOptionEntry> requestOptions) {
        // Binds the base builder to the decision-item response and page types, with ActionGroup in
        // the third class slot. Nothing else is added.
        super(requestUrl, client, requestOptions, AccessReviewInstanceDecisionItemCollectionResponse.class, AccessReviewInstanceDecisionItemCollectionPage.class, ActionGroup.class);
    }
}
