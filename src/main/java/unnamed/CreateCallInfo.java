/*
 * A create-call request spec that passes itself and CreateCallRequestBuilder as its class
 * arguments and narrows create to that builder type.
 */
package unnamed;

import java.util.List;

public class CreateCallInfo extends AbstractCollectingSpec {
    public CreateCallInfo(final String method, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        super(method, client, options, CreateCallInfo.class, CreateCallRequestBuilder.class);
    }

    @Override
    public final CollectionRequestBuilder2 create(final List options) {
        return (CreateCallRequestBuilder) super.create(options);
    }
}
