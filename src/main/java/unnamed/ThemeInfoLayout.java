package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.CustomThemeActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.guide.GuideLayoutHelper;

/**
 * Dashboard card inviting the user to the custom themes, shown once after the dashboard has been
 * built often enough (the ThemeLayout rules: counter above 7, never-remind opt-out).
 */
public final class ThemeInfoLayout extends RelativeLayout {
    public final PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();

    public ThemeInfoLayout(Context context) {
        super(context);
        View view = inflate(context, R.layout.info_banner_layout, this);
        ((TextView) view.findViewById(R.id.info_banner_text)).setText(R.string.theme_banner_text);
        TextView action = view.findViewById(R.id.info_banner_action);
        action.setText(R.string.theme);
        View neverRemind = view.findViewById(R.id.info_banner_never_remind);
        neverRemind.setVisibility(VISIBLE);
        view.findViewById(R.id.info_banner_card).setOnClickListener(v -> openThemes());
        action.setOnClickListener(v -> openThemes());
        // "Later" only resets the counter; it does not opt out.
        view.findViewById(R.id.info_banner_close).setOnClickListener(v -> {
            setVisibility(GONE);
            prefs.putInt(1, "ADD_THEME_COUNTER");
        });
        neverRemind.setOnClickListener(v -> {
            prefs.putBoolean("Theme_NEVER_REMIND", true);
            setVisibility(GONE);
        });
    }

    /** Opening the themes screen also opts out, so the card is not offered again. */
    public void openThemes() {
        setVisibility(GONE);
        prefs.putBoolean("Theme_NEVER_REMIND", true);
        getContext().startActivity(new Intent(getContext(), CustomThemeActivity.class));
    }

    /** Counts each check; true once the count passes 7, and then only once. */
    public static boolean shouldShow(Context context) {
        try {
            PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
            if (GuideLayoutHelper.isGuideShown(GuideLayoutHelper.GUIDE_TYPE.THEME_LAYOUT)) return false;
            if (prefs.prefs.getBoolean("Theme_NEVER_REMIND", false)) return false;
            int counter = prefs.prefs.getInt("ADD_THEME_COUNTER", 1) + 1;
            prefs.putInt(counter, "ADD_THEME_COUNTER");
            if (counter <= 7) return false;
            GuideLayoutHelper.setGuideShown(GuideLayoutHelper.GUIDE_TYPE.THEME_LAYOUT);
            return true;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }
}
