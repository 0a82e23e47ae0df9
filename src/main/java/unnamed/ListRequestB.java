/*
 * Builds a request from URL, client and options, binding BaseDescriptor to the ListResponseB and
 * ListPageB classes.
 */
package unnamed;

import java.util.List;

public class ListRequestB extends BaseDescriptor {
    public ListRequestB(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ListResponseB.class, ListPageB.class);
    }
}
