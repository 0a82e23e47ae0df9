/*
 * A two-argument function whose behaviour is fixed by the constructor that built it: kind 0
 * renders through TransferHelper.render and returns Unit, and any other kind (the ConsentState
 * constructor sets 1) folds one context element into a Continuation4 accumulator. In the folding
 * path an ads_mobile_sdk.my3 element is handled specially and may also remove a key from the
 * ConsentState's coroutineContext, so the wrapper changes shared state as well as returning a
 * value.
 */
package unnamed;

public final class FunctionWrapper implements CoroutineFunction
{
    public final int kind;
    public final Object payload;
    public final boolean flag;
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final boolean flag = this.flag;
        final Object payload = this.payload;
        switch (kind) {
            default: {
                final ConsentState consentState = (ConsentState)payload;
                final Continuation4 continuation4 = (Continuation4)o;
                ContextElementType contextElementType = (ContextElementType)o2;
                // If consentState's context lacks the ads_mobile_sdk.my3.b key, the element (or,
                // with flag set, a fresh my3) is added; otherwise that key is first removed from
                // consentState.coroutineContext and a fresh my3 is added.
                if (contextElementType instanceof ads_mobile_sdk.my3) {
                    final Continuation4 continuation4Element = (Continuation4) consentState.coroutineContext;
                    final TabRectHelper tabRectHelper = ads_mobile_sdk.my3.b;
                    final ContextElementType contextElement = continuation4Element.get(tabRectHelper);
                    if (contextElement == null) {
                        if (flag) {
                            contextElementType = new ads_mobile_sdk.my3();
                        }
                        return continuation4.plus((Continuation4)contextElementType);
                    } else {
                        consentState.coroutineContext = ((Continuation4) consentState.coroutineContext).minusKey(tabRectHelper);
                        return continuation4.plus(new ads_mobile_sdk.my3());
                    }
                }
                return continuation4.plus((Continuation4)contextElementType);
            }
            case 0: {
                // Kind 0 casts o2 to Integer and dereferences it, so a null or non-Integer second
                // argument fails before anything is rendered.
                final ValueSupplier valueSupplier = (ValueSupplier)payload;
                final RenderState renderState = (RenderState)o;
                ((Integer)o2).getClass();
                TransferHelper.render(flag, valueSupplier, renderState, DelayUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
    public FunctionWrapper(final ConsentState consentState, final boolean flag) {
        this.kind = 1;
        this.payload = consentState;
        this.flag = flag;
    }
    public FunctionWrapper(final boolean flag, final ValueSupplier payload, final int n) {
        this.kind = 0;
        this.flag = flag;
        this.payload = payload;
    }
}
