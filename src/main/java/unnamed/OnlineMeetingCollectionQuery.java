/*
 * Collection request for online meetings that forwards its URL, client and options to
 * CollectionRequestBase together with the response, page and request-builder classes that fix its
 * result types.
 */
package unnamed;

import com.microsoft.graph.requests.OnlineMeetingCollectionPage;
import com.microsoft.graph.requests.OnlineMeetingCollectionResponse;

import java.util.List;

public class OnlineMeetingCollectionQuery extends CollectionRequestBase {
    public OnlineMeetingCollectionQuery(final String s, final BaseGraphClient graphClient, final List<? extends FieldDescriptor> list) {
        super(s, graphClient, list, OnlineMeetingCollectionResponse.class, OnlineMeetingCollectionPage.class, OnlineMeetingQueryBuilder.class);
    }
}
