/*
 * Sends HTTP 429 Too Many Requests responses to the retry path for rate-limited calls. Every other
 * status code goes to the base handler unchanged.
 */
package unnamed;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.models.BoxObject;

public final class RateLimitedResponseHandler extends BoxResponseHandler {
    @Override
    public final BoxObject onResponse(Class clazz, HttpResponseInfo response) throws BoxException, IllegalAccessException, InstantiationException {
        return response.responseCode == 429 ? retryRateLimited(response) : super.onResponse(clazz, response);
    }

    public RateLimitedResponseHandler(BoxApiRequest request, int retryCount) {
        super(request, retryCount);
    }
}
