/*
 * Request builder for a user collection with references. It passes the URL, client and options to
 * BaseRequestBuilder along with the response, page and per-user request builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.UserCollectionResponse;
import com.microsoft.graph.requests.UserCollectionWithReferencesPage;

import java.util.List;

public class UserCollectionRequestBuilder extends BaseRequestBuilder {
    public UserCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, UserCollectionResponse.class, UserCollectionWithReferencesPage.class, UserRequestBuilder.class);
    }
}
