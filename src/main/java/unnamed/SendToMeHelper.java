package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;

/**
 * "Send to me" (the save menus' SEND_TO_ME entries, whose results go
 * out by ShareHelper.sendEmail to the addresses handed here): the user's own addresses are kept
 * under SEND_TO_ME_V2 (comma separated; the settings reset clears it). With addresses stored the
 * callback gets them at once; otherwise the user types one first, which is checked and stored.
 */
public final class SendToMeHelper {

    /** Told the addresses to send to. */
    public interface RecipientCallback {
        void onRecipients(String[] emails);
    }

    public static String[] getStoredAddresses() {
        String stored = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("SEND_TO_ME_V2", "");
        ArrayList<String> emails = new ArrayList<>();
        if (!TextUtils.isEmpty(stored)) {
            for (String email : stored.split(",")) {
                if (!TextUtils.isEmpty(email.trim())) {
                    emails.add(email.trim());
                }
            }
        }
        return emails.toArray(new String[0]);
    }

    public void start(Activity activity, RecipientCallback callback) {
        String[] emails = getStoredAddresses();
        if (emails.length > 0) {
            callback.onRecipients(emails);
            return;
        }
        showAddressDialog(activity, callback);
    }

    /** Asks for the address; a valid one is stored and handed to the callback (which may be null). */
    public static void showAddressDialog(Activity activity, RecipientCallback callback) {
        new MaterialDialog.Builder(activity)
                .title(R.string.send_to_me)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(ModuleAppConfig.instance.getString(R.string.email), TextUtils.join(",", getStoredAddresses()), false, (dialog, input) -> {
                    String email = input.toString().trim();
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Toast.makeText(activity, R.string.please_enter_email, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ModuleAppConfig.instance.getPreferenceHelper().putString("SEND_TO_ME_V2", email);
                    if (callback != null) {
                        callback.onRecipients(new String[]{email});
                    }
                })
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .show();
    }
}
