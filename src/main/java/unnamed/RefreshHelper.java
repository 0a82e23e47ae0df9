package unnamed;

import com.cv.docscanner.activity.AppMainActivity;

/**
 * What the home screen refreshes beside its list after a RefreshMainList (sync, restore, trash,
 * theme and settings changes) or ApplyFilterOnDoc event: the drawer header, which shows the
 * signed-in cloud account (DrawerMenuProvider.refreshHeader; it does nothing before the drawer
 * is built).
 */
public final class RefreshHelper {

    private RefreshHelper() {
    }

    public static void onRefresh(AppMainActivity activity) {
        DrawerMenuProvider drawer = activity.drawerHelper;
        if (drawer != null) {
            drawer.refreshHeader();
        }
    }
}
