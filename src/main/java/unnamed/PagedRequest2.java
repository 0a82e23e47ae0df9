/*
 * Request type whose constructor only forwards URL, client and options to BaseDescriptor, fixing
 * PagedResponse and PagedPage as its response and page classes.
 */
package unnamed;

import java.util.List;

public class PagedRequest2 extends BaseDescriptor {
    public PagedRequest2(final String requestUrl,
                         final GraphServiceClient client,
                         final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, PagedResponse.class, PagedPage.class);
    }
}
