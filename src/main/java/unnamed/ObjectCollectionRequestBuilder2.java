/*
 * Configures a BaseDescriptor with its string, client and options plus the ObjectRequestBuilder2
 * and ObjectCollectionRequest2 classes.
 */
package unnamed;

import java.util.List;

public class ObjectCollectionRequestBuilder2
extends BaseDescriptor {
    public ObjectCollectionRequestBuilder2(String string, GraphClient graphClient, List<? extends FieldDescriptor> list) {
        super(string, graphClient, list, ObjectRequestBuilder2.class, ObjectCollectionRequest2.class);
    }
}
