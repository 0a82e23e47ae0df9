/*
 * Forwards its arguments to BaseDescriptor along with the ItemCollectionResponse and
 * ItemCollectionPage classes.
 */
package unnamed;

import java.util.List;

public class RequestQueryAlt extends BaseDescriptor {
   public RequestQueryAlt(String url, ApiClient client, List<? extends FieldDescriptor> options) {
      super(url, client, options, ItemCollectionResponse.class, ItemCollectionPage.class);
   }
}
