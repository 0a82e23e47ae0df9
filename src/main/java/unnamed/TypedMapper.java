/*
 * Collecting spec whose create() narrows the parent's result to MappedResult.
 */
package unnamed;

import java.util.List;

public class TypedMapper extends AbstractCollectingSpec {
	public TypedMapper(String resourceName, GraphServiceClient client, List<? extends FieldDescriptor> collectProperties) {
        super(resourceName, client, collectProperties, TypedMapper.class, MappedResult.class);
    }

    @Override
    public final CollectionRequestBuilder2 create(List args) {
        // Throws ClassCastException if the parent returns anything other than a MappedResult.
        return (MappedResult) super.create(args);
    }
}
