/*
 * Runnable that carries a kind code, two objects and an int, and when run does the work for that
 * kind. Kind 1 retries a billing connection, kind 7 forwards an item click to an ImageActivity,
 * and kind 9 looks up a RecyclerView view holder. Any other kind returns without doing anything.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.javascriptengine.JavaScriptException;
import androidx.javascriptengine.common.LengthLimitExceededException;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.activity.ImageActivity;
import com.ironsource.F2;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    /**
     * The first argument is stored in target and the second in payload, whatever the parameter
     * names say; the second constructor does the same with the int in between.
     */
    public DispatchTask2(Object payload, Object target, int arg, int kind) {
        this.kind = kind;
        this.target = payload;
        this.payload = target;
        this.arg = arg;
    }

    public DispatchTask2(Object payload, int arg, Object target, int kind) {
        this.kind = kind;
        this.target = payload;
        this.arg = arg;
        this.payload = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                BillingHelper billingManager = (BillingHelper) this.target;
                // Passes the attempt count plus one, so each retry reports one more attempt than
                // the task that scheduled it.
                billingManager.connectWithRetry((ConnectionCallback) this.payload, this.arg + 1);
                return;
            case 7:
                ActionItemHandler activityHolder = (ActionItemHandler) this.target;
                com.mikepenz.fastadapter.IItem abstractItem = (com.mikepenz.fastadapter.IItem) this.payload;
                ((ImageActivity) activityHolder.target).onClick(null, null, abstractItem, this.arg);
                return;
            case 9:
                RecyclerView recyclerView = (RecyclerView) this.target;
                ViewHolderCallback holderCallback = (ViewHolderCallback) this.payload;
                try {
                    // Returns null when no holder is laid out at that position, and then the
                    // callback is skipped.
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(this.arg);
                    if (holderCallback != null && viewHolder != null) {
                        holderCallback.onViewHolderFound(viewHolder);
                    }
                    return;
                } catch (Exception e) {
                    // Any failure during the lookup or in the callback is logged and swallowed.
                    ErrorLogger.log(e);
                    return;
                }
            default:
                return;
        }
    }
}
