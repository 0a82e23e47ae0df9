/*
 * Descriptor that passes its name, client and fields to BaseDescriptor, with CheckSpec and
 * ClassRefB fixed.
 */
package unnamed;

import java.util.List;

public class NamedTypeDescriptor extends BaseDescriptor {
    public NamedTypeDescriptor(String str, ServiceClient client, List<? extends FieldDescriptor> list) {
        super(str, client, list, CheckSpec.class, ClassRefB.class);
    }
}
