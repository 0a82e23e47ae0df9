/*
 * One-argument action on a FocusHost whose kind picks the job, with both jobs returning Unit. Kind
 * 0 takes a KeyInput. Unless the active node is focusable and the host handles the key code
 * itself, it dispatches the key through the focus owner, passing the embedded view's focus rect
 * and a callback. Any other kind runs a ValueSupplier on the host handler's thread: directly when
 * the caller is already on that looper, otherwise by posting it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class FocusAndHandlerAction extends LambdaBase implements ActionFunction {
    public final int kind;
    public final FocusHost owner;

    public FocusAndHandlerAction(final FocusHost owner, final int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final int code = ((KeyInput) o).code;
                final FocusOwner focusOwner = (FocusOwner) this.owner.getFocusOwner();
                final FocusHost focusHost = (FocusHost) focusOwner.host;
                final FocusNode activeNode = focusOwner.getActiveNode();
                // Having no active node counts as not focusable, so the key is dispatched.
                final boolean focusable = activeNode != null && activeNode.focusable;
                if (!focusable || !focusHost.handlesKey(code)) {
                    final ConsentState consentState = new ConsentState(0);
                    consentState.value = Boolean.FALSE;
                    final FocusNode activeNode2 = focusOwner.getActiveNode();
                    final Boolean dispatchKey = focusOwner.dispatchKey(code, focusHost.getEmbeddedViewFocusRect(), new KeyDispatchCallback(consentState, code));
                    // When dispatch returns TRUE and the active node has changed, focus has moved
                    // and the method returns at once.
                    if (ObjectUtils.areEqual(dispatchKey, Boolean.TRUE) && activeNode2 != focusOwner.getActiveNode()) {
                        return Unit.INSTANCE;
                    }
                    if (dispatchKey != null && consentState.value != null && dispatchKey) {
                        ((Boolean) consentState.value).getClass();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final ValueSupplier valueSupplier = (ValueSupplier) o;
                this.owner.getUncaughtExceptionHandler$ui();
                final Handler handler = this.owner.getHandler();
                final Looper looper = (handler != null) ? handler.getLooper() : null;
                // With a null handler the looper is null, which equals Looper.myLooper() only on a
                // thread without a looper; there the supplier runs inline.
                if (looper == Looper.myLooper()) {
                    valueSupplier.invoke();
                } else {
                    final Handler handler2 = this.owner.getHandler();
                    // With no handler, and a looper on the calling thread, the supplier is not
                    // run.
                    if (handler2 != null) {
                        handler2.post(new BlockRunnable(2, valueSupplier));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
