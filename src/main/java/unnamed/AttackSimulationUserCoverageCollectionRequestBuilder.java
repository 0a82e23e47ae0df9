package unnamed;

import com.microsoft.graph.requests.SecurityReportsRootGetAttackSimulationSimulationUserCoverageCollectionPage;
import com.microsoft.graph.requests.SecurityReportsRootGetAttackSimulationSimulationUserCoverageCollectionResponse;

import java.util.List;

/**
 * The request builder for the collection page for AttackSimulation
 */
public class AttackSimulationUserCoverageCollectionRequestBuilder extends CollectionRequestBuilder2 {
    /**
     * The request builder for the collection page for AttackSimulation
     *
     * @param requestUrl     the request URL
     * @param client      the service client
     * @param requestOptions the options for this request
     */
    public AttackSimulationUserCoverageCollectionRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Pages are typed with the response and page classes below, and each item is built with
        // the per-item request builder.
        super(requestUrl, client, requestOptions, SecurityReportsRootGetAttackSimulationSimulationUserCoverageCollectionResponse.class, SecurityReportsRootGetAttackSimulationSimulationUserCoverageCollectionPage.class, SecurityReportsRootGetAttackSimulationSimulationUserCoverageRequestBuilder.class);
    }
}
