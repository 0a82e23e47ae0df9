/*
 * Binds a request URL, client and options to SiteCollectionResponse,
 * SiteCollectionWithReferencesPage and TransformRequest, passed to BaseRequestBuilder in that
 * order.
 */
package unnamed;

import com.microsoft.graph.requests.SiteCollectionResponse;
import com.microsoft.graph.requests.SiteCollectionWithReferencesPage;

import java.util.List;

public class SiteCollectionPageRequest extends BaseRequestBuilder {
    public SiteCollectionPageRequest(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, SiteCollectionResponse.class, SiteCollectionWithReferencesPage.class, TransformRequest.class);
    }
}
