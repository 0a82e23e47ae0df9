/*
 * Collection request for permission grant policies. It forwards the URL, client and options to the
 * base, along with the response, page and builder classes that the base uses for results.
 */
package unnamed;

import com.microsoft.graph.requests.PermissionGrantPolicyCollectionPage;
import com.microsoft.graph.requests.PermissionGrantPolicyCollectionResponse;

import java.util.List;

public class PermissionGrantPolicyCollectionRequest extends CollectionRequestBuilder2 {
    public PermissionGrantPolicyCollectionRequest(
            final String requestUrl,
            final GraphServiceClient client,
            final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, PermissionGrantPolicyCollectionResponse.class, PermissionGrantPolicyCollectionPage.class,
                PermissionGrantPolicyCollectionBuilder.class);
    }
}
