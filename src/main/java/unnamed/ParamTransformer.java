/*
 * Replays a change batch from object slot 0, shifted by an optional offset from object slot 1.
 */
package unnamed;

public final class ParamTransformer extends Renderer {
    public static final ParamTransformer INSTANCE = new ParamTransformer(0, 2, 1);

    public ParamTransformer(int intCount, int objectCount, int mode) {
        super(intCount, objectCount, mode);
    }

    @Override
    public final void render(OperationArgs args, CollectionUpdater updater, SlotTableWriter writer, PassportSizeUtils passportSizeUtils, ListLoader listLoader) {
        IntHolder offsetHolder = (IntHolder)args.getObject(1);
        // A missing holder counts as offset 0.
        int offset = offsetHolder != null ? offsetHolder.value : 0;
        ChangeBatch changes = (ChangeBatch)args.getObject(0);
        // Only a positive offset wraps the updater; without a list loader, no IndexedAction is
        // passed.
        changes.execute(offset > 0 ? new OffsetCollectionUpdater(updater, offset) : updater, writer, passportSizeUtils,
                listLoader != null ? new IndexedAction(28, listLoader, writer) : null);
    }
}
