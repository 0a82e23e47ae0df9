/*
 * Passes a descriptor name, request client and field definitions unchanged to BaseRequest, adding
 * no behaviour.
 */
package unnamed;

import java.util.List;

public class ParsedDescriptorV2 extends BaseRequest {
    public ParsedDescriptorV2(String descriptorName, RequestClient graphServiceClient, List<? extends FieldDescriptor> fieldDefinitions) {
        super(descriptorName, graphServiceClient, fieldDefinitions);
    }
}
