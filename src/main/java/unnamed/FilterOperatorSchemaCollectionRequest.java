/*
 * Collection request that hands CollectionRequest the filter-operator-schema response and page
 * classes from the library package, plus the local request builder class, so the superclass gets
 * all three types it uses.
 */
package unnamed;

import com.microsoft.graph.requests.FilterOperatorSchemaCollectionPage;
import com.microsoft.graph.requests.FilterOperatorSchemaCollectionResponse;

import java.util.List;

public class FilterOperatorSchemaCollectionRequest extends EntityCollectionRequest {
    public FilterOperatorSchemaCollectionRequest(String requestUrl, GraphClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, FilterOperatorSchemaCollectionResponse.class, FilterOperatorSchemaCollectionPage.class, FilterOperatorSchemaCollectionRequestBuilder.class);
    }
}
