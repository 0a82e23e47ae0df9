/*
 * Configures BaseDescriptor with ScaleGroupResponse and ScaleGroupPage as its two classes, passing
 * the other arguments unchanged.
 */
package unnamed;

import java.util.List;

public class ScaleGroupRegistry extends BaseDescriptor {


    public ScaleGroupRegistry(String alias, GraphServiceClient client, List<? extends FieldDescriptor> fields) {
        super(alias, client, fields, ScaleGroupResponse.class, ScaleGroupPage.class);
    }


}
