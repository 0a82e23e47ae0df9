/*
 * Request builder passing ListResponse and ListPage as its response and page types.
 */
package unnamed;

import java.util.List;

public class ListRequestBuilder3 extends BaseDescriptor {
    public ListRequestBuilder3(String str, GraphServiceClient graphServiceClient, List<? extends RequestOption> list) {
        super(str, graphServiceClient, list, ListResponse.class, ListPage.class);
    }
}
