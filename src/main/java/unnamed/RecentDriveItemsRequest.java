package unnamed;

import com.microsoft.graph.requests.DriveRecentCollectionPage;
import com.microsoft.graph.requests.DriveRecentCollectionResponse;

import java.util.List;

/**
 * The Request for Drive
 */
public class RecentDriveItemsRequest extends CollectionRequestBuilder2 {

    /**
     * The request for the Drive
     *
     * @param requestUrl the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public RecentDriveItemsRequest(final String requestUrl, final GraphClient client, final List<? extends RequestOption> requestOptions) {
        // Passes the response, page and builder classes so the base class can deserialize results
        // and build requests for following pages.
        super(requestUrl, client, requestOptions, DriveRecentCollectionResponse.class, DriveRecentCollectionPage.class, RecentDriveItemsRequestBuilder.class);
    }
}
