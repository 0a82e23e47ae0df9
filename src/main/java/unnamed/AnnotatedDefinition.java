/*
 * Builds a descriptor from a name, client and fields, with its response and collection types fixed
 * to the definition classes.
 */
package unnamed;

import java.util.List;

public class AnnotatedDefinition extends BaseDescriptor {
    public AnnotatedDefinition(String name, ServiceClient client, List<? extends FieldDescriptor> fields) {
        super(name, client, fields, DefinitionResponse.class, DefinitionCollection.class);
    }
}
