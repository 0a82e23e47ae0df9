package unnamed;

import java.util.List;

/**
 * The class for the Plain Request
 */
public class PlainRequest extends BaseRequest {

    /**
     * The request for the service
     *
     * @param requestUrl     the URL for the built request
     * @param client         the service client
     * @param requestOptions the options for this request
     */
    public PlainRequest(final String requestUrl,
                       final GraphServiceClient client,
                       final List<? extends Option> requestOptions) {
        // Adds nothing; URL, client and options go to BaseRequest unchanged.
        super(requestUrl, client, requestOptions);
    }

}
