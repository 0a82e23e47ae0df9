package unnamed;

import java.util.List;

/**
 * A merge operation for list field values: appends each item that is not already present in the existing list.
 */
public final class ListMergeOperation extends MergeOperationBase {

    /**
     * Wraps the items that will be merged into a list value.
     */
    public ListMergeOperation(IndexedList items) {
        super(items);
    }

    @Override
    public final FieldValue apply(FieldValue fieldValue) {

        // A value that is not present starts from an empty list instead of failing.
        MergeBuilder builder = null;
        if (FieldUtils.isPresent(fieldValue)) {
            builder = (MergeBuilder) fieldValue.getMessage().toBuilder();
        } else {
            builder = MergeList.newBuilder();
        }

        for (FieldValue item : (List<FieldValue>) items) {
            // Items already in the list are skipped, so applying the same operation twice adds
            // nothing more.
            if (!FieldUtils.containsValue(builder, item)) {
                // copyOnWrite comes before the change to builder.instance, so the builder does not
                // alter an instance that may be shared.
                builder.copyOnWrite();

                MergeList.addValue((MergeList) builder.instance, item);
            }
        }

        FieldValueBuilder fieldValueBuilder = FieldValue.newBuilder();
        fieldValueBuilder.setValue(builder);
        return (FieldValue) fieldValueBuilder.build();
    }
}
