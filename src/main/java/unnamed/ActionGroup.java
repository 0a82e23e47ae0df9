/*
 * Passes an id, a GraphServiceClient and a list of field options to BaseDescriptor, together with
 * two fixed class tokens.
 */
package unnamed;

import java.util.List;

public class ActionGroup extends BaseDescriptor {
    public ActionGroup(final String id,
                       final GraphServiceClient client,
                       final List<? extends FieldDescriptor> options) {
        super(id, client, options, PrimaryStateHolder.class, AccessReviewInstanceDecisionItemCollectionRequestBuilder.class);
    }
}
