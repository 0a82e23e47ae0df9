/*
 * Singleton renderer that applies the collection updater to the slot editor through SlotOps with
 * argument 0, then closes the current group with endGroup.
 */
package unnamed;

public final class FlushingRenderer extends Renderer {
    public static final FlushingRenderer INSTANCE = new FlushingRenderer(0, 0, 3);

    @Override
    public final void render(NodeApplier applier, CollectionUpdater collectionUpdater, SlotEditor slotEditor, ChangeTracker changeTracker, ListLoader listLoader) {
        SlotOps.apply(slotEditor, collectionUpdater, 0);
        slotEditor.endGroup();
    }

    public FlushingRenderer(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
