/*
 * Binds a request URL, client and options to ImageRequest with ImageRequestBuilder as its builder
 * type.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder10 extends BaseDescriptor {
    public CollectionRequestBuilder10(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, ImageRequest.class, ImageRequestBuilder.class);
    }
}
