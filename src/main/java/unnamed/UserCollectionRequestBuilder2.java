/*
 * Forwards the URL, client and options to BaseDescriptor with NamedListJob and
 * IdentityProviderBaseCollectionRequest as its two class arguments, and adds nothing else.
 */
package unnamed;

import java.util.List;

public class UserCollectionRequestBuilder2 extends BaseDescriptor {
    public UserCollectionRequestBuilder2(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, NamedListJob.class, IdentityProviderBaseCollectionRequest.class);
    }
}
