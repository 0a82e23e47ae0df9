/*
 * Request builder that fixes TypedListRequest and ConfigurableEntity as its superclass types, and
 * narrows create to return a ConfigurableEntity.
 */
package unnamed;

import java.util.List;

public class TypedListRequest extends SchemaBase {
    public TypedListRequest(String urlTemplate, RequestClient client, List<? extends FieldDescriptor> list) {
        super(urlTemplate, client, list, TypedListRequest.class, ConfigurableEntity.class);
    }

    public TypedListRequest(String urlTemplate, RequestClient client, List<? extends FieldDescriptor> list, ConfigurationArgs configurableRequest) {
        super(urlTemplate, client, list, TypedListRequest.class, ConfigurableEntity.class);
    }

    @Override
    public final CollectionRequestBuilder2 create(List list) {
        // A result of another type fails the cast, and a null result fails at getClass with
        // NullPointerException.
        ConfigurableEntity configurableRequest = (ConfigurableEntity) super.create(list);
        configurableRequest.getClass();
        return configurableRequest;
    }
}
