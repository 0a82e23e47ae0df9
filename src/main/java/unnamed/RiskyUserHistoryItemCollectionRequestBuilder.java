package unnamed;

import com.microsoft.graph.requests.RiskyUserHistoryItemCollectionPage;
import com.microsoft.graph.requests.RiskyUserHistoryItemCollectionResponse;

import java.util.List;

/**
 * The class for the Risky User History Item Collection Request Builder.
 */
public class RiskyUserHistoryItemCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the Risky User History Item Collection
     *
     * @param requestUrl     the request URL
     * @param client     the service client
     * @param requestOptions the options for this request
     */
    public RiskyUserHistoryItemCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends RequestOption> requestOptions) {
        // Passes the response class and both page classes, so the base builder can turn a response
        // into a plain page or a page with references.
        super(requestUrl, client, requestOptions, RiskyUserHistoryItemCollectionResponse.class, RiskyUserHistoryItemCollectionPage.class, RiskyUserHistoryItemCollectionWithReferencesPage.class);
    }
}
