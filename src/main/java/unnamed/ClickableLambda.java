/*
 * Serves two callbacks for a clickable node, chosen by kind. Kind 0 re-reads the indication from
 * the node's current locals and rebuilds the indication node when it changed. Any other kind runs
 * the node's click action and returns true.
 */
package unnamed;

public final class ClickableLambda implements ValueSupplier {
    public final int kind;
    public final AdState node;

    public ClickableLambda(AdState node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AdState node = this.node;
                IndicationFactory indication = (IndicationFactory) NodeUtil.currentValueOf(node, IndicationLocals.INDICATION);
                if (indication == null) {
                    // A null indication is reported through ArgumentChecks.fail, with the found
                    // value added to the message.
                    ArgumentChecks.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indication);
                }
                IndicationFactory prevIndication = node.indication;
                node.indication = indication;

                // Rebuilds only when an earlier indication existed and differs from the new one.
                // If a node exists or indication is not lazy, the old node is undelegated,
                // cleared, and initIndication runs again.
                if (prevIndication != null && !ObjectUtils.areEqual(indication, prevIndication)) {
                    IndicationNode current = node.indicationNode;
                    if (current != null || !node.lazyIndication) {
                        if (current != null) node.undelegate(current);
                        node.indicationNode = null;
                        node.initIndication();
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                node.onClick.invoke();
                return Boolean.TRUE;
        }
    }
}
