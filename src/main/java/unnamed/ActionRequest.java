/*
 * Request type that hands its URL, client and options unchanged to GraphRequest.
 */
package unnamed;

import java.util.List;

public class ActionRequest extends GraphRequest {
    public ActionRequest(String requestUrl, GraphClient client, List<? extends RequestOption> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
