/*
 * Collection request builder that passes CollectionRequestBuilder2 its URL, client and options. It
 * also passes the response, page and collection-request-builder classes for privileged-access
 * group eligibility schedule instances, and adds no logic of its own.
 */
package unnamed;

import com.microsoft.graph.requests.PrivilegedAccessGroupEligibilityScheduleInstanceCollectionPage;
import com.microsoft.graph.requests.PrivilegedAccessGroupEligibilityScheduleInstanceCollectionResponse;

import java.util.List;

public class PrivilegedAccessScheduleRequestBuilder extends CollectionRequestBuilder2 {

    public PrivilegedAccessScheduleRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, PrivilegedAccessGroupEligibilityScheduleInstanceCollectionResponse.class, PrivilegedAccessGroupEligibilityScheduleInstanceCollectionPage.class, PrivilegedAccessScheduleCollectionRequestBuilder.class);
    }
}
