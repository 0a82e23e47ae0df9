/*
 * Request type that hands its URL, client and options unchanged to GraphRequest.
 */
package unnamed;

import java.util.List;

public class ListRequest extends GraphRequest {
    public ListRequest(String requestUrl, GraphClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
