/*
 * Builds a Graph collection request for attack simulation training user coverage, passing the URL,
 * client and options unchanged to GraphCollectionRequest.
 */
package unnamed;

import com.microsoft.graph.requests.SecurityReportsRootGetAttackSimulationTrainingUserCoverageCollectionPage;
import com.microsoft.graph.requests.SecurityReportsRootGetAttackSimulationTrainingUserCoverageCollectionResponse;

import java.util.List;

public class AttackSimulationCoverageRequestBuilder extends GraphCollectionRequest {
    public AttackSimulationCoverageRequestBuilder(String str, GraphClient client, List<? extends RequestOption> list) {
        // The three classes tell the base type which response to parse, which page type to wrap it
        // in and which builder to use for further pages.
        super(str, client, list, SecurityReportsRootGetAttackSimulationTrainingUserCoverageCollectionResponse.class, SecurityReportsRootGetAttackSimulationTrainingUserCoverageCollectionPage.class, AttackSimulationCoverageCollectionBuilder.class);
    }
}
