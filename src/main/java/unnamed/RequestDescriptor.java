/*
 * Binds BaseDescriptor to RequestType and RequestPageType, passing the other three arguments
 * through unchanged.
 */
package unnamed;

import java.util.List;

public class RequestDescriptor extends BaseDescriptor {
    public RequestDescriptor(String params, BaseClient result, List<? extends FieldDescriptor> error) {
        super(params, result, error, RequestType.class, RequestPageType.class);
    }
}
