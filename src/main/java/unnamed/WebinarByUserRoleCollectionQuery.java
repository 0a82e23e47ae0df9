/*
 * Collection request for webinars looked up by user id and role. It only forwards the URL, client
 * and options to CollectionRequestBase, along with the matching response and page classes and
 * WebinarQueryBuilder, which set its result types.
 */
package unnamed;

import com.microsoft.graph.requests.VirtualEventWebinarGetByUserIdAndRoleCollectionPage;
import com.microsoft.graph.requests.VirtualEventWebinarGetByUserIdAndRoleCollectionResponse;

import java.util.List;

public class WebinarByUserRoleCollectionQuery extends CollectionRequestBase {
    public WebinarByUserRoleCollectionQuery(final String s, final BaseGraphClient graphClient, final List<? extends FieldDescriptor> list) {
        super(s, graphClient, list, VirtualEventWebinarGetByUserIdAndRoleCollectionResponse.class, VirtualEventWebinarGetByUserIdAndRoleCollectionPage.class, WebinarQueryBuilder.class);
    }
}
