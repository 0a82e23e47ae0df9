/*
 * Collection request builder that fixes ProjectedEntity and ProjectedCollectionPage as its
 * superclass types.
 */
package unnamed;

import java.util.List;

public class ItemListRequest extends BaseDescriptor {
    public ItemListRequest(String urlTemplate, RequestClient client, List<? extends FieldDescriptor> list) {
        super(urlTemplate, client, list, ProjectedEntity.class, ProjectedCollectionPage.class);
    }
}
