/*
 * Sets up a simple request builder by handing its URL, client and options to BaseDescriptor,
 * together with two fixed classes.
 */
package unnamed;

import java.util.List;

public class SimpleRequestBuilder4 extends BaseDescriptor {
    public SimpleRequestBuilder4(String requestUrlWithAdditionalSegment, final RequestClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrlWithAdditionalSegment, client, requestOptions, SimpleItem.class, SimpleRequestBuilder.class);
    }
}
