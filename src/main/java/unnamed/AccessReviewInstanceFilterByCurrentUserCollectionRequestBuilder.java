/*
 * Builds requests for the FilterByCurrentUser access review instance collection by handing the
 * URL, client and options to the shared collection builder with fixed response, page and item
 * classes.
 */
package unnamed;

import com.microsoft.graph.requests.AccessReviewInstanceFilterByCurrentUserCollectionPage;
import com.microsoft.graph.requests.AccessReviewInstanceFilterByCurrentUserCollectionResponse;

import java.util.List;

/**
 * The Access Reviews FilterByCurrentUser Collection Request Builder.
 */
public class AccessReviewInstanceFilterByCurrentUserCollectionRequestBuilder extends CollectionRequestBuilder2 {

    public AccessReviewInstanceFilterByCurrentUserCollectionRequestBuilder(final String requestUrl, final zz4 client, final List<? extends qg7> filters) {
        // The three class literals fix the response type, page type and per-item request builder
        // that the base class uses.
        super(requestUrl, client, filters, AccessReviewInstanceFilterByCurrentUserCollectionResponse.class, AccessReviewInstanceFilterByCurrentUserCollectionPage.class, FilterByCurrentUserRequestBuilder.class);
    }
}
