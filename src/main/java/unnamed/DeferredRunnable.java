/*
 * Defers one of two static calls, chosen by kind: kind 0 passes target as a Class, and any other
 * kind passes it to another helper.
 */
package unnamed;

public final class DeferredRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    
    public DeferredRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // target must match the kind, or the cast throws ClassCastException.
                com.ironsource.zb.f((Class) this.target);
                return;
            }
            default: {
                com.inmobi.media.zm0.a((com.inmobi.media.zm0) this.target);
                return;
            }
        }
    }
}
