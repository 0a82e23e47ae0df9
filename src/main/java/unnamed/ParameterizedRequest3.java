/*
 * Request type that forwards its URL, client and option list to BaseRequest and adds no behavior.
 */
package unnamed;

import java.util.List;

public class ParameterizedRequest3 extends BaseRequest {
    public ParameterizedRequest3(final String requestUrl,
            final GraphServiceClient genericClient,
            final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, genericClient, requestOptions);
    }
}
