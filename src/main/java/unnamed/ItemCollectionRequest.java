/*
 * Collection request builder that fixes RoutedEntity and RoutedCollectionPage as its superclass
 * types.
 */
package unnamed;

import java.util.List;

public class ItemCollectionRequest extends BaseDescriptor {
    public ItemCollectionRequest(String urlTemplate, RequestClient client, List<? extends FieldDescriptor> list) {
        super(urlTemplate, client, list, RoutedEntity.class, RoutedCollectionPage.class);
    }
}
