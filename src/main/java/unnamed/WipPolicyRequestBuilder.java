/*
 * Passes its arguments to BaseDescriptor together with the ItemCollectionResponse and
 * ItemCollectionPage classes.
 */
package unnamed;

import java.util.List;

public class WipPolicyRequestBuilder extends BaseDescriptor {
    public WipPolicyRequestBuilder(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, ItemCollectionResponse.class, ItemCollectionPage.class);
    }
}
