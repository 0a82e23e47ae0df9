/*
 * Request for a notebook collection. It passes the response, page and builder classes to the base,
 * which uses them to type the results.
 */
package unnamed;

import com.microsoft.graph.requests.NotebookCollectionPage;
import com.microsoft.graph.requests.NotebookCollectionResponse;

import java.util.List;

public class NotebookCollectionRequest extends CollectionRequestBuilder2 {
    public NotebookCollectionRequest(String requestUrl, zz4 client, List<? extends qg7> requestOptions) {
        super(requestUrl, client, requestOptions, NotebookCollectionResponse.class, NotebookCollectionPage.class, NotebookCollectionBuilder.class);
    }
}
