/*
 * Turns cloud-sync failures into dialogs. handleSyncError filters by activity state and account,
 * converts provider-specific exceptions (Google Drive, Dropbox, Box, OneDrive) into the app's own
 * failure types, then shows a sign-in dialog, the conflict-choice dialog or a generic error dialog
 * with a details button. The static flags loginDialogShown and conflictDialogShown stop a second
 * login or conflict dialog from stacking while one has been shown. Builders come from the
 * MaterialDialogs library.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.CONFLICT_MODE;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.http.HttpResponseException;

public abstract class SyncErrorDialogs {
    /**
     * Set before the login dialog is built; cleared on cancel and on failure.
     */
    public static boolean loginDialogShown;
    /**
     * Set once a conflict dialog has been shown; it stops any further conflict dialog from opening
     * here.
     */
    public static boolean conflictDialogShown;

    public static void showConflictResolutionDialog(Context context) {
        // Shows only when auto sync is on, no conflict dialog has been shown yet and the conflict
        // mode is still UNDEFINED.
        if (DocumentSyncHelper.isAutoSyncEnabled() && !conflictDialogShown && DocumentSyncHelper.getConflictMode() == CONFLICT_MODE.UNDEFINED) {
            String conflict_message = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("CONFLICT_RESOLUTION_MSG", "");
            // A missing or empty stored message falls back to the bundled text.
            if (TextUtils.isEmpty(conflict_message)) {
                conflict_message = ModuleAppConfig.instance.getString(R.string.conflict_resolution_needed_info_new);
            }
            // The message, then a blank line, then the scope note.
            String conflict_message2 = new StringBuilder(conflict_message).append("\n\n").append(ModuleAppConfig.instance.getString(R.string.sync_conflict_choice_scope)).toString();
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
            dialogBuilder.title(R.string.conflict_resolution_needed_title_new);
            // The user cannot back out and must pick local or cloud: positive passes choice 1 to
            // CloudDialogCallback, negative passes choice 2.
            dialogBuilder.cancelable(false);
            dialogBuilder.content(conflict_message2);
            dialogBuilder.positiveText(R.string.keep_local_version);
            dialogBuilder.onPositive(new CloudDialogCallback(context, 1));
            dialogBuilder.negativeText(R.string.keep_cloud_version);
            int i = 0 << 2;
            dialogBuilder.onNegative(new CloudDialogCallback(context, 2));
            dialogBuilder.dismissListener(new CancelFlagSetter(1));
            dialogBuilder.show();
            // Set after show(), so if show() throws the flag stays false.
            conflictDialogShown = true;
        }
    }

    public static void showOldAppIncompatibleWarning(AppMainActivity mainActivity) {
        // Shown on every call while the preference is true, because this method never clears it.
        if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("OLD_APP_INCOMPATIBLE_SYNC_WARNING", false)) {
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(mainActivity);
            dialog.content(R.string.old_app_incompatible_sync_warning_msg);
            dialog.positiveText(R.string.ok);
            dialog.cancelable(false);
            dialog.show();
        }
    }

    public static void handleSyncError(Throwable throwable, FragmentActivity activity, SType sType, String account) {
        // Returns silently for a null error, a null activity, or an activity that is finishing or
        // destroyed.
        if (throwable == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String defaultAccount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", "");
        // Only errors for no account, or for the account whose sha256Hex matches the stored
        // default account, are handled; all others are ignored.
        if (account == null || account.equals(com.cv.bellafen.cloudsystem.sync.SyncStateStore.sha256Hex(defaultAccount))) {
            // Cancels the notification with id 12321; any failure is logged and handling
            // continues.
            try {
                ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(12321);
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
            // Drive errors that are neither a SyncFailure nor wrap an AuthException are converted
            // by DriveErrorMapper; when both an HttpResponseException and a GoogleAuthIOException
            // are found, the HTTP one is used.
            if (sType == SType.GOOGLE_DRIVE && SyncFailure.fromThrowable(throwable) == null && com.cv.bellafen.cloudsystem.sync.SyncErrors.findCause(throwable, DSException.AuthException.class) == null) {
                HttpResponseException httpEx = (HttpResponseException) com.cv.bellafen.cloudsystem.sync.SyncErrors.findCause(throwable, HttpResponseException.class);
                GoogleAuthIOException authEx = (GoogleAuthIOException) com.cv.bellafen.cloudsystem.sync.SyncErrors.findCause(throwable, GoogleAuthIOException.class);
                if (httpEx != null || authEx != null) {
                    throwable = DriveErrorMapper.fromException(httpEx != null ? httpEx : authEx);
                }
            }
            // Other providers convert only a plain Exception that has no cloud HTTP error and is
            // not already a DSException; Errors and other service types pass through unchanged.
            if (com.cv.bellafen.cloudsystem.sync.SyncErrors.findCloudHttpError(throwable) == null && !(throwable instanceof DSException) && throwable instanceof Exception) {
                if (sType == SType.DROP_BOX) {
                    throwable = DropboxErrorMapper.toSyncFailure((Exception) throwable);
                } else if (sType == SType.BOX_DRIVE) {
                    throwable = BoxErrorMapper.fromException((Exception) throwable);
                } else if (sType == SType.ONE_DRIVE) {
                    throwable = OneDriveErrorMapper.toDsException((Exception) throwable);
                }
            }
            DSException.AuthException cloudAuth = (DSException.AuthException) com.cv.bellafen.cloudsystem.sync.SyncErrors.findCause(throwable, DSException.AuthException.class);
            // An AuthException has precedence, then a conflict, and anything else gets the generic
            // dialog.
            if (cloudAuth != null) {
                showLoginAgainDialog(activity, com.cv.bellafen.cloudsystem.sync.SyncErrors.userMessage(cloudAuth, true, false));
            } else if (com.cv.bellafen.cloudsystem.sync.SyncErrors.findCause(throwable, DSException.SyncConflictResolutionNeeded.class) != null) {
                showConflictResolutionDialog(activity);
            } else {
                // Google Drive gets a fixed title; every other service gets the localized
                // sync-error title.
                String title = sType == SType.GOOGLE_DRIVE ? "Google Drive sync" : ModuleAppConfig.instance.getString(R.string.sync_error);
                String message = com.cv.bellafen.cloudsystem.sync.SyncErrors.userMessage(throwable, true, true);
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
                builder.title(title);
                builder.content(message);
                builder.positiveText(R.string.close);
                // throwable may have been reassigned above, so the lambda needs this effectively
                // final copy.
                final Throwable error = throwable;
                // The details are the failure's classification
                // (kind, HTTP status, provider reason) below the message
                builder.neutralText(R.string.more_details).onNeutral((dialog, which) -> new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                        .title(R.string.more_details).content(message + "\n\n" + com.cv.bellafen.cloudsystem.sync.SyncErrors.describeFailure(error))
                        .positiveText(R.string.close).show());
                builder.show();
            }
        }
    }

    public static void showLoginAgainDialog(Activity activity, String message) {
        // Returns silently for a null, finishing or destroyed activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            // At most one login dialog at a time; further calls return until the flag is cleared.
            if (loginDialogShown) {
                return;
            }
            loginDialogShown = true;
            // Read once here, while the dialog is built, and compared later when the button is
            // pressed.
            String account_name = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", "");
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity);
            dialog.title(R.string.login_again);
            // A null or empty message gets the fixed prompt.
            dialog.content(TextUtils.isEmpty(message) ? "Sign in again to resume sync." : message);
            dialog.positiveText(activity.getString(R.string.login_again));
            // The sign-in screen of the default account's provider
            dialog.onPositive((d, which) -> {
                android.content.Intent intent = new android.content.Intent(activity, com.cv.bellafen.cloudsystem.CloudLoginActivity.class);
                // The first connection whose buildKey equals the stored account sets
                // CLOUD_SELECTED; with no match, the login screen opens without that extra.
                for (CloudAccount account : (java.util.ArrayList<CloudAccount>) com.cv.bellafen.common.db.CVDatabaseHandler.getInstance().getCloudConnections()) {
                    if (TextUtils.equals(account.buildKey(), account_name)) {
                        intent.putExtra("CLOUD_SELECTED", account.type.name());
                        break;
                    }
                }
                activity.startActivity(intent);
            });
            // Dismissal goes to a CancelFlagSetter with code 0, while cancel clears the flag
            // directly.
            dialog.dismissListener(new CancelFlagSetter(0));
            dialog.cancelListener(d -> loginDialogShown = false);
            dialog.negativeText(R.string.ok);
            dialog.show();
        } catch (Exception ex) {
            // Clears the flag so a later call can try again after a failure.
            loginDialogShown = false;
            ErrorLogger.log(ex);
        }
    }
}
