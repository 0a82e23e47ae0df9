/*
 * Passes name, client and values to BaseDescriptor, fixing the classes to RequestBase and
 * RecordEntry.
 */
package unnamed;

import java.util.List;

public class TypedRecordList extends BaseDescriptor {

    public TypedRecordList(String name, ApiServiceClient client, List<? extends FieldDescriptor> valueList) {
        super(name, client, valueList, RequestBase.class, RecordEntry.class);
    }

}
