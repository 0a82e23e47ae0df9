/*
 * Request builder that forwards URL, client and request options unchanged to
 * GraphRequestBuilderBase.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder extends GraphRequestBuilderBase {
    public CollectionRequestBuilder(String requestUrl, GraphClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
