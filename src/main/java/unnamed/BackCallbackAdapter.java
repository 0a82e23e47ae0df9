/*
 * Routes one system back gesture to one of seven handlers, chosen by the kind given at
 * construction, and casts the stored target to the type that kind expects. Kinds 0 to 5 are
 * matched explicitly and any other value falls to the default branch. A target whose type does not
 * match its kind fails with a ClassCastException only when back is invoked.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.ironsource.sdk.controller.ControllerActivity;

public final class BackCallbackAdapter implements OnBackInvokedCallback {

    public final Object target;

    public final int kind;

    public BackCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onBackInvoked() {
        switch (kind) {
            case 0:
                ((xx) target).F();
                break;
            case 1:
                ControllerActivity.c(((ControllerActivity) target));
                break;
            case 2:
                InMobiAdActivity.a(((InMobiAdActivity) target));
                break;
            case 3:
                ((ai6) target).c();
                break;
            case 4:
                ((dc7) target).a();
                break;
            case 5:
                ((Runnable) target).run();
                break;
            default:
                com.vungle.ads.internal.ui.l.b((com.vungle.ads.internal.ui.l) target);
                break;
        }
    }
}
