/*
 * Binds a request URL, client and options to GenericCollectionRequest with
 * WindowsMalwareInformationCollectionRequestBuilder as its builder type.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequest8 extends BaseDescriptor {
    public ItemCollectionRequest8(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, GenericCollectionRequest.class, WindowsMalwareInformationCollectionRequestBuilder.class);
    }
}
