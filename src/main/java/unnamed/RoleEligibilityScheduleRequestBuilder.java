/*
 * Collection request builder for unified role eligibility schedules. It gives the base the
 * response, page and item-builder classes for that collection.
 */
package unnamed;

import com.microsoft.graph.requests.UnifiedRoleEligibilityScheduleCollectionPage;
import com.microsoft.graph.requests.UnifiedRoleEligibilityScheduleCollectionResponse;

import java.util.List;

public class RoleEligibilityScheduleRequestBuilder extends CollectionRequestBuilder2 {
    public RoleEligibilityScheduleRequestBuilder(String requestUrl, ApiClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, UnifiedRoleEligibilityScheduleCollectionResponse.class, UnifiedRoleEligibilityScheduleCollectionPage.class, RoleEligibilityScheduleBuilder.class);
    }
}
