/*
 * Request processor that gives its superclass this class and TypedListRequestBuilder as its types.
 * createResult narrows the superclass result to TypedListRequestBuilder and throws
 * ClassCastException if it is any other type.
 */
package unnamed;

import java.util.List;

public class TypedListProcessor extends SchemaBase
{
    public TypedListProcessor(final String s, final ApiClient client, final List<? extends FieldDescriptor> list) {
        super(s, client, list, TypedListProcessor.class, TypedListRequestBuilder.class);
    }

    public TypedListProcessor(final String s, final ApiClient baseClient, final List<? extends FieldDescriptor> list, final TypedListOptions typedListOptions) {
        super(s, baseClient, list, TypedListProcessor.class, TypedListRequestBuilder.class);
    }

    @Override
    public final CollectionResultBase createResult(final List collection) {
        return (TypedListRequestBuilder)super.createResult(collection);
    }
}
