/*
 * Adds nothing to RequestCore; the constructor forwards all three arguments.
 */
package unnamed;

import java.util.List;

public class RequestBaseAlt extends RequestCore {
   public RequestBaseAlt(String url, ApiClient client, List<? extends FieldDescriptor> options) {
      super(url, client, options);
   }
}
