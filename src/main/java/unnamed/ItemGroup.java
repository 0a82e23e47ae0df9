/*
 * Passes its string, client and descriptor list unchanged to BaseRequest, adding no behaviour.
 */
package unnamed;

import java.util.List;

public class ItemGroup extends BaseRequest {
    public ItemGroup(String str, GraphServiceClient baseClient, List<? extends FieldDescriptor> list) {
        super(str, baseClient, list);
    }
}
