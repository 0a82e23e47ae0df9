package unnamed;

import java.util.List;

public class GenericRequestBuilder extends BaseRequest {

    /**
     * @param requestUrl    the request URL
     * @param client the service client
     * @param requestOptions the options for this request
     */
    public GenericRequestBuilder(final String requestUrl,
                                  final GraphServiceClient client,
                                  final List<? extends FieldDescriptor> requestOptions) {
        // Adds nothing to BaseRequest. All three arguments are passed through unchanged.
        super(requestUrl, client, requestOptions);
    }
}
