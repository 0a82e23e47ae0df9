package unnamed;

import java.util.List;

/**
 * Builds a Graph request from a URL, client and options, adding nothing to BaseRequest.
 */
public class SimpleRequest3 extends BaseRequest {
    public SimpleRequest3(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        super(requestUrl, client, options);
    }
}
