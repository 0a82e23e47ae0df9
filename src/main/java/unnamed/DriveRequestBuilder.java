/*
 * Request builder that passes its URL, client and options straight to BaseRequest and adds nothing
 * else.
 */
package unnamed;

import java.util.List;

public class DriveRequestBuilder extends BaseRequest {

    public DriveRequestBuilder(final String requestUrl, final GraphServiceClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
