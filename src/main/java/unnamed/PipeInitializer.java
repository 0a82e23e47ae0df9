/*
 * Deferred call into the owner's static helper: kind 0 passes only the owner, and any other kind
 * also passes the name "IncompleteLogFinalizer".
 */
package unnamed;

public final class PipeInitializer implements ValueSupplier {
    // Selects which of the two calls invoke() makes.
    public final int kind;
    public final com.inmobi.media.pn owner;

    public PipeInitializer(com.inmobi.media.pn owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        com.inmobi.media.pn target = this.owner;
        // Every kind other than 0, negative ones included, takes the default call.
        switch (kind) {
            case 0:
                return com.inmobi.media.pn.a(target);
            default:
                return com.inmobi.media.pn.a(target, "IncompleteLogFinalizer");
        }
    }
}
