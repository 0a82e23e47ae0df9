/*
 * Request for print task trigger collections; the constructor only passes the URL, client and
 * options to CollectionRequestBuilder2 with the response, page and builder classes for this
 * collection.
 */
package unnamed;

import com.microsoft.graph.requests.PrintTaskTriggerCollectionPage;
import com.microsoft.graph.requests.PrintTaskTriggerCollectionResponse;

import java.util.List;

public class PrintTaskTriggerCollectionRequest extends CollectionRequestBuilder2 {
    public PrintTaskTriggerCollectionRequest(String url, GraphRequestClient client, List<? extends FieldDescriptor> options) {
        super(url, client, options, PrintTaskTriggerCollectionResponse.class, PrintTaskTriggerCollectionPage.class, PrintTaskTriggerCollectionBuilder.class);
    }
}
