package unnamed;

import android.content.Intent;
import android.view.View;

import com.cv.docscanner.proApp.InAppActivity;

/**
 * Clicks on the drawer header. Kinds 0 and 1 (a signed-in account's picture and text) open the
 * cloud sync screen, kinds 4 and 5 (the signed-out prompt) open it and start the sign-in, and
 * kinds 2 and 3 (the upgrade and upgraded banners) open the purchase screen.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final DrawerMenuProvider host;
    public final int kind;

    public DrawerClickListener(DrawerMenuProvider host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (host.drawer != null) {
            host.drawer.closeDrawer();
        }
        switch (kind) {
            case 0:
            case 1:
                DrawerMenuProvider.openCloudSync(host.activity, false);
                return;
            case 4:
            case 5:
                DrawerMenuProvider.openCloudSync(host.activity, true);
                return;
            default:
                host.activity.startActivity(new Intent(host.activity, InAppActivity.class));
        }
    }
}
