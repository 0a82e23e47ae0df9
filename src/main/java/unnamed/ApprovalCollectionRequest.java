package unnamed;

import com.microsoft.graph.requests.ApprovalCollectionPage;
import com.microsoft.graph.requests.ApprovalCollectionResponse;

import java.util.List;

/**
 * Approval Collection Request.
 */
public class ApprovalCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * The request for Approval
     *
     * @param requestUrl     The request URL
     * @param client         The service client
     * @param requestOptions The options for this request
     */
    public ApprovalCollectionRequest(final String requestUrl, final RequestClient client, final List<? extends RequestOption> requestOptions) {
        // Passes the base request the Approval response and page classes, together with
        // ApprovalCollectionBuilder as the builder class.
        super(requestUrl, client, requestOptions, ApprovalCollectionResponse.class, ApprovalCollectionPage.class, ApprovalCollectionBuilder.class);
    }
}
