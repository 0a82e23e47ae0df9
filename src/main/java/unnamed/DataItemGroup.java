/*
 * Adds nothing to BaseDescriptor; the constructor passes type name, root and options through
 * unchanged.
 */
package unnamed;

import java.util.List;

public class DataItemGroup extends BaseDescriptor {
    public DataItemGroup(String typeName, RequestUrl root, List<? extends RequestOption> descriptors) {
        super(typeName, root, descriptors);
    }
}
