package unnamed;

import com.microsoft.graph.requests.AttributeMappingFunctionSchemaCollectionPage;
import com.microsoft.graph.requests.AttributeMappingFunctionSchemaCollectionResponse;

import java.util.List;

/**
 * The class for the Attribute Mapping Function Schema Collection Request.
 */
public class AttributeMappingFunctionSchemaCollectionRequest extends CollectionRequestBuilder2 {

    /**
     * Instantiates the AttributeMappingFunctionSchemaCollectionRequest
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public AttributeMappingFunctionSchemaCollectionRequest(String requestUrl, GraphServiceClient client, List<? extends Option> requestOptions) {
        // Passes the response class and the two page classes along with the URL, client and
        // options, so the builder can turn a response into typed pages.
        super(requestUrl, client, requestOptions, AttributeMappingFunctionSchemaCollectionResponse.class, AttributeMappingFunctionSchemaCollectionPage.class, AttributeMappingFunctionSchemaPage.class);
    }

}
