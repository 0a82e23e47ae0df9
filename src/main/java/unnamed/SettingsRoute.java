/*
 * Route descriptor that hands its path, client and segments to BaseDescriptor, with
 * SettingsRouteItem and SettingsRouteCollection as its types.
 */
package unnamed;

import java.util.List;

public class SettingsRoute extends BaseDescriptor {
  public SettingsRoute(String path, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> pathSegments) {
    super(path, graphServiceClient, pathSegments, SettingsRouteItem.class, SettingsRouteCollection.class);
  }
}
