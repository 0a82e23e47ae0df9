/*
 * Sets up a BaseDescriptor for filter queries, with FilterResponse as the response type and
 * FilterPage as the page type.
 */
package unnamed;

import java.util.List;

public class FilterDescriptor extends BaseDescriptor {

  public FilterDescriptor(String permissionName, GraphServiceClient
      graphServiceClient, final List<? extends FieldDescriptor>
      descriptors) {
    super(permissionName, graphServiceClient, descriptors, FilterResponse.class, FilterPage.class);
  }


}
