package unnamed;

import java.util.List;

/**
 * The class for the Callback Request Builder.
 */
public class CallbackRequestBuilder extends TypedRequestBuilderBase {

    /**
     * The constructor
     * @param requestUrl the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public CallbackRequestBuilder(final String requestUrl, final ServiceClient client, final List<? extends RequestOption> requestOptions) {
        // Binds the base builder to CallbackRequest as the request type and CallbackResult as the
        // result type.
        super(requestUrl, client, requestOptions, CallbackRequest.class, CallbackResult.class);
    }

}
