/*
 * Renderer stage that uses only its slot editor and signaler: it stores an ObserverTask for the
 * signaler at the editor's current position and finishes the editor; DEFAULT is a shared instance.
 */
package unnamed;

public final class ZeroStage extends Renderer {
    public static final ZeroStage DEFAULT;

    @Override
    public final void render(OperationArgs base,
                             CollectionUpdater collectionUpdater,
                             SlotEditor index,
                             StateObserver signaler,
                             ListLoader loadPageCallback) {
        index.setValue(index.position, new ObserverTask(signaler, 3));
        index.finish();
    }

    public ZeroStage(int widthDp, int heightDp, int density) {
        super(widthDp, heightDp, density);
    }

    static {
        DEFAULT = new ZeroStage(0, 0, 3);
    }
}
