package unnamed;

import com.microsoft.graph.requests.ReportRootGetUserArchivedPrintJobsCollectionPage;
import com.microsoft.graph.requests.ReportRootGetUserArchivedPrintJobsCollectionResponse;

import java.util.List;

/**
 * The class for the Archived Print Jobs Collection Request Builder.
 */
public class ArchivedPrintJobsCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The request builder for this collection of archived print jobs
     *
     * @param requestUrl     the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public ArchivedPrintJobsCollectionRequestBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOption> requestOptions) {
        // The response, page and request classes tell the base builder which types to use for the
        // archived print jobs collection.
        super(requestUrl, client, requestOptions, ReportRootGetUserArchivedPrintJobsCollectionResponse.class, ReportRootGetUserArchivedPrintJobsCollectionPage.class, ArchivedPrintJobsCollectionRequest.class);
    }
}
