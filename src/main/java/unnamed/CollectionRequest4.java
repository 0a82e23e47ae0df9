/*
 * Collection request that passes its URL, client and options unchanged to GraphRequestBase.
 */
package unnamed;

import java.util.List;

public class CollectionRequest4 extends GraphRequestBase {
    public CollectionRequest4(String requestUrl, GraphClient client, List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
