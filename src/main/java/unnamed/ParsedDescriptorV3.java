/*
 * Hands its name, request client and field definitions unchanged to BaseRequest, adding no
 * behaviour of its own.
 */
package unnamed;

import java.util.List;

public class ParsedDescriptorV3 extends BaseRequest {
    public ParsedDescriptorV3(String descriptorName, RequestClient graphServiceClient, List<? extends FieldDescriptor> fieldDefinitions) {
        super(descriptorName, graphServiceClient, fieldDefinitions);
    }
}
