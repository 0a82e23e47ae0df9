package unnamed;

import com.microsoft.graph.http.HttpMethod;
import com.microsoft.graph.models.DriveItem;

import java.util.List;

/**
 * Request for a single DriveItem resource.
 */
public class GraphDriveItemRequest extends GraphBaseRequest {

    /**
     * The request for the DriveItem
     *
     * @param requestUrl                    The request URL
     * @param client                        The service client
     * @param requestOptions    The options for this request
     */
    public GraphDriveItemRequest(final String requestUrl, final DriveServiceClient client, final List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions, DriveItem.class);
    }

    /**
     * Gets the DriveItem from the service
     * @return the DriveItem from the service
     */
    public final DriveItem getDriveItem() {
        // Blocking GET; the cast relies on DriveItem.class passed to the superclass.
        return (DriveItem) this.send(HttpMethod.GET, null);
    }
}
