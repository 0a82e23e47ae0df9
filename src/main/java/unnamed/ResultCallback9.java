/*
 * Acts as one callback with two behaviours chosen by the constructor. Mode 0 applies an input
 * state to a messaging input box. Mode 1 passes a value to another callback only if the owner's
 * pending flag is set, and clears that flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import zendesk.classic.messaging.ui.InputBox;

/**
 * Either applies an [InputState] to an input box, or forwards a value to a delegate
 * only while the owner's pending flag is set.
 */
public final class ResultCallback9 implements Callback2 {

    /**
     * Set to 0 or 1 by the constructor. owner and delegate are held as Object and cast in accept
     * according to this mode.
     */
    public final int mode;
    public final Object owner;
    public final Object delegate;

    public ResultCallback9(InputBoxPresenter inputBoxPresenter, InputBox inputBox, AttachmentMenuDialog attachmentButton) {
        this.mode = 0;
        this.owner = inputBoxPresenter;
        this.delegate = inputBox;
    }

    public ResultCallback9(CallbackHolder owner, Callback2 delegate) {
        this.mode = 1;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;
        Object delegate = this.delegate;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                InputState inputState = (InputState) obj;
                InputBoxPresenter inputBoxPresenter = (InputBoxPresenter) owner;
                InputBox inputBox = (InputBox) delegate;
                // A null state is ignored. A missing or empty hint falls back to the presenter's
                // default hint resource.
                if (inputState != null) {
                    String hint = inputState.hint;
                    if (!TextUtils2.hasLength(hint)) {
                        hint = inputBoxPresenter.context.getString(InputBoxPresenter.DEFAULT_HINT_RES);
                    }
                    inputBox.setHint(hint);
                    inputBox.setEnabled(inputState.enabled);
                    inputBox.setInputType(inputState.inputType);
                    inputBox.setAttachmentsIndicatorClickListener(null);
                    return;
                }
                return;
            default:
                AtomicBoolean atomicBoolean = (AtomicBoolean) ((CallbackHolder) owner).pending;
                // compareAndSet checks and clears the flag in one step, so among calls racing
                // after it was set only one reaches the delegate. Later calls are dropped until
                // the flag is set to true again.
                if (atomicBoolean.compareAndSet(true, false)) {
                    ((Callback2) delegate).accept(obj);
                    return;
                }
                return;
        }
    }
}
