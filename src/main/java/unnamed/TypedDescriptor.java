/*
 * Descriptor that passes its name, client and fields to BaseDescriptor, fixing NamedTypeList and
 * NamedTypePage as the two class arguments.
 */
package unnamed;

import java.util.List;

public class TypedDescriptor extends BaseDescriptor
{
	public TypedDescriptor(final String aName,
			final GraphServiceClient graphClient,
			final List<? extends FieldDescriptor> fields)
	{
		super(aName, graphClient, fields, NamedTypeList.class, NamedTypePage.class);
	}
}
