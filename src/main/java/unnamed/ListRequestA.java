/*
 * Builds a request from URL, client and options, binding BaseDescriptor to the ListResponseA and
 * ListPageA classes.
 */
package unnamed;

import java.util.List;

public class ListRequestA extends BaseDescriptor {
    public ListRequestA(String requestUrl, GraphServiceClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, ListResponseA.class, ListPageA.class);
    }
}
