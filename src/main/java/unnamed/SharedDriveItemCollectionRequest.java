/*
 * A collection request for shared drive items that passes its URL, client and options to its base
 * together with fixed response, page and builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.SharedDriveItemCollectionPage;
import com.microsoft.graph.requests.SharedDriveItemCollectionResponse;

import java.util.List;

public class SharedDriveItemCollectionRequest extends CollectionRequestBuilder2 {
    public SharedDriveItemCollectionRequest(final String requestUrl, final ServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, SharedDriveItemCollectionResponse.class, SharedDriveItemCollectionPage.class, SharedDriveItemCollectionBuilder.class);
    }
}
