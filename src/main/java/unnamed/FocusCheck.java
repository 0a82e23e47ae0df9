/*
 * Condition that asks owner, on each isSatisfied call, whether more items lie beyond bounds for
 * index, using the LazyListItemInfo held in valueHolder at that moment, so it follows later
 * changes to that value.
 */
package unnamed;

public final class FocusCheck implements Condition {
    public final LazyListLayoutNode owner;
    public final ConsentState valueHolder;
    public final int index;

    public FocusCheck(LazyListLayoutNode lazyListLayoutNode, ConsentState consentState, int i) {
        this.owner = lazyListLayoutNode;
        this.valueHolder = consentState;
        this.index = i;
    }

    @Override
    public final boolean isSatisfied() {
        LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) this.valueHolder.value;
        int i = this.index;
        return this.owner.hasMoreBeyondBounds(lazyListItemInfo, i);
    }
}
