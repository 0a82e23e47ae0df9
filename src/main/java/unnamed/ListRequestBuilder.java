/*
 * Passes URL, Graph client and request options unchanged to BaseRecordList, adding no behavior of
 * its own.
 */
package unnamed;

import java.util.List;

public class ListRequestBuilder extends BaseRecordList {

    public ListRequestBuilder(String requestUrl, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, graphServiceClient, requestOptions);
    }
}
