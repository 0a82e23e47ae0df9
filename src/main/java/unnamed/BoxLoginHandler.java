/*
 * Provides the Box Drive entry for the cloud login screen: an icon, a localized title, and a
 * sign-in flow built on a Box session. startLogin hands work to a background task and passes its
 * result to a callback on the UI thread. initSession builds the session and reports a stored
 * sign-in, and handleClick starts interactive sign-in. The auth-created, failure and logout
 * callbacks are each posted to the owning activity's UI thread.
 */
package unnamed;

import android.content.Intent;

import com.box.androidsdk.content.auth.BoxAuthentication;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.SType;

import java.util.ArrayList;

public final class BoxLoginHandler implements CloudLoginProvider, BoxAuthentication.AuthListener {
    /**
     * Only initSession assigns this, so handleClick, which calls authenticate on it, needs
     * initSession to have run first.
     */
    public com.box.androidsdk.content.models.BoxSession boxSession;
    /**
     * Owning screen, used as the session context, the sign-in host and the thread for UI work, so
     * it must be set before initSession or handleClick run.
     */
    public CloudLoginActivity activity;

    /**
     * Left empty because sign-in outcomes reach this class through the listener registered in
     * initSession.
     */
    @Override
    public final void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public final int getIcon() {
        return R.drawable.ic_box_circle;
    }

    @Override
    public final String getName() {
        return ModuleAppConfig.instance.getString(R.string.login_to_box_drive);
    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void startLogin() {
        // Görev arka planda çalıştırılır, sonucu geri çağırmayla işlenir.
        SupplierTask defaultExecutor = new SupplierTask(this, 5);
        // The supplier runs on the background executor, then its result goes to the callback on
        // the UI thread, so the continuation may touch views.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, defaultExecutor).continueWith(new ViewStateCallback(this, 2), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Keys are set before the session is built. With stored auth and a known user, an existing
     * BOX_DRIVE connection shows an alert and ends the scan; otherwise onAuthCreated is called at once.
     */
    public final void initSession() {
        com.box.androidsdk.content.BoxConfig.CLIENT_ID = "YOUR_BOX_CLIENT_ID";
        com.box.androidsdk.content.BoxConfig.CLIENT_SECRET = "YOUR_BOX_CLIENT_SECRET";
        boxSession = new com.box.androidsdk.content.models.BoxSession(activity);
        // Registers this object so onAuthCreated, onAuthFailure and onLoggedOut receive this
        // session's events.
        boxSession.setSessionAuthListener(this);
        BoxAuthentication.BoxAuthenticationInfo info = boxSession.getAuthInfo();
        // No stored auth info means no earlier sign-in, so the method just leaves the session
        // ready for handleClick.
        if (info != null) {
            if (boxSession.getUser() != null) {
                try {
                    for (CloudAccount c : (ArrayList<CloudAccount>) CVDatabaseHandler.getInstance().getCloudConnections()) {
                        if (c.type == SType.BOX_DRIVE) {
                            // startLogin runs this on a background thread; a dialog is built on the UI thread.
                            activity.runOnUiThread(() -> DocScannerUtils2.showAlert(activity, null, ModuleAppConfig.instance.getString(R.string.logout_existing_account_info)));
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Lookup failures are only logged; the stored sign-in is still reported.
                    ErrorLogger.log(e);
                }
                onAuthCreated(info);
            }
        }
    }

    @Override
    public final void handleClick() {
        // Opens Box's interactive sign-in from the activity; the outcome comes back through the
        // listener set in initSession.
        boxSession.authenticate(activity);
    }

    @Override
    public final void onAuthCreated(BoxAuthentication.BoxAuthenticationInfo boxAuthenticationInfo) {
        // Reached both from initSession and as a listener callback, so the follow-up task is
        // posted to the UI thread.
        activity.runOnUiThread(new DispatchTask(this, 18));
    }

    @Override
    public final void onAuthFailure(BoxAuthentication.BoxAuthenticationInfo boxAuthenticationInfo, Exception e) {
        activity.runOnUiThread(new BoxAuthCallback(this, e, 0));
        // After the failure is reported, a fresh session with this listener attached is built for
        // the next handleClick.
        initSession();
    }

    @Override
    public final void onRefreshed(BoxAuthentication.BoxAuthenticationInfo boxAuthenticationInfo) {

    }

    @Override
    public final void onLoggedOut(BoxAuthentication.BoxAuthenticationInfo boxAuthenticationInfo, Exception e) {
        // Uses the same callback type as onAuthFailure, selected by the last argument, but unlike
        // a failure the session is not rebuilt here.
        activity.runOnUiThread(new BoxAuthCallback(this, e, 1));
    }
}
