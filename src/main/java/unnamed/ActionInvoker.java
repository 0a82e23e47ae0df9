/*
 * Adapts an ActionTarget to Invokable: invoke calls the target's handleAction and returns
 * UnitValue.INSTANCE, and kind 0 and every other kind take this same path.
 */
package unnamed;

public final class ActionInvoker implements Invokable {
    public final int kind;
    public final ActionTarget owner;

    public ActionInvoker(ActionTarget owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        UnitValue result = UnitValue.INSTANCE;
        ActionTarget target = this.owner;
        switch (this.kind) {
            case 0:
                target.handleAction();
                return result;
            default:
                target.handleAction();
                return result;
        }
    }
}
