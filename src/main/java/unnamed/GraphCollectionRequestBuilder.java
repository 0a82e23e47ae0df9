/*
 * Passes the URL, client and options to BaseDescriptor together with the SimpleRequest and
 * SimpleResponse classes.
 */
package unnamed;

import java.util.List;

public class GraphCollectionRequestBuilder extends BaseDescriptor {
    public GraphCollectionRequestBuilder(String requestUrl, BaseClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, SimpleRequest.class, SimpleResponse.class);
    }
}
