/*
 * Passes URL, client and options to BaseDescriptor along with the AuthenticatorTargetRequest and
 * AuthenticatorTargetCollectionRequestBuilder classes.
 */
package unnamed;

import java.util.List;

public class ItemRequestBuilder3 extends BaseDescriptor {
    public ItemRequestBuilder3(String requestUrl, GraphClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, AuthenticatorTargetRequest.class, AuthenticatorTargetCollectionRequestBuilder.class);
    }
}
