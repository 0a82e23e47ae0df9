/*
 * Passes a name, client and field list to BaseDescriptor, fixing ItemGroup and ItemPage as its
 * class arguments.
 */
package unnamed;

import java.util.List;

public class ConfigurableSerializer extends BaseDescriptor {
    public ConfigurableSerializer(String odataName, RequestClient intTracker, List<? extends FieldDescriptor> otherEvents) {
        super(odataName, intTracker, otherEvents, ItemGroup.class, ItemPage.class);
    }
}
