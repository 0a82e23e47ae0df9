/*
 * Route descriptor that hands its path, client and segments to BaseDescriptor with HomeRouteItem
 * and HomeRouteCollection as its types.
 */
package unnamed;

import java.util.List;

public class HomeRoute extends BaseDescriptor {
  public HomeRoute(String path, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> pathSegments) {
    super(path, graphServiceClient, pathSegments, HomeRouteItem.class, HomeRouteCollection.class);
  }
}
