/*
 * Runnable that carries one of two deferred jobs, chosen by the constructor through kind. Kind 0
 * walks paired lists and assigns transition names to views. Kind 1 reports an error for a pending
 * callback. In that case it first removes the callback from the registry's pending map and only
 * then builds an error Bundle for the callback's listener. The generic fields hold either four
 * ArrayLists or listener, package, callback and message, and run casts them back to match.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class DeferredCallbackRunnable implements Runnable {
    public final Object first;
    public final Object third;
    public final Serializable second;
    public final int code;
    public final Serializable fourth;
    /**
     * 0 selects the transition-name batch and 1 the error report; run treats any value other than
     * 0 as the error case.
     */
    public final int kind;

    public DeferredCallbackRunnable(int code, ArrayList target, ArrayList second, ArrayList third, ArrayList fourth) {
        this.kind = 0;
        // For kind 0, code is the number of positions to process, so each of the four lists needs
        // at least that many entries or get throws IndexOutOfBoundsException.
        this.code = code;
        this.first = target;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public DeferredCallbackRunnable(HsdpListenerStub listener, String targetPackage, PendingCallback callback, int errorCode, String errorMessage) {
        this.kind = 1;
        this.code = errorCode;
        this.first = listener;
        this.second = targetPackage;
        this.third = callback;
        this.fourth = errorMessage;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // With code 2, the views first[0] and first[1] receive the names second[0] and
                // second[1], and third[0] and third[1] receive fourth[0] and fourth[1].
                for (int i = 0; i < this.code; ++i) {
                    View view = (View) ((ArrayList) this.first).get(i);
                    String name = (String) ((ArrayList) this.second).get(i);
                    WeakHashMap tags = ViewHelper.viewPropertyMap;
                    view.setTransitionName(name);
                    ((View) ((ArrayList) this.third).get(i)).setTransitionName((String) ((ArrayList) this.fourth).get(i));
                }

                return;
            }

            default: {
                ConcurrentHashMap pending = ((HsdpListenerStub) this.first).registry.pendingCallbacks;
                String targetPackage = (String) this.second;
                PendingCallback callback = (PendingCallback) this.third;
                // Report the error only if the callback was still pending
                if (pending.remove(targetPackage, callback)) {
                    Bundle data = new Bundle();
                    data.putString("targetPackage", targetPackage);
                    data.putInt("errorCode", this.code);
                    data.putString("errorMessage", (String) this.fourth);
                    // The listener's onError receives the Bundle holding targetPackage, errorCode
                    // and errorMessage.
                    callback.listener.onError(data);
                }

            }
        }
    }
}
