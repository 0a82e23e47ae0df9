/*
 * Gives BaseDescriptor a service name, client and fields, with ReadBinding and WriteBinding as its
 * two types.
 */
package unnamed;

import java.util.List;

public class TypedListAdapter extends BaseDescriptor {
	public TypedListAdapter(String serviceName, GraphServiceClient client, List<? extends FieldDescriptor> fields) {
        super(serviceName, client, fields, ReadBinding.class, WriteBinding.class);
    }
}
