/*
 * A descriptor built from a library name, a graph client and entity field descriptors, with
 * BasicRequestBuilder and BasicRequestResult fixed as its request and result types.
 */
package unnamed;

import java.util.List;

public class ModuleRegistration extends BaseDescriptor {

    public ModuleRegistration(String LIBRARY_NAME, final GraphServiceClient GRAPH_HELPER,
                              final List<? extends FieldDescriptor> ENTITY_FIELD_DESCRIPTORS) {

        super(
                LIBRARY_NAME,
                GRAPH_HELPER,
                ENTITY_FIELD_DESCRIPTORS,
                BasicRequestBuilder.class,
                BasicRequestResult.class);
    }
}
