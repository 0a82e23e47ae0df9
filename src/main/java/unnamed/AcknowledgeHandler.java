package unnamed;

/**
 * Names the BillingManager (owner) whose listener hears how a new purchase's acknowledgement ended.
 */
public final class AcknowledgeHandler {
    public final Object owner;
    public final int kind;

    public AcknowledgeHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
