/*
 * Passes URL, Graph client and request options unchanged to BaseRequest, adding no behavior of its
 * own.
 */
package unnamed;

import java.util.List;

public class ObjectRequestBuilder extends BaseRequest {

    public ObjectRequestBuilder(String requestUrl, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, graphServiceClient, requestOptions);
    }
}
