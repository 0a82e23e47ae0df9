/*
 * Collection request that adds nothing to GraphRequestBase and passes the URL, client and options
 * straight through.
 */
package unnamed;

import java.util.List;

public class CollectionRequest2 extends GraphRequestBase {

    public CollectionRequest2(String requestUrl, GraphApiClient client, List<? extends GraphOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
