/*
 * Collection request for Microsoft Graph learning content: it passes its URL, client and options
 * up together with the response, page and item-builder classes.
 */
package unnamed;

import com.microsoft.graph.requests.LearningContentCollectionPage;
import com.microsoft.graph.requests.LearningContentCollectionResponse;

import java.util.List;

public class LearningContentCollectionRequest extends CollectionRequestBuilder2 {

    public LearningContentCollectionRequest(String serviceURL, GraphServiceClient client, List<? extends RequestOption> options) {
        super(serviceURL, client, options, LearningContentCollectionResponse.class, LearningContentCollectionPage.class, ItemCollectionRequestBuilder.class);
    }

}
