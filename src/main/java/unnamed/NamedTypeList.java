/*
 * Hands its string, service client and descriptor list to BaseRequest, adding nothing.
 */
package unnamed;

import java.util.List;

public class NamedTypeList extends BaseRequest {

    public NamedTypeList(String str, ApiServiceClient serviceClient, List<? extends FieldDescriptor> list) {
        super(str, serviceClient, list);
    }
}
