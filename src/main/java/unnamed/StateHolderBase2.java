/*
 * Subclass of StateHolderBase that creates its own StateHolderImpl once per instance.
 */
package unnamed;

public final class StateHolderBase2 extends StateHolderBase {

    public final StateHolder stateHolder;

    public StateHolderBase2() {
        super();
        this.stateHolder = new StateHolderImpl();
    }
}
