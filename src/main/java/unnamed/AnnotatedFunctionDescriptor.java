/*
 * Creates a request descriptor whose response and collection types are always the page types.
 */
package unnamed;

import java.util.List;

public class AnnotatedFunctionDescriptor extends BaseDescriptor {
    public AnnotatedFunctionDescriptor(String requestUrl, RequestClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options, PageResponse.class, PageCollection.class);
    }
}
