/*
 * A collection request that passes its URL, client and options to the base class, fixing the
 * response and page classes.
 */
package unnamed;

import java.util.List;

public class CollectionRequest6 extends CollectionRequestBase {
    public CollectionRequest6(String requestUrl, GraphBaseClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, CollectionResponse6.class, CollectionPage6.class);
    }
}
