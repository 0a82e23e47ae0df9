/*
 * Plain request over a path, a client and an option list, adding nothing to BaseRequest.
 */
package unnamed;

import java.util.List;

public class TypedNavigationRouteB extends BaseRequest {
    public TypedNavigationRouteB(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list);
    }
}
