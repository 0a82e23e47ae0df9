/*
 * Creates the collection request for workbook tables. It hands the URL, client and options to
 * CollectionRequestBuilder2, together with the response, page and builder classes used to type the
 * results.
 */
package unnamed;

import com.microsoft.graph.requests.WorkbookTableCollectionPage;
import com.microsoft.graph.requests.WorkbookTableCollectionResponse;

import java.util.List;

/**
 * The class for the Workbook Table Collection Request.
 */
public class WorkbookTableCollectionRequest extends CollectionRequestBuilder2 {

    public WorkbookTableCollectionRequest(final String requestUrl, final RequestClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, WorkbookTableCollectionResponse.class, WorkbookTableCollectionPage.class, WorkbookTableCollectionBuilder.class);
    }
}
