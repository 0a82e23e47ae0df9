/*
 * Passes its three arguments unchanged to the BaseRecordList constructor.
 */
package unnamed;

import java.util.List;

public class ParameterizedSpec extends BaseRecordList {
    public ParameterizedSpec(String params, BaseClient result, List<? extends FieldDescriptor> error) {
        super(params, result, error);
    }
}
