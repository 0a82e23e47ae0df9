/*
 * Binds BaseDescriptor to ResponseType and ResponsePageType, passing the other three arguments
 * through unchanged.
 */
package unnamed;

import java.util.List;

public class ResponseDescriptor extends BaseDescriptor {
    public ResponseDescriptor(String params, BaseClient result, List<? extends FieldDescriptor> error) {
        super(params, result, error, ResponseType.class, ResponsePageType.class);
    }
}
