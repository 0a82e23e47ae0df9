/*
 * Builds collection requests for user install state summaries by passing the URL, client and
 * options to CollectionRequestBuilder2 with the matching response, page and request classes.
 */
package unnamed;

import com.microsoft.graph.requests.UserInstallStateSummaryCollectionPage;
import com.microsoft.graph.requests.UserInstallStateSummaryCollectionResponse;

import java.util.List;

public class UserInstallStateSummaryCollectionRequestBuilder extends CollectionRequestBuilder2 {

    public UserInstallStateSummaryCollectionRequestBuilder(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, UserInstallStateSummaryCollectionResponse.class, UserInstallStateSummaryCollectionPage.class, UserInstallStateSummaryCollectionRequest.class);
    }

}
