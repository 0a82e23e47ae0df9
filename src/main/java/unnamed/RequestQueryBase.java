/*
 * Forwards its arguments to BaseDescriptor along with the EntryCollectionResponse and
 * EntryCollectionPage classes.
 */
package unnamed;

import java.util.List;

public class RequestQueryBase extends BaseDescriptor {
   public RequestQueryBase(String url, ApiClient client, List<? extends FieldDescriptor> options) {
      super(url, client, options, EntryCollectionResponse.class, EntryCollectionPage.class);
   }
}
