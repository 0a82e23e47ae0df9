package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.cv.docscanner.proApp.InAppActivity;

/**
 * The action of the dashboard's subscription card. Kind 0 (the store could not verify the
 * subscription): opens the premium screen, where the purchase is checked again; kind 1 (the
 * subscription is inactive): opens the store's subscription settings.
 */
public final class SubscriptionAction implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public SubscriptionAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            context.startActivity(new Intent(context, InAppActivity.class));
        } else {
            AbstractSubActivity.openSubscriptionSettings(context, null);
        }
    }
}
