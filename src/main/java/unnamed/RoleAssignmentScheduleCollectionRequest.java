/*
 * Microsoft Graph collection request for role assignment schedules. Its constructor passes the
 * request URL, client and options to CollectionRequestBuilder2, together with the collection
 * response, page and element classes. The base class's work is thereby bound to these three types.
 */
package unnamed;

import com.microsoft.graph.requests.UnifiedRoleAssignmentScheduleCollectionPage;
import com.microsoft.graph.requests.UnifiedRoleAssignmentScheduleCollectionResponse;

import java.util.List;

public class RoleAssignmentScheduleCollectionRequest extends CollectionRequestBuilder2 {
    public RoleAssignmentScheduleCollectionRequest(final String requestUrl,
                                                   final GraphServiceClient client,
                                                   final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions,
                UnifiedRoleAssignmentScheduleCollectionResponse.class,
                UnifiedRoleAssignmentScheduleCollectionPage.class,
                RoleAssignmentSchedule.class);
    }
}
