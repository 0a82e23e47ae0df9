/*
 * Passes the name, client and fields to BaseDescriptor, with ObjectAdapter and ObjectValidator
 * fixed as its classes.
 */
package unnamed;

import java.util.List;

public class MultiTypeSchema extends BaseDescriptor {
   public MultiTypeSchema(String name, GraphServiceClient client, List<? extends SchemaField> fieldList) {
      super(name, client, fieldList, unnamed.ObjectAdapter.class, unnamed.ObjectValidator.class);
   }
}
