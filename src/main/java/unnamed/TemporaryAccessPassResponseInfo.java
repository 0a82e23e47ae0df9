/*
 * A collection request builder for temporary access pass authentication methods. It forwards
 * method, client and options, and binds the collection response, collection page and
 * ClassedRequest classes as the superclass's three class arguments.
 */
package unnamed;

import com.microsoft.graph.requests.TemporaryAccessPassAuthenticationMethodCollectionPage;
import com.microsoft.graph.requests.TemporaryAccessPassAuthenticationMethodCollectionResponse;

import java.util.List;

public class TemporaryAccessPassResponseInfo extends CollectionRequestBuilder2 {
    public TemporaryAccessPassResponseInfo(final String method, final GraphServiceClient client, final List<? extends FieldDescriptor> options) {
        super(method, client, options, TemporaryAccessPassAuthenticationMethodCollectionResponse.class, TemporaryAccessPassAuthenticationMethodCollectionPage.class, ClassedRequest.class);
    }
}
