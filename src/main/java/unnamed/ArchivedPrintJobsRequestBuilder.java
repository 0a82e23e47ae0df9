/*
 * Declares a request builder for the group archived print jobs collection. It hands its URL,
 * client and options to CollectionRequestBuilder2, together with the response class, page class
 * and per-item builder class that the base needs.
 */
package unnamed;

import com.microsoft.graph.requests.ReportRootGetGroupArchivedPrintJobsCollectionPage;
import com.microsoft.graph.requests.ReportRootGetGroupArchivedPrintJobsCollectionResponse;

import java.util.List;

public class ArchivedPrintJobsRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The three class literals are fixed here, so callers supply only the URL, client and options.
     */
    public ArchivedPrintJobsRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ReportRootGetGroupArchivedPrintJobsCollectionResponse.class, ReportRootGetGroupArchivedPrintJobsCollectionPage.class, ArchivedPrintJobsBuilder.class);
    }

}
