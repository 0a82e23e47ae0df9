/*
 * Request type that adds no behavior to BaseRequest and passes its three constructor arguments
 * through unchanged.
 */
package unnamed;

import java.util.List;

public class TypedRequest3
        extends BaseRequest {
    public TypedRequest3(String string, BaseClient baseClient, List<? extends FieldDescriptor> list) {
        super(string, baseClient, list);
    }
}
