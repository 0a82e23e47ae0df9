/*
 * Binds a request URL, client and options to the OathAuthenticationMethod type and its collection
 * request builder class.
 */
package unnamed;

import java.util.List;

public class DefaultRequest extends BaseDescriptor {
    public DefaultRequest(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, OathAuthenticationMethod.class, OathAuthenticationMethodsCollectionRequestBuilder.class);
    }
}
