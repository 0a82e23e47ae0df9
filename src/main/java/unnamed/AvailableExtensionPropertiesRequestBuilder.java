/*
 * Builds requests for the collection of available extension properties. It hands the base builder
 * the response class, the page class and ExtensionPropertiesPageRequest as the request class, so
 * the base knows which types to produce for each page.
 */
package unnamed;

import com.microsoft.graph.requests.DirectoryObjectGetAvailableExtensionPropertiesCollectionPage;
import com.microsoft.graph.requests.DirectoryObjectGetAvailableExtensionPropertiesCollectionResponse;

import java.util.List;

public class AvailableExtensionPropertiesRequestBuilder extends CollectionRequestBuilder2 {
    public AvailableExtensionPropertiesRequestBuilder(String requestUrl, GraphApiClient client, List<? extends GraphOption> requestOptions) {
        super(requestUrl, client, requestOptions,DirectoryObjectGetAvailableExtensionPropertiesCollectionResponse.class, DirectoryObjectGetAvailableExtensionPropertiesCollectionPage.class,ExtensionPropertiesPageRequest.class);
    }

}
