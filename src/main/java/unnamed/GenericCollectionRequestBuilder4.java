/*
 * Builder for a generic collection request; it registers itself and GenericCollectionRequest with
 * its base. buildRequest casts the base's request to GenericCollectionRequest.
 */
package unnamed;

import java.util.List;

public class GenericCollectionRequestBuilder4 extends AbstractCollectingSpec {
    public GenericCollectionRequestBuilder4(String str, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(str, graphClient, list, GenericCollectionRequestBuilder4.class, GenericCollectionRequest.class);
    }

    @Override
    public final CollectionRequestBuilder2 buildRequest(List list) {
        return (GenericCollectionRequest) super.buildRequest(list);
    }
}
