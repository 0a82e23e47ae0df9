/*
 * Descriptor that forwards a string, client and field list to BaseDescriptor, typed for
 * TaggedFilterGroup with TaggedFilterGroupBuilder.
 */
package unnamed;

import java.util.List;

public class ModelAdapterSpec extends BaseDescriptor
{
    public ModelAdapterSpec(final String s, final GraphServiceClient graphServiceClient, final List<? extends FieldDescriptor> list) {
        super(s, graphServiceClient, list, TaggedFilterGroup.class, TaggedFilterGroupBuilder.class);
    }
}
