/*
 * Request builder passing PageCollectionResponse and PageCollectionPage as its response and page
 * types.
 */
package unnamed;

import java.util.List;

public class PageRequestBuilder extends BaseDescriptor {
    public PageRequestBuilder(String str, GraphServiceClient graphServiceClient, List<? extends RequestOption> list) {
        super(str, graphServiceClient, list, PageCollectionResponse.class, PageCollectionPage.class);
    }
}
