/*
 * Builds a Graph collection request for authentication strength policies. It passes its URL,
 * client and options to CollectionRequestBuilder2, along with the response, page and item classes
 * that set the types results are read into.
 */
package unnamed;

import com.microsoft.graph.requests.AuthenticationStrengthPolicyCollectionPage;
import com.microsoft.graph.requests.AuthenticationStrengthPolicyCollectionResponse;

import java.util.List;

public class AuthStrengthPolicyCollectionRequest extends CollectionRequestBuilder2 {

    public AuthStrengthPolicyCollectionRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, AuthenticationStrengthPolicyCollectionResponse.class, AuthenticationStrengthPolicyCollectionPage.class, AuthStrengthPolicyItem.class);
    }
}
