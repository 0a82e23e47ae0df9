package unnamed;

import com.microsoft.graph.requests.DefaultManagedAppProtectionCollectionPage;
import com.microsoft.graph.requests.DefaultManagedAppProtectionCollectionResponse;

import java.util.List;

/**
 * The class for the Managed App Protection Collection Request Builder.
 */
public class ManagedAppProtectionCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The constructor for ManagedAppProtectionCollectionRequestBuilder
     *
     * @param requestUrl    the request URL
     * @param client        the service client
     * @param requestOptions the options for this request
     */
    public ManagedAppProtectionCollectionRequestBuilder(final String requestUrl,
                                                        final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // The base builder gets the response class, the page class and TypedNavigationRoute along
        // with the URL, client and options. Changing a class changes what the base builds.
        super(requestUrl, client, requestOptions, DefaultManagedAppProtectionCollectionResponse.class, DefaultManagedAppProtectionCollectionPage.class, TypedNavigationRoute.class);
    }

}
