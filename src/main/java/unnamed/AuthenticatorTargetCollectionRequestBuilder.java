/*
 * Configures a collection request builder for authenticator method targets by passing its string,
 * client and list arguments to the base builder. It also passes the fixed response, page and
 * per-item builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.MicrosoftAuthenticatorAuthenticationMethodTargetCollectionPage;
import com.microsoft.graph.requests.MicrosoftAuthenticatorAuthenticationMethodTargetCollectionResponse;

import java.util.List;

public class AuthenticatorTargetCollectionRequestBuilder
extends CollectionRequestBuilder2 {
    public AuthenticatorTargetCollectionRequestBuilder(String string, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(string, graphClient, list, MicrosoftAuthenticatorAuthenticationMethodTargetCollectionResponse.class, MicrosoftAuthenticatorAuthenticationMethodTargetCollectionPage.class, ItemRequestBuilder3.class);
    }
}
