/*
 * Gives a settings screen that opens only while the static settingsUnlocked flag is true and
 * otherwise closes at once. When it opens, it hosts SettingsFragment, whose preferences start the
 * premium and support activities, run numbered SettingsClickListener actions, throw a test crash
 * and refuse the premium switch. The fragment's static helpers build the folder-count input dialog
 * and the confirmation that states how many folders, documents and pages a bulk creation will
 * make. A BillingHelper lives from onCreate to onDestroy.
 */
package com.cv.bellafen.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.textfield.TextInputLayout;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import unnamed.ActivityActionCallback;
import unnamed.BillingHelper;
import unnamed.DialogActionHandler;
import unnamed.DismissListener;
import unnamed.FolderCreationCallback;
import unnamed.InputValidator;
import unnamed.ScanUtils;
import unnamed.SettingsClickListener;

public class InternalSettingsActivity extends ApplyCustomTheme {

    /**
     * Decoded one time, when the class is first initialized, and shared as a single static array.
     */
    public static final byte[] encodedData = Base64.decode("JYTZfgLu0npHVpPNxkirFTXp4dQELMzx0Ugji7l+upQ=", Base64.NO_WRAP);
    /**
     * Static, so one value holds for the whole process and every instance; it starts false, which
     * makes the activity close until some code sets it.
     */
    public static boolean settingsUnlocked;
    public BillingHelper settingsHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must still run, since an Activity that skips it throws; null drops any
        // saved state, because the screen is about to finish.
        if (!settingsUnlocked) {
            super.onCreate(null);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ScanUtils.applyWindowInsetsPadding(findViewById(R.id.settings), true, true, true, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment goes into the R.id.settings container inflated above, so setContentView
        // must come first.
        fragmentManager.beginTransaction().add(R.id.settings, new SettingsFragment()).commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Built after the early return, so a locked launch never creates one;
        // ActivityActionCallback gets this activity and code 27.
        settingsHelper = new BillingHelper(this, new ActivityActionCallback(this, 27));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the locked path, where onCreate returns before settingsHelper is
        // assigned.
        if (settingsHelper != null) settingsHelper.release();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate is handled as a back press and reported as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Preferences must be inflated before the findPreference calls below, which would
            // otherwise find no key.
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // The premium switch of these internal settings passes no purchase check: pro status comes
            // from Play Billing only, so the change is refused.
            findPreference("PRE_ACC_KEY").setOnPreferenceChangeListener((preference, newValue) -> false);
            // Both activity listeners keep this fragment and use its host activity when tapped, so
            // they need the fragment to be attached at that moment.
            Preference startPremiumActivity = findPreference("START_PREM_ACTIVITY");
            startPremiumActivity.setOnPreferenceClickListener(new StartPremiumActivityListener(this));
            Preference startSupportActivity = findPreference("START_SUPPORT_DEVELOPMENT_ACTIVITY");
            startSupportActivity.setOnPreferenceClickListener(new StartSupportDevelopmentListener(this));
            // SettingsClickListener gets this fragment and a code from 1 to 5, one per preference;
            // each key must exist in root_preferences, since the result is used without a null
            // check.
            findPreference("CONSUME_MAIN_PURCHASE").setOnPreferenceClickListener(new SettingsClickListener(this, 1));
            findPreference("CONSUME_THEME_PURCHASE").setOnPreferenceClickListener(new SettingsClickListener(this, 2));
            // The crash-reporting test: an uncaught exception, which the crash reporter records.
            findPreference("SEND_CRASHLITICS_CRASH").setOnPreferenceClickListener(preference -> { throw new RuntimeException("Test Crash"); });
            findPreference("START_FIREBASE_NOTIFICATION_KEY_DIALOG").setOnPreferenceClickListener(new SettingsClickListener(this, 3));
            findPreference("CREATE_IMAGE_DOCUMENTS_WITH_FOLDERS").setOnPreferenceClickListener(new SettingsClickListener(this,4));
            findPreference("CREATE_DOCUMENTS_WITH_FOLDERS").setOnPreferenceClickListener(new SettingsClickListener(this,5));
            Preference adInspector = findPreference("OPEN_AD_INSPECTOR");
            // Unlike the keys above, this one may be absent, so it is checked for null before it
            // is removed from its parent group.
            if (adInspector != null) adInspector.getParent().removePreference(adInspector);
        }

        /**
         * Builds the confirmation text from three parsed counts: filesCount is the folder count
         * and foldersCount the documents per folder. For 2_3_5 with a non-TXT type, the text
         * reads: Total 2 folders 6 documents and 30 pages will be created. With TXT, pages are
         * left out: Total 2 folders 6 documents. The products are int, so very large counts wrap
         * around. A null fileType does not equal TXT.
         */
        public static void showFolderCreationConfirm(final int filesCount, final int foldersCount, final int pagesCount,
                final Activity activity, final String fileType) {
            // A folder count of zero or less shows the expected format instead, with
            // DismissListener(9) as the continue action, and stops.
            if (filesCount <= 0) {
                showConfirmDialog(activity, "Please enter count in this format (folder_Document_Page:2_3_5)",
                        new DismissListener(9));
                return;
            }


            StringBuilder builder = new StringBuilder();
            builder.append("Total ").append(filesCount).append(" folders ");
            // Pages appear only when the document and page counts are both positive; a non-TXT
            // request with zero pages reports folders alone.
            if (!TextUtils.equals(fileType, "TXT") && foldersCount > 0 && pagesCount > 0) {
                builder.append(filesCount * foldersCount).append(" documents and ");
                builder.append(filesCount * foldersCount * pagesCount).append(" pages ");
            } else if (TextUtils.equals(fileType, "TXT") && foldersCount > 0) {
                builder.append(filesCount * foldersCount).append(" documents ");
            }
            builder.append("will be created. Do you want to continue?");
            // Continue hands the same counts, activity and type to FolderCreationCallback, so the
            // dialog only passes on what it displayed.
            showConfirmDialog(activity, builder.toString(),
                    new FolderCreationCallback(filesCount, foldersCount, pagesCount, activity, fileType));
        }

        /**
         * confirm continue dialog
         */
        public static void showConfirmDialog(Activity activity, String message, MaterialDialog.SingleButtonCallback positiveAction) {
            // Any choice, a back press or an outside tap closes the dialog; positiveAction runs
            // only on continue.
            new MaterialDialog.Builder(activity).content(message).cancelable(true)
                    .canceledOnTouchOutside(true)
                    .positiveText(R.string.continu).onPositive(positiveAction)
                    .negativeText(R.string.cancel).onNegative(new DismissListener(10)).show();
        }

        /**
         * Reuses the password input layout as a text field for the Folder_Document_Page counts. OK
         * passes the field, the activity, the type and the shared InputValidator to
         * DialogActionHandler, and an outside tap cannot close the dialog.
         */
        public final void showFolderCountDialog(FragmentActivity activity, String fileType) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            // The parent is null because the dialog attaches this view itself as its custom view.
            @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.password_input_layout, null);
            TextInputLayout textLayout = view.findViewById(R.id.text_input_layout);
            textLayout.setHint("Enter Folder_Document_Page Count");
            EditText filePwd = view.findViewById(R.id.password_edittext);
            // Plain text input shows the typed characters, unlike a password field, and accepts
            // the underscores the format needs.
            filePwd.setInputType(InputType.TYPE_CLASS_TEXT);
            filePwd.requestFocus();//this will focus the file password EditText
            //Create the validator
            final InputValidator inputValidator = new InputValidator();
            //Create the Material Show Dialog
            MaterialDialog.Builder passwordDialog = new MaterialDialog.Builder(activity)
                    .title(R.string.files_count).customView(view, false)
                    .canceledOnTouchOutside(false)
                    .positiveText(ModuleAppConfig.instance.getString(R.string.ok))
                    .onPositive(new DialogActionHandler(this,filePwd,activity, fileType, inputValidator))
                    .negativeText(R.string.cancel).onNegative((dialog, which) -> { inputValidator.hideKeyboard(filePwd); dialog.dismiss(); });
            //Show the Material Dialog
            passwordDialog.show();
            //this is to validate that provided title is proper or not
            inputValidator.showKeyboard(filePwd);
        }

    }
}
