/*
 * Collection request builder that passes the URL, client and options to CollectionRequestBuilder2
 * with the response class, the page class and the per-item builder class for authentication
 * context class references. All request building is left to the base class.
 */
package unnamed;

import com.microsoft.graph.requests.AuthenticationContextClassReferenceCollectionPage;
import com.microsoft.graph.requests.AuthenticationContextClassReferenceCollectionResponse;

import java.util.List;

public class AuthenticationContextClassReferenceCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public AuthenticationContextClassReferenceCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, AuthenticationContextClassReferenceCollectionResponse.class, AuthenticationContextClassReferenceCollectionPage.class, AuthenticationContextClassReferenceRequestBuilder.class);
    }
}
