/*
 * Same binding pattern, tied to the Route collection response and request builder classes.
 */
package unnamed;

import java.util.List;

public class TypedNavigationRouteAlt extends BaseDescriptor {
    public TypedNavigationRouteAlt(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, RouteCollectionResponse.class, RouteCollectionRequestBuilder.class);
    }
}
