package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Dashboard card shown while the store reports the user's subscription with auto-renew turned off;
 * its action opens the store's subscription settings for that product.
 */
public final class AutoRenewInfoLayout extends RelativeLayout {

    public AutoRenewInfoLayout(Context context) {
        super(context);
        final String sku = getSkuToDisplay();
        View view = inflate(context, R.layout.info_banner_layout, this);
        ((TextView) view.findViewById(R.id.info_banner_text)).setText(R.string.auto_renew_off_banner_text);
        TextView action = view.findViewById(R.id.info_banner_action);
        action.setText(R.string.manage_subscription);
        action.setOnClickListener(v -> AbstractSubActivity.openSubscriptionSettings(getContext(), sku));
        view.findViewById(R.id.info_banner_card).setOnClickListener(v -> AbstractSubActivity.openSubscriptionSettings(getContext(), sku));
        view.findViewById(R.id.info_banner_close).setOnClickListener(v -> setVisibility(GONE));
    }

    /**
     * The subscription product whose auto-renew is off, as BillingEntitlementManager last stored it
     * from the store's answer; "" when there is none.
     */
    public static String getSkuToDisplay() {
        String sku = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("SUBSCRIPTION_AUTO_RENEW_CANCELLED_STATE_KEY", "");
        return sku == null ? "" : sku;
    }
}
