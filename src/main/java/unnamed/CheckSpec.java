/*
 * Passes its three arguments unchanged to the BaseRequest constructor.
 */
package unnamed;

import java.util.List;

public class CheckSpec extends BaseRequest {
    public CheckSpec(String params, BaseClient result, List<? extends FieldDescriptor> error) {
        super(params, result, error);
    }
}
