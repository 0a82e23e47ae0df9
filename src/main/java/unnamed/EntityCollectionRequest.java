/*
 * Ties a collection request to EntityModel items and EntityPage pages, passing the URL, client and
 * options to the base.
 */
package unnamed;

import java.util.List;

/**
 * Request for an entity collection.
 */
public class EntityCollectionRequest extends BaseDescriptor {

    public EntityCollectionRequest(final String requestUrl, final ApiClient client, final List<? extends FieldDescriptor> requestOptions) {
        super(requestUrl, client, requestOptions, EntityModel.class, EntityPage.class);
    }
}
