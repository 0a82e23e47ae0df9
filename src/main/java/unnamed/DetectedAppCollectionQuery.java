/*
 * Request builder for a detected-app collection: it passes the URL, client and options up to
 * CollectionRequestBuilder2, together with the response, page and ChainedTypedRule classes used to
 * read that collection.
 */
package unnamed;

import com.microsoft.graph.requests.DetectedAppCollectionPage;
import com.microsoft.graph.requests.DetectedAppCollectionResponse;

import java.util.List;

public class DetectedAppCollectionQuery extends CollectionRequestBuilder2 {
    public DetectedAppCollectionQuery(String requestUrl, ServiceClient client, List<? extends RequestOption> functionOptions) {
        super(requestUrl, client, functionOptions, DetectedAppCollectionResponse.class, DetectedAppCollectionPage.class, ChainedTypedRule.class);
    }
}
