package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.HelpAndFaqActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Tab listener of two screens; kind picks the screen. Kind 1 is the premium screen's section tabs
 * (0 top, 1 details, 2 review, 3 faq: a tap scrolls the list to that section's header unless the
 * user is dragging the list, which moves the tabs itself). Kind 2 is the help screen's tabs: the
 * selected tab's label and icon take the selected style, the others the unselected one, as
 * HelpAndFaqActivity sets them up for tab 0.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public static final String[] SECTION_HINTS = new String[]{null, "details", "review", "faq"};

    public final Object owner;
    public final int kind;

    public TabSelectedListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (kind == 1) {
            AbstractSubActivity activity = (AbstractSubActivity) owner;
            if (activity.isUserScrolling) {
                return;
            }
            int position = tab.getPosition();
            if (position <= 0 || position >= SECTION_HINTS.length) {
                activity.smoothScrollToPosition(0, 0);
                return;
            }
            List items = activity.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof HeaderTitleItem && TextUtils.equals(((HeaderTitleItem) item).hint, SECTION_HINTS[position])) {
                    activity.smoothScrollToPosition(i, 0);
                    return;
                }
            }
            return;
        }
        styleHelpTab((HelpAndFaqActivity) owner, tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (kind != 1) {
            styleHelpTab((HelpAndFaqActivity) owner, tab, false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /** Selected: selectedColor label and the unselectedIcons entry (tinted selectedColor); else the reverse. */
    public static void styleHelpTab(HelpAndFaqActivity activity, TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        int position = tab.getPosition();
        TextView label = view.findViewById(R.id.nav_label);
        ImageView icon = view.findViewById(R.id.nav_icon);
        label.setTextColor(selected ? ThemeColors.secondaryColor : ThemeColors.onSurfaceColor);
        icon.setImageDrawable((Drawable) (selected ? activity.unselectedIcons : activity.selectedIcons).get(position));
    }
}
