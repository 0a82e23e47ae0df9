/*
 * Two counters in PreferenceStore drive the card. The static check shouldShow raises
 * ADD_PRIMIUM_COUNTER on every call, and opening or closing the card resets it to 1.
 * PRIMIUM_CLOSE_COUNTER only grows, once for each close. Once the never-remind flag or the
 * PREMIUM_LAYOUT guide mark is set, shouldShow returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.proApp.InAppActivity;
import com.cv.docscanner.views.guide.GuideLayoutHelper;

/**
 * Dashboard card for the premium screen, never shown to paid users (the Primium
 * rules: shown once from the tenth check, close counter, never-remind option after the third close).
 */
public final class PremiumInfoLayout extends RelativeLayout {
    public final PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
    public int closeCounter;

    public PremiumInfoLayout(Context context) {
        super(context);
        View view = inflate(context, R.layout.info_banner_layout, this);
        ((TextView) view.findViewById(R.id.info_banner_text)).setText(R.string.premium_banner_text);
        TextView action = view.findViewById(R.id.info_banner_action);
        action.setText(R.string.open);
        View neverRemind = view.findViewById(R.id.info_banner_never_remind);
        // This starts at 1 when missing. Each close adds 1, so after three closes it reads 4 and
        // the never-remind link appears.
        closeCounter = prefs.prefs.getInt("PRIMIUM_CLOSE_COUNTER", 1);
        if (closeCounter > 3) {
            neverRemind.setVisibility(VISIBLE);
        }
        view.findViewById(R.id.info_banner_card).setOnClickListener(v -> openPremium());
        action.setOnClickListener(v -> openPremium());
        view.findViewById(R.id.info_banner_close).setOnClickListener(v -> {
            setVisibility(GONE);
            prefs.putInt(1, "ADD_PRIMIUM_COUNTER");
            prefs.putInt(++closeCounter, "PRIMIUM_CLOSE_COUNTER");
        });
        neverRemind.setOnClickListener(v -> {
            prefs.putBoolean("PRIMIUM_NEVER_REMIND", true);
            setVisibility(GONE);
        });
    }

    public void openPremium() {
        getContext().startActivity(new Intent(getContext(), InAppActivity.class));
        // Restarts the wait before the card can qualify again.
        prefs.putInt(1, "ADD_PRIMIUM_COUNTER");
        setVisibility(GONE);
    }

    /** Counts each check (paid users too); true from the tenth for unpaid users, once. */
    public static boolean shouldShow(Context context) {
        try {
            PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
            // Once the guide is marked shown, this returns before the counter is touched, so
            // counting stops too.
            if (GuideLayoutHelper.isGuideShown(GuideLayoutHelper.GUIDE_TYPE.PREMIUM_LAYOUT)) return false;
            int counter = prefs.prefs.getInt("ADD_PRIMIUM_COUNTER", 1) + 1;
            prefs.putInt(counter, "ADD_PRIMIUM_COUNTER");
            if (SubscriptionStatus.hasPaidFeatures()) return false;
            if (prefs.prefs.getBoolean("PRIMIUM_NEVER_REMIND", false)) return false;
            if (counter < 10) return false;
            GuideLayoutHelper.setGuideShown(GuideLayoutHelper.GUIDE_TYPE.PREMIUM_LAYOUT);
            return true;
        } catch (Exception e) {
            // Any failure while checking is logged, and the card stays hidden.
            ErrorLogger.log(e);
            return false;
        }
    }
}
