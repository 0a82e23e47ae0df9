/*
 * Descriptor that forwards its arguments to BaseDescriptor, setting LinkedResourceRequest and
 * LinkedResourceCollectionRequestBuilder as the request and builder classes.
 */
package unnamed;

import java.util.List;

public class TypedRequest extends BaseDescriptor {
    public TypedRequest(String str, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(str, graphClient, list, LinkedResourceRequest.class, LinkedResourceCollectionRequestBuilder.class);
    }
}
