/*
 * A renderer operation that reads its first object argument and adds it to both the tracker's
 * remember set and remember list.
 */
package unnamed;

public final class SessionBinder extends Renderer {
    public static final SessionBinder DEFAULT = new SessionBinder(0, 1, 1);

    public SessionBinder(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void render(OperationArgs args, CollectionUpdater collectionUpdater, SlotEditor slotEditor, RememberTracker tracker, OperationErrorContext errorContext) {
        // Argument 0 must be a SpanLookupBase, or the cast fails.
        SpanLookupBase spanLookupBase = (SpanLookupBase) args.getObject(0);
        ((TrackedSet) tracker.rememberSet).add(spanLookupBase);
        ((TrackedList) tracker.rememberList).add(spanLookupBase);
    }
}
