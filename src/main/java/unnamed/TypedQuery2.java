/*
 * Request descriptor that passes its arguments to the base with the TypedQueryBuilder and
 * TypedQueryRequest types.
 */
package unnamed;

import java.util.List;

@SuppressWarnings({"all"})
public class TypedQuery2 extends BaseDescriptor {
   public TypedQuery2(String methodName, GraphClient graphServiceClient, List<? extends FieldDescriptor> args) {
	   super(methodName, graphServiceClient, args, TypedQueryBuilder.class, TypedQueryRequest.class);
   }
}
