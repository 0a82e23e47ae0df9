/*
 * Descriptor that passes its string, client and field list to BaseDescriptor, with ItemResult and
 * ItemPage as the fixed classes.
 */
package unnamed;

import java.util.List;

public class TypedDescriptor2 extends BaseDescriptor
{
    public TypedDescriptor2(String s, final zz4 client, final List<? extends FieldDescriptor> list) {
        super(s, client, list, ItemResult.class, ItemPage.class);
    }
}
