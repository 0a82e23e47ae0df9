/*
 * Passes the string, client and options to CollectionRequestBuilder2 together with three classes:
 * the collection response, the collection page and the per-item request builder used for this
 * collection.
 */
package unnamed;

import com.microsoft.graph.requests.UnifiedRoleEligibilityScheduleInstanceFilterByCurrentUserCollectionPage;
import com.microsoft.graph.requests.UnifiedRoleEligibilityScheduleInstanceFilterByCurrentUserCollectionResponse;

import java.util.List;

public class UnifiedRoleEligibilityScheduleInstanceFilterByCurrentUserCollectionRequestBuilder extends CollectionRequestBuilder2 {
    public UnifiedRoleEligibilityScheduleInstanceFilterByCurrentUserCollectionRequestBuilder(String str, GraphServiceClient graphServiceClient, List<? extends RequestOption> list) {
        super(str, graphServiceClient, list, UnifiedRoleEligibilityScheduleInstanceFilterByCurrentUserCollectionResponse.class, UnifiedRoleEligibilityScheduleInstanceFilterByCurrentUserCollectionPage.class, UnifiedRoleEligibilityScheduleInstanceFilterByCurrentUserRequestBuilder.class);
    }
}
