/*
 * A request type that only forwards its URL, client and options to BaseRequest.
 */
package unnamed;

import java.util.List;

public class SignatureDescriptor extends BaseRequest {
    public SignatureDescriptor(final String requestUrl, final GraphServiceClient client, final List<? extends Option> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
