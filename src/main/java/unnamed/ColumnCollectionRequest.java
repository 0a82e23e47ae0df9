/*
 * Collection request that passes the column response and page classes to CollectionRequest, along
 * with its URL, client and options.
 */
package unnamed;

import java.util.List;

public class ColumnCollectionRequest extends CollectionRequest {
    public ColumnCollectionRequest(String requestUrl, GraphClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, ColumnCollectionResponse.class, ColumnCollectionPage.class);
    }
}
