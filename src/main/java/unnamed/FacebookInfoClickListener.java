/*
 * Handles clicks on a social info view: mode 0 hides the view and records the close in
 * preferences, and other modes open a social page through the view.
 */
package unnamed;

import android.view.View;

public final class FacebookInfoClickListener implements View.OnClickListener
{

    public final int mode;
    public final FacebookInfoView view;

    public FacebookInfoClickListener(FacebookInfoView container, int id)
    {
        mode = id;
        view = container;
    }

    @Override
    public final void onClick(View clicked)
    {
        switch(mode) {
            case 0:
                view.setVisibility(View.GONE);
                PreferenceStore preference = view.prefs;
                // The counter defaults to 1, so the first close stores 2; each later close adds
                // one and resets the show counter to 1.
                int closeCount = preference.prefs.getInt("CLOSE_FACEBOOK_INFO_COUNTER", 1);
                preference.putInt(closeCount + 1, "CLOSE_FACEBOOK_INFO_COUNTER");
                preference.putInt(1, "SHOW_FACEBOOK_INFO_COUNTER");
                break;
            case 1:
                view.onLinkClicked("https://www.facebook.com/sample.page");
                break;
            case 2:
                view.onLinkClicked("https://www.facebook.com/sample.page");
                break;
            case 3:
            // Modes 1 and 2 open the Facebook page; 3, 4 and any other value open Instagram.
            case 4:
            default:
                view.onLinkClicked("https://www.instagram.com/sample_page/");
        }
    }
}
