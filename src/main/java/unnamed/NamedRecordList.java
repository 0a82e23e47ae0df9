/*
 * Forwards its string, service client and descriptor list to BaseRecordList unchanged, adding
 * nothing.
 */
package unnamed;

import java.util.List;

public class NamedRecordList extends BaseRecordList {

    public NamedRecordList(String str, ApiServiceClient serviceClient, List<? extends FieldDescriptor> list) {
        super(str, serviceClient, list);
    }
}
