/*
 * Request type that passes its URL, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class TaggedFilterGroup extends BaseRequest {
    public TaggedFilterGroup(String url, GraphServiceClient client, List<? extends FieldDescriptor> options) {
        super(url, client, options);
    }
}
