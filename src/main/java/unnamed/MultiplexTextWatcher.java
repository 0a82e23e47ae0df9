/*
 * One text watcher whose behavior is chosen by kind: 0 treats the target as an InputBox, and any
 * other value as an InputBoxPresenter whose typing dispatcher it drives.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Date;

import zendesk.classic.messaging.ui.InputBox;

public final class MultiplexTextWatcher extends TextWatcherAdapter {
    public final int kind;
    public final Object target;

    public MultiplexTextWatcher(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        Object obj = this.target;
        boolean enabled = true;
        switch (i) {
            case 0:
                InputBox inputBox = (InputBox) obj;
                boolean hasText = TextUtils2.hasText(editable.toString());
                boolean hasAttachments = inputBox.c.getAttachmentsCount() > 0;
                // enabled is false only when there is neither text nor any attachment; the edit is
                // then forwarded to the box's extra watcher when one is set.
                if (!hasText && !hasAttachments) {
                    enabled = false;
                }
                inputBox.c(enabled);
                TextWatcher textWatcher = inputBox.f;
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                    return;
                }
                return;
            default:
                TypingEventDispatcher dispatcher = ((InputBoxPresenter) obj).typingEventDispatcher;
                CallbackRunnable callbackRunnable = dispatcher.typingStoppedRunnable;
                Handler handler = dispatcher.handler;
                // The first change after a pause emits typing_started with the current time and
                // schedules the stop callback 3 s out; later changes only reschedule it, so it
                // runs 3 s after the last keystroke.
                if (!dispatcher.typing) {
                    dispatcher.typing = true;
                    dispatcher.listener.onEvent(new Property("typing_started", new Date()));
                    handler.postDelayed(callbackRunnable, 3000L);
                    return;
                }
                // Still typing: push the "typing stopped" callback further out
                handler.removeCallbacks(callbackRunnable);
                handler.postDelayed(callbackRunnable, 3000L);
                return;
        }
    }
}
