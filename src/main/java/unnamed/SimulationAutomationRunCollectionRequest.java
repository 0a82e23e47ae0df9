/*
 * Requests a Microsoft Graph collection of simulation automation runs by forwarding the URL,
 * client and options to the base class, together with fixed response, page and request-builder
 * classes.
 */
package unnamed;

import com.microsoft.graph.requests.SimulationAutomationRunCollectionPage;
import com.microsoft.graph.requests.SimulationAutomationRunCollectionResponse;

import java.util.List;

public class SimulationAutomationRunCollectionRequest extends CollectionRequestBuilder2 {
    public SimulationAutomationRunCollectionRequest(String requestUrl, GraphBaseClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, SimulationAutomationRunCollectionResponse.class, SimulationAutomationRunCollectionPage.class, SimulationAutomationRunCollectionRequestBuilder.class);
    }
}
