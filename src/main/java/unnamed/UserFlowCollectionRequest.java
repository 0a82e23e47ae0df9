package unnamed;

import com.microsoft.graph.requests.B2xIdentityUserFlowCollectionPage;
import com.microsoft.graph.requests.B2xIdentityUserFlowCollectionResponse;

import java.util.List;

/**
 * The class for the User Flow Collection Request.
 */
public class UserFlowCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for the User Flow Collection
     *
     * @param requestUrl        the URL for the built request
     * @param client     the service client
     * @param requestOptions the options for this request
     */
    public UserFlowCollectionRequest(final String requestUrl,
                                    final GraphServiceClient client,
                                    final List<? extends Option> requestOptions) {
        // Binds this request to the response, page and builder types the base class builds with.
        super(requestUrl, client, requestOptions, B2xIdentityUserFlowCollectionResponse.class, B2xIdentityUserFlowCollectionPage.class, UserFlowRequestBuilder.class);
    }
}
