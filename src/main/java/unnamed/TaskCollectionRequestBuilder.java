/*
 * Forwards the URL, client and options to BaseDescriptor with SimpleRequestBuilder2 and
 * Fido2AuthenticationMethodCollectionRequest as its two class arguments, and adds nothing else.
 */
package unnamed;

import java.util.List;

public class TaskCollectionRequestBuilder extends BaseDescriptor {
    public TaskCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, SimpleRequestBuilder2.class, Fido2AuthenticationMethodCollectionRequest.class);
    }
}
