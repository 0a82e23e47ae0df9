/*
 * Forwards name, client and field list to BaseDescriptor, binding them to the
 * ListedFactoryAltMessage and ListedFactoryAltBuilder classes.
 */
package unnamed;

import java.util.List;

public class ListedFactoryDescriptorAlt extends BaseDescriptor {
	public ListedFactoryDescriptorAlt(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
		super(str, graphServiceClient, list, ListedFactoryAltMessage.class, ListedFactoryAltBuilder.class);
	}
}
