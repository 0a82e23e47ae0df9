/*
 * Captures eight values. On each invocation with a RenderState and an Integer, it calls
 * ScanUtils.DrawProgressIndicator with those values, the RenderState and adjusted flags, then
 * returns gva.a.
 */
package unnamed;

public final class ScanActionInvoker implements CoroutineFunction {
    public final ComposableFilter state;
    public final OutlineFactory navigator;
    public final LongQuad scope;
    public final ScanCallbacks callbacks;
    public final ScanCache cache;
    public final ComposableFunction onDismiss;
    public final int flags;
    public final int requestCode;

    public ScanActionInvoker(ComposableFilter composableFilter, OutlineFactory outlineFactory, LongQuad longQuad, ScanCallbacks scanCallbacks, ScanCache scanCache, ComposableFunction composableFunction, int i, int i2) {
        this.state = composableFilter;
        this.navigator = outlineFactory;
        this.scope = longQuad;
        this.callbacks = scanCallbacks;
        this.cache = scanCache;
        this.onDismiss = composableFunction;
        this.flags = i;
        this.requestCode = i2;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // The cast rejects anything but a RenderState; the next line only unboxes the Integer,
        // which throws NullPointerException on null and is otherwise unused.
        RenderState renderState = (RenderState) obj;
        ((Integer) obj2).intValue();
        // Forces the lowest bit on before adjusting: flags 0 becomes 1, and flags 6 becomes 7.
        int i = DelayUtils.adjustFlags(this.flags | 1);
        ScanUtils.DrawProgressIndicator(
                this.state, this.navigator, this.scope, this.callbacks, this.cache,
                this.onDismiss, renderState, i, this.requestCode);
        return gva.a;
    }
}
