/*
 * Request for a synchronization job collection. The response, page and builder classes passed to
 * the base determine the types of the returned results.
 */
package unnamed;

import com.microsoft.graph.requests.SynchronizationJobCollectionPage;
import com.microsoft.graph.requests.SynchronizationJobCollectionResponse;

import java.util.List;

public class SynchronizationJobCollectionRequest extends CollectionRequestBuilder2 {
    public SynchronizationJobCollectionRequest(String requestUrl, zz4 client, List<? extends qg7> requestOptions) {
        super(requestUrl, client, requestOptions, SynchronizationJobCollectionResponse.class, SynchronizationJobCollectionPage.class, SynchronizationJobCollectionBuilder.class);
    }
}
