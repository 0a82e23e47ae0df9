/*
 * Adds no behavior; passes the name, client and fields straight to BaseRequest.
 */
package unnamed;

import java.util.List;

public class NamedSchema extends BaseRequest {
   public NamedSchema(String name, BaseClient client, List<? extends FieldDescriptor> fields) {
      super(name, client, fields);
   }
}
