/*
 * Handles clicks on the set-password screen: mode 0 closes the activity, and any other mode checks
 * the input and saves a security profile. Saving needs a non-empty password and confirmation that
 * match exactly, two selected questions and two non-empty answers. Each failed check shows a toast
 * and leaves the activity open. On success, the password and both answers are stored as SHA-1 hex
 * strings, with the questions as plain text and a timestamp, in security_profile_table. Cached
 * lock state is then reset, refresh events are posted on the EventBus and the activity finishes.
 */
package unnamed;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.protection.activity.SetSecurityPasswordActivity;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshMainList;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshSecurityInfo;

public final class SecuritySetupClickListener implements View.OnClickListener {
    public final SetSecurityPasswordActivity activity;
    /**
     * 0 makes the click cancel the screen; any other value makes it save.
     */
    public final int mode;


    public SecuritySetupClickListener(
            SetSecurityPasswordActivity cancelPassModeActivity, int _security_password_save_btn) {
        mode = _security_password_save_btn;
        activity = cancelPassModeActivity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                String password = this.activity.passwordInput.getText().toString();
                String confirm = this.activity.confirmPasswordInput.getText().toString();
                // Both spinners need a selected item, because toString is called on it directly.
                String question1 = this.activity.questionOneSpinner.getSelectedItem().toString();
                String question2 = this.activity.questionTwoSpinner.getSelectedItem().toString();
                String answer1 = this.activity.answer1Input.getText().toString();
                String answer2 = this.activity.answer2Input.getText().toString();
                // An empty password or confirmation falls through to the generic "fill all
                // details" toast at the end.
                if (!android.text.TextUtils.isEmpty(password) && !android.text.TextUtils.isEmpty(confirm)) {

                    boolean valid = false;
                    try {
                        valid =password.equals(confirm);
                    } catch (
                            Exception unused) {
                    }
                    // The match is checked before the questions, so a mismatch shows its own
                    // message even when other fields are empty.
                    if (!valid) {
                        Toast.makeText(this.activity, R.string.pwd_and_conf_password_does_not_match, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!android.text.TextUtils.isEmpty(question1) && !android.text.TextUtils.isEmpty(question2)) {
                        if (android.text.TextUtils.isEmpty(answer1) || android.text.TextUtils.isEmpty(answer2)) {
                            Toast.makeText(this.activity, ModuleAppConfig.instance.getString(R.string.pls_fill_all_details), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Only these hashes are written, never the plain password or answers.
                        String encoded = ScanUtils.sha1Hex(password);
                        String setupDate = DocScannerUtils2.currentTimestamp();
                        String sha1Question1 = ScanUtils.sha1Hex(answer1);
                        String sha1Question2 = ScanUtils.sha1Hex(answer2);
                        synchronized (LocalDatabase.getInstance()) {
                            android.database.sqlite.SQLiteDatabase db = LocalDatabase.getInstance().getWritableDatabase();
                            ContentValues v=    new ContentValues();
                            // Every save uses this same id. Conflict algorithm 5 is
                            // SQLiteDatabase.CONFLICT_REPLACE, which removes a row breaking a
                            // unique constraint before inserting instead of aborting.
                            v.put("security_id", Long.valueOf(123456789L));
                            v.put("global_password", encoded);
                            v.put("email", (String) null);
                            v.put("security_question1", question1);
                            v.put("security_question2", question2);
                            v.put("security_answer1", sha1Question1);
                            v.put("security_answer2", sha1Question2);
                            v.put("security_created_date", setupDate);
                            db.insertWithOnConflict("security_profile_table", (String) null, v, 5);
                        }
                        // Both in-memory values are reset only after the row is written.
                        LockStateHelper.shownIds.clear();

                        SecurityUtils.securityProfileSet = null;

                        Toast.makeText(this.activity, ModuleAppConfig.instance.getString(R.string.password_setup_success), Toast.LENGTH_SHORT).show();
                        // The events are posted after the write has finished, so subscribers that
                        // read the table see the new row.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.RefreshSecurityInfo());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
                        this.activity.finish();
                        break;
                    } else {
                        Toast.makeText(this.activity, ModuleAppConfig.instance.getString(R.string.pls_fill_all_details), Toast.LENGTH_SHORT).show();
                        return;
                    }

                } else {
                    Toast.makeText(this.activity, ModuleAppConfig.instance.getString(R.string.pls_fill_all_details), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
