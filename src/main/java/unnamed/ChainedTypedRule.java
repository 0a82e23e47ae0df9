/*
 * Collection request that passes URL, client and options to BaseDescriptor, fixing the response
 * and page types to CollectionResponse and CollectionPage.
 */
package unnamed;

import java.util.List;

public class ChainedTypedRule extends BaseDescriptor {
    public ChainedTypedRule(String url, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(url, graphServiceClient, list, CollectionResponse.class, CollectionPage.class);
    }
}
