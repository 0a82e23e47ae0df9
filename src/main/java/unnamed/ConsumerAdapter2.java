/*
 * Implements NodeConsumer by passing each accepted node reference straight to the action function.
 */
package unnamed;

public final class ConsumerAdapter2 extends LazyListNode implements NodeConsumer {
    public ActionFunction action;

    @Override
    public final void accept(LayoutNodeRef layoutNodeRef) {
        action.invoke(layoutNodeRef);
    }

}
