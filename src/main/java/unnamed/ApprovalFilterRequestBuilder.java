/*
 * Request builder for the Microsoft Graph approval filter-by-current-user collection. It adds no
 * logic and only pins the response, page and ApprovalFilterRequestBuilder2 classes that
 * CollectionRequestBuilder2 receives with the unchanged URL, client and options.
 */
package unnamed;

import com.microsoft.graph.requests.ApprovalFilterByCurrentUserCollectionPage;
import com.microsoft.graph.requests.ApprovalFilterByCurrentUserCollectionResponse;

import java.util.List;

public class ApprovalFilterRequestBuilder extends CollectionRequestBuilder2 {
    public ApprovalFilterRequestBuilder(final String requestUrl,
                                          final ServiceClient client,
                                          final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ApprovalFilterByCurrentUserCollectionResponse.class, ApprovalFilterByCurrentUserCollectionPage.class, ApprovalFilterRequestBuilder2.class);
    }
}
