package unnamed;

import java.util.List;

public class DriveItemRequest extends BaseDescriptor {
    /**
     * Creates the request
     *
     * @param requestUrl the URL for the request
     * @param client     the client
     * @param options    the options for this request
     */
    public DriveItemRequest(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        // Binds DriveItemResponse as the response type and DriveItemRequestBuilder as the builder.
        super(requestUrl, client, options, DriveItemResponse.class, DriveItemRequestBuilder.class );
    }

}
