package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.cv.docscanner.protection.activity.ProtectionManagerActivity;

/**
 * A password-dialog button that leads elsewhere (SecurityUtils): kind 3 ("open setting") opens the
 * protection settings screen, kind 4 ("forgot") opens the security-question dialog.
 */
public final class NavigateListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public NavigateListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 3) {
            activity.startActivity(new Intent(activity, ProtectionManagerActivity.class));
        } else {
            SecurityUtils.showForgotPasswordDialog(activity);
        }
    }
}
