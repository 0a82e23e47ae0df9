package unnamed;

import java.util.List;

/**
 * Passes the URL, client and options straight to BaseRequest with no added behavior.
 */
public class ListRequest3 extends BaseRequest {
    /**
     * Creates the request
     *
     * @param requestUrl the URL for the request
     * @param client     the client
     * @param options    the options for this request
     */
    public ListRequest3(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options);
    }
}
