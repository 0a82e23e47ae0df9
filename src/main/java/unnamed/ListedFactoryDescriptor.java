/*
 * Forwards name, client and field list to BaseDescriptor, binding them to the ListedFactoryMessage
 * and ListedFactoryBuilder classes.
 */
package unnamed;

import java.util.List;

public class ListedFactoryDescriptor extends BaseDescriptor {
	public ListedFactoryDescriptor(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
		super(str, graphServiceClient, list, ListedFactoryMessage.class, ListedFactoryBuilder.class);
	}
}
