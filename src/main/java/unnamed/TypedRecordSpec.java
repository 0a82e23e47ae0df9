/*
 * Passes name, client and parents to BaseDescriptor together with the NamedSpanDescriptorB and
 * TypedRecordPage classes.
 */
package unnamed;

import java.util.List;

public class TypedRecordSpec extends BaseDescriptor
{
    public TypedRecordSpec(final String name, final RequestClient client, final List<? extends FieldDescriptor> parents) {
        super(name, client, parents, NamedSpanDescriptorB.class, TypedRecordPage.class);
    }
}
