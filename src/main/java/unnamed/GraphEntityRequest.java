package unnamed;

import java.util.List;

public class GraphEntityRequest extends BaseDescriptor {

    /**
     * @param requestUrl the request url
     * @param client     the client
     * @param requestOptions the options for this request
     */
    public GraphEntityRequest(final String requestUrl, final RequestClient client, final List<? extends FieldDescriptor> requestOptions) {
        // Passes the request and result classes that the base descriptor builds and parses.
        super(requestUrl, client, requestOptions, GraphListRequest.class, GraphListResult.class);
    }
}
