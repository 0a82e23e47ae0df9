/*
 * Descriptor that forwards a string, client and field list to BaseDescriptor, typed for
 * NamedFilterGroup with NamedFilterGroupBuilder.
 */
package unnamed;

import java.util.List;

public class ScriptAdapterSpec extends BaseDescriptor
{
    public ScriptAdapterSpec(final String s, final GraphServiceClient graphServiceClient, final List<? extends FieldDescriptor> list) {
        super(s, graphServiceClient, list, NamedFilterGroup.class, NamedFilterGroupBuilder.class);
    }
}
