/*
 * Document set version collection request that passes its URL, client and options to
 * CollectionRequestBuilder2, along with DocumentSetVersionCollectionResponse,
 * DocumentSetVersionCollectionPage and DocumentSetVersionRequest as class arguments.
 */
package unnamed;

import com.microsoft.graph.requests.DocumentSetVersionCollectionPage;
import com.microsoft.graph.requests.DocumentSetVersionCollectionResponse;

import java.util.List;

public class DocumentSetVersionCollectionRequest extends CollectionRequestBuilder2 {
    public DocumentSetVersionCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, DocumentSetVersionCollectionResponse.class, DocumentSetVersionCollectionPage.class, DocumentSetVersionRequest.class);
    }
}
