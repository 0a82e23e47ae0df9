/*
 * Configures BaseDescriptor with AnchorGroupResponse and SimulationCollectionRequestBuilder as its
 * two classes, passing the other arguments unchanged.
 */
package unnamed;

import java.util.List;

public class AnchorGroupRegistry extends BaseDescriptor {


    public AnchorGroupRegistry(String alias, GraphServiceClient client, List<? extends FieldDescriptor> fields) {
        super(alias, client, fields, AnchorGroupResponse.class, SimulationCollectionRequestBuilder.class);
    }


}
