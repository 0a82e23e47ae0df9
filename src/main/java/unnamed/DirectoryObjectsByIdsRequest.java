package unnamed;

import com.microsoft.graph.requests.DirectoryObjectGetByIdsCollectionPage;
import com.microsoft.graph.requests.DirectoryObjectGetByIdsCollectionResponse;

import java.util.List;

/** The class for the Directory Object Get By Ids Collection Request. */
public class DirectoryObjectsByIdsRequest extends CollectionRequestBase {
    /**
     * Creates the Directory Object Get By Ids Collection Request
     *
     * @param requestUrl The URL for the request
     * @param client The Graph Client for the request
     * @param requestOptions The options for the request
     */
    public DirectoryObjectsByIdsRequest(
            final String requestUrl,
            final ApiClient client,
            final List<? extends RequestSetting> requestOptions) {
        // Only the URL, client and options come from the caller. The response, page and builder
        // classes are fixed here for this collection, so all three belong together.
        super(
                requestUrl,
                client,
                requestOptions,
                DirectoryObjectGetByIdsCollectionResponse.class,
                DirectoryObjectGetByIdsCollectionPage.class,
                CollectionRequestBuilder12.class);
    }
}
