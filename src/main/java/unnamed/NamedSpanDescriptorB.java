/*
 * A BaseRequest subtype that passes its string, client and field list straight to BaseRequest.
 */
package unnamed;

import java.util.List;

public class NamedSpanDescriptorB extends BaseRequest {
    public NamedSpanDescriptorB(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list);
    }
}
