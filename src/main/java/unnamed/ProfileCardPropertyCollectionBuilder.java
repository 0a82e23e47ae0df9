package unnamed;

import com.microsoft.graph.requests.ProfileCardPropertyCollectionPage;
import com.microsoft.graph.requests.ProfileCardPropertyCollectionResponse;

import java.util.List;

/**
 * The class for the Profile Card Property Collection Request Builder.
 */
public class ProfileCardPropertyCollectionBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for the Profile Card Property Collection
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for the request
     */
    public ProfileCardPropertyCollectionBuilder(final String requestUrl, final GraphClient client, final List<? extends FieldDescriptor> requestOptions) {
        // The response, page and page request classes passed here decide how each result page of
        // profile card properties is parsed and how the next page is requested.
        super(requestUrl, client, requestOptions, ProfileCardPropertyCollectionResponse.class, ProfileCardPropertyCollectionPage.class, ProfileCardPropertyPageRequest.class);
    }
}
