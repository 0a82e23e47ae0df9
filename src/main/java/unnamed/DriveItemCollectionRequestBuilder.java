package unnamed;

import com.microsoft.graph.http.HttpMethod;
import com.microsoft.graph.models.DriveItem;
import com.microsoft.graph.requests.DriveItemCollectionPage;
import com.microsoft.graph.requests.DriveItemCollectionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The class for the DriveItem Collection Request Builder.
 */
public class DriveItemCollectionRequestBuilder extends CollectionRequestBuilderBase {

    /**
     * The request builder for the DriveItem collection
     *
     * @param requestUrl     the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public DriveItemCollectionRequestBuilder(final String requestUrl,
                                              final GraphServiceClient client,
                                              final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, DriveItemCollectionResponse.class, DriveItemCollectionPage.class, MediaRouteCompound.class);
    }

    /**
     * Creates a new drive item by posting it to this collection
     *
     * @param newDriveItem the new drive item to create
     * @return the created drive item
     */
    public final DriveItem createItem(final DriveItem newDriveItem) {
        RequestDetails details = this.requestDetails;
        String url = details.getRequestUrl().toString();
        // The item builder reuses the collection URL, so the POST goes to the collection itself.
        // Its null options are not used; the collection's options are passed instead.
        final BaseRequest itemRequestBuilder = new DriveItemRequestBuilder(url, details.client, null);
        ArrayList options = details.options;

        return (DriveItem) new DriveItemRequest((String) itemRequestBuilder.requestUrl,
                (GraphServiceClient) itemRequestBuilder.client, options).send(HttpMethod.POST, newDriveItem);
    }
}
