/*
 * Request builder for Microsoft Graph simulation collections. It adds nothing beyond passing the
 * URL, client and options to its base with the response, page and item classes.
 */
package unnamed;

import com.microsoft.graph.requests.SimulationCollectionPage;
import com.microsoft.graph.requests.SimulationCollectionResponse;

import java.util.List;

public class SimulationCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public SimulationCollectionRequestBuilder(String requestUrl, GraphServiceClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, SimulationCollectionResponse.class, SimulationCollectionPage.class, AnchorGroupRegistry.class);
    }
}
