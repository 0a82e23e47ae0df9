/*
 * Replays the pending fixups held in a state holder into a separate slot store, then moves the
 * result into the main writer at an anchor. Arguments are read by index: 0 is the anchor, 1 the
 * slot store and 2 the holder. INSTANCE is a shared instance of this operation.
 */
package unnamed;

public final class FixupNodeOperation extends Renderer {
    public static final FixupNodeOperation INSTANCE = new FixupNodeOperation(0, 3, 1);

    public FixupNodeOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.Renderer
    public final void render(OperationArgs args, CollectionUpdater collectionUpdater, TableWriter writer, PassportSizeUtils passportSizeUtils, ListLoader listLoader) {
        SlotStore slotStore = (SlotStore) args.getObject(1);
        SlotAnchor anchor = (SlotAnchor) args.getObject(0);
        DualStateHolder dualStateHolder = (DualStateHolder) args.getObject(2);
        TableWriter insertWriter = slotStore.openWriter();
        try {
            // The indexed callback exists only when a listLoader is supplied; otherwise execute
            // receives null.
            IndexedCallback callback = listLoader != null ? new IndexedCallback(28, listLoader, writer) : null;
            // Leftover entries in the second state are only reported. Replay of the first state
            // still goes ahead.
            if (!dualStateHolder.secondState.isEmpty()) {
                RuntimeChecks.reportError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }
            dualStateHolder.firstState.execute(collectionUpdater, insertWriter, passportSizeUtils, callback);
        } catch (Throwable e) {
            // On any failure the insert writer is closed with false and the throwable is rethrown
            // unchanged. The move below is skipped.
            insertWriter.close(false);
            throw e;
        }
        insertWriter.close(true);
        writer.beginInsert();
        // getClass() throws NullPointerException for a null anchor before the anchor's index is
        // looked up.
        anchor.getClass();
        // The move happens only after the insert writer is closed with true, and it runs between
        // beginInsert and endInsert on the main writer.
        writer.moveFrom(slotStore, slotStore.indexOf(anchor));
        writer.endInsert();
    }
}
