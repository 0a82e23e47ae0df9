package unnamed;

import com.microsoft.graph.requests.WorkbookRangeViewCollectionPage;
import com.microsoft.graph.requests.WorkbookRangeViewCollectionResponse;

import java.util.List;

/**
 * The class for the Workbook Range View Collection Request.
 */
public class WorkbookRangeViewCollectionRequest extends cn0 {

    /**
     * Create the Workbook Range View Collection Request.
     *
     * @param requestUrl     The URL for the request
     * @param client         The service client for the request
     * @param requestOptions The options for this request
     */
    public WorkbookRangeViewCollectionRequest(final String requestUrl, final zz4 client, final List<? extends qg7> requestOptions) {
        // Passes the response, page and builder classes so the base request can build typed pages
        // of range views.
        super(requestUrl, client, requestOptions, WorkbookRangeViewCollectionResponse.class, WorkbookRangeViewCollectionPage.class, RangeViewCollectionBuilder.class);
    }
}
