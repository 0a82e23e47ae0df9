/*
 * Input connection wrapper that offers committed rich content to a callback first and passes it to
 * the wrapped connection only when the callback declines.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {
    public final DispatchingCallback callback;

    public CommitContentConnection(InputConnection inputConnection, DispatchingCallback dispatchingCallback) {
        // Passing false fixes the wrapped target, so it cannot be replaced later.
        super(inputConnection, false);
        this.callback = dispatchingCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ItemClickListener2 itemClickListener2;
        // Content is wrapped only for non-null info on API 25 or later; otherwise the callback
        // gets null, along with the original flags and bundle.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            itemClickListener2 = new ItemClickListener2(new ContentInfoWrapper(inputContentInfo), 26);
        } else {
            itemClickListener2 = null;
        }
        if (this.callback.commitContent(itemClickListener2, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
