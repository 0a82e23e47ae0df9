package unnamed;

import java.util.List;

/**
 * The class for the Attribute Mapping Function Schema Request.
 */
public class AttributeMappingFunctionSchemaRequest extends BaseRequest {

    /**
     * The request for the AttributeMappingFunctionSchema
     *
     * @param requestUrl     the request URL
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public AttributeMappingFunctionSchemaRequest(String requestUrl, GraphServiceClient client, List<? extends Option> requestOptions) {
        // Only passes the URL, client and options to the base request; this class adds no state of
        // its own.
        super(requestUrl, client, requestOptions);
    }

}
