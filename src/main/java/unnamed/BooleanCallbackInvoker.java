/*
 * Adapts a static two-way call on target to an ActionFunction. invoke unboxes its argument and
 * forwards it with target to tx.a when operation is 0, and to tx.b otherwise.
 */
package unnamed;

public final class BooleanCallbackInvoker implements ActionFunction {
    public final int operation;
    public final com.inmobi.media.tx target;

    public BooleanCallbackInvoker(com.inmobi.media.tx target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int operation = this.operation;
        com.inmobi.media.tx target = this.target;
        // A non-Boolean argument throws ClassCastException, and a null one throws
        // NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (operation) {
            case 0:
                return com.inmobi.media.tx.a(target, booleanValue);
            default:
                return com.inmobi.media.tx.b(target, booleanValue);
        }
    }
}
