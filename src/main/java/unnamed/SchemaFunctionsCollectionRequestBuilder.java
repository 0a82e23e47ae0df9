package unnamed;

import com.microsoft.graph.requests.SynchronizationSchemaFunctionsCollectionPage;
import com.microsoft.graph.requests.SynchronizationSchemaFunctionsCollectionResponse;

import java.util.List;

/**
 * The class for the Synchronization Schema Functions Collection Request Builder.
 */
public class SchemaFunctionsCollectionRequestBuilder extends CollectionRequestBuilder2 {

    /**
     * The constructor
     * @param requestUrl the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public SchemaFunctionsCollectionRequestBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOption> requestOptions) {
        // The three class arguments tell the base builder which response, page and request types
        // this schema functions collection uses.
        super(requestUrl, client, requestOptions, SynchronizationSchemaFunctionsCollectionResponse.class, SynchronizationSchemaFunctionsCollectionPage.class, SchemaFunctionsCollectionRequest.class);
    }

}
