/*
 * Binds a collection request for terms-and-conditions assignments to the generic
 * CollectionRequestBuilder2 base. It passes the Microsoft Graph collection response and page
 * classes, with TermsAssignmentCollectionBuilder as the builder class, alongside the URL, client
 * and options.
 */
package unnamed;

import com.microsoft.graph.requests.TermsAndConditionsAssignmentCollectionPage;
import com.microsoft.graph.requests.TermsAndConditionsAssignmentCollectionResponse;

import java.util.List;

public class TermsAssignmentCollectionRequest extends CollectionRequestBuilder2 {
    public TermsAssignmentCollectionRequest(final String requestUrl, final ServiceClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, TermsAndConditionsAssignmentCollectionResponse.class, TermsAndConditionsAssignmentCollectionPage.class, TermsAssignmentCollectionBuilder.class);
    }
}
