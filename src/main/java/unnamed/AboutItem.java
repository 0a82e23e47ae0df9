package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * One row of the About page: its title, an optional icon (drawable resource, tinted with
 * iconTintRes when set), and what a tap does: clickListener, else starting intent.
 */
public class AboutItem {
    public String title;
    public int iconRes;
    public int iconTintRes;
    public Intent intent;
    public View.OnClickListener clickListener;
}
