/*
 * Collection request builder that passes the URL, client and options to its base class and fixes
 * the item builder and collection request classes the base works with.
 */
package unnamed;

import java.util.List;

public class GraphCollectionRequestBuilder extends BaseCollectionRequestBuilder {

    public GraphCollectionRequestBuilder(final String requestUrl, final IBaseClient client, final List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions, GraphEntityRequestBuilder.class, GraphEntityCollectionRequest.class);
    }
}
