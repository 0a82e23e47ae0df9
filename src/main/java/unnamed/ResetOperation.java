/*
 * A single shared operation that moves a SlotTableWriter back to its start. It fails through
 * RuntimeChecks.fail while inserting, flushes pending work, then zeroes the group, slot and node
 * counters.
 */
package unnamed;

public final class ResetOperation extends Renderer {
    public static final ResetOperation INSTANCE = new ResetOperation(0, 0, 3);

    @Override
    public final void render(NodeApplier applier, CollectionUpdater collectionUpdater, SlotTableWriter writer, PassportSizeUtils passportSizeUtils, ListLoader listLoader) {
        if (writer.insertCount != 0) {
            RuntimeChecks.fail("Cannot reset when inserting");
        }
        writer.flushPending();
        writer.currentGroup = 0;
        // The group end is the capacity minus the gap: with capacity 16 and a gap of 4 it is 12.
        writer.currentGroupEnd = writer.groupCapacity() - writer.groupGapSize;
        writer.currentSlot = 0;
        writer.currentSlotEnd = 0;
        writer.nodeCount = 0;
    }

    public ResetOperation(int first, int second, int third) {
        super(first, second, third);
    }
}
