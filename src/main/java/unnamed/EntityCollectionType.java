/*
 * Forwards the path, client and option list to BaseDescriptor with the entity collection response
 * and page classes.
 */
package unnamed;

import java.util.List;

public class EntityCollectionType extends BaseDescriptor {
    public EntityCollectionType(String str, GraphServiceClient graphServiceClient, List<? extends FieldDescriptor> list) {
        super(str, graphServiceClient, list, EntityCollectionResponse.class, EntityCollectionPage.class);
    }
}
