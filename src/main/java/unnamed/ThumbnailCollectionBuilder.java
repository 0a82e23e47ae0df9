/*
 * Collection request builder for thumbnail sets. It passes the URL, client and options to the
 * generic builder, along with the response, page and request classes it should produce.
 */
package unnamed;

import com.microsoft.graph.requests.ThumbnailSetCollectionPage;
import com.microsoft.graph.requests.ThumbnailSetCollectionResponse;

import java.util.List;

public class ThumbnailCollectionBuilder extends CollectionRequestBuilder2 {
    public ThumbnailCollectionBuilder(String requestUrl, ServiceClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, ThumbnailSetCollectionResponse.class, ThumbnailSetCollectionPage.class, ThumbnailCollectionRequest.class);
    }
}
