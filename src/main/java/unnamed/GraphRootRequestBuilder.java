/*
 * Builds child request builders below this request's URL. Each shares this request's
 * GraphServiceClient and gets no options.
 */
package unnamed;

import java.util.List;

public class GraphRootRequestBuilder extends BaseRequest {
    public GraphRootRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options);
    }

    public final ItemRequestBuilder2 itemFolder(final String itemId) {
        // For example, itemFolder("42") gives the URL from urlWithSegment("items") followed by
        // "/42".
        return new ItemRequestBuilder2(urlWithSegment("items") + "/" + itemId, (GraphServiceClient)this.client, null);
    }

    public final ItemRequestBuilder2 rootFolder() {
        return new ItemRequestBuilder2(urlWithSegment("root"), (GraphServiceClient)this.client, null);
    }
}
