/*
 * A collection request builder whose constructor passes LocalQueryItem and LocalQueryResult
 * classes up to the base builder.
 */
package unnamed;

import java.util.List;

public class ListQueryRequest extends BaseItemCollectionRequestBuilder {
    public ListQueryRequest(String requestUrl, BaseClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, LocalQueryItem.class, LocalQueryResult.class);
    }
}
