package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.protection.activity.SetSecurityPasswordActivity;

/**
 * The OK button of the forgot-password dialog (SecurityUtils.showForgotPasswordDialog): both
 * answers' SHA-1 must equal the stored ones, then the screen to set a new password opens;
 * otherwise a toast says the answers do not match (the same check as DialogActionHandler case 12).
 */
public final class ForgotPasswordListener implements DialogInterface.OnClickListener {
    public final EditText answerInput1;
    public final EditText answerInput2;
    public final SecurityProfile profile;
    public final Activity activity;
    public final int kind;

    public ForgotPasswordListener(EditText answerInput1, EditText answerInput2, SecurityProfile profile, Activity activity, int kind) {
        this.answerInput1 = answerInput1;
        this.answerInput2 = answerInput2;
        this.profile = profile;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String answerHex1 = ScanUtils.sha1Hex(answerInput1.getText().toString());
        String answerHex2 = ScanUtils.sha1Hex(answerInput2.getText().toString());
        if (TextUtils.equals(answerHex1, profile.answer1) && TextUtils.equals(answerHex2, profile.answer2)) {
            activity.startActivity(new Intent(activity, SetSecurityPasswordActivity.class));
        } else {
            Toast.makeText(activity, R.string.answers_not_matched, Toast.LENGTH_SHORT).show();
        }
    }
}
