/*
 * Configures BaseDescriptor with a name, request client and field descriptors, fixing
 * DescriptorEntry and DescriptorListEntry as the entry classes.
 */
package unnamed;

import java.util.List;

public class ParsedDescriptorV1 extends BaseDescriptor {
    public ParsedDescriptorV1(String keyName, RequestClient graphClient, List<? extends FieldDescriptor> descriptors) {
        super(keyName, graphClient, descriptors, DescriptorEntry.class, DescriptorListEntry.class);
    }
}
