/*
 * Ties a paged collection request to the linked-resource response, page and page-factory classes.
 * It passes its string, URL and option list unchanged to PagedCollectionRequest.
 */
package unnamed;

import com.microsoft.graph.requests.LinkedResourceCollectionPage;
import com.microsoft.graph.requests.LinkedResourceCollectionResponse;

import java.util.List;

public class LinkedResourceCollectionPagedRequest extends PagedCollectionRequest {
    public LinkedResourceCollectionPagedRequest(String str, RequestUrl requestUrl, List<? extends RequestOption> list) {
        super(str, requestUrl, list, LinkedResourceCollectionResponse.class, LinkedResourceCollectionPage.class, LinkedResourceCollectionPageFactory.class);
    }
}
