/*
 * The dispatcher is created before init runs on this instance, so init can already reach it
 * through getDispatcher.
 */
package unnamed;

public final class SaveDialogEventHelper extends SaveDialogHelper implements EventSource {
    public final EventDispatcher2 dispatcher;

    public SaveDialogEventHelper(Function1 init) {
        super();
        this.dispatcher = new EventDispatcher2(((byte)0), 12);
        init.invoke(this);
    }

    @Override
    public final EventDispatcher2 getDispatcher() {
        return this.dispatcher;
    }
}
