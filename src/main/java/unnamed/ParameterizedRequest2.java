package unnamed;

import java.util.List;

/**
 * Adds no behaviour. The URL, client and options go to BaseRequest unchanged.
 */
public class ParameterizedRequest2 extends BaseRequest {
    /**
     * Creates a Parameterized request
     *
     * @param requestUrl   The URL to be requested
     * @param client        The {@link GraphServiceClient} for the request
     * @param requestOptions The options for this request
     */
    public ParameterizedRequest2(final String requestUrl,
                        final GraphServiceClient client,
                        final List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
