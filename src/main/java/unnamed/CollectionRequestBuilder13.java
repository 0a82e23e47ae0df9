/*
 * Request type that forwards its string, client and option list unchanged to BaseRequest and adds
 * no behaviour of its own.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder13 extends BaseRequest {
    public CollectionRequestBuilder13(String str, BaseClient iBaseClient, List<? extends RequestOption> list) {
        super(str, iBaseClient, list);
    }
}
