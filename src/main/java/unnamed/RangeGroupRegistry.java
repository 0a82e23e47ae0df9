/*
 * Configures BaseDescriptor with RangeGroupResponse and RangeGroupPage as its two classes, passing
 * the other arguments unchanged.
 */
package unnamed;

import java.util.List;

public class RangeGroupRegistry extends BaseDescriptor {


    public RangeGroupRegistry(String alias, GraphServiceClient client, List<? extends FieldDescriptor> fields) {
        super(alias, client, fields, RangeGroupResponse.class, RangeGroupPage.class);
    }


}
