/*
 * Edits the stored name settings: prefix, postfix, switches for the current date and time, and the
 * date and time formats. After each change it shows a preview name taken from PrefsHelper. The
 * activity only hosts RenameSettingsFragment under a toolbar. The fragment binds each preference
 * to PrefsHelper values and click handlers. The prefix and postfix dialogs reuse one inflated
 * input view, and the save, reset and dismiss listener classes read that view and the fragment's
 * keyboard helper. The save and reset listeners then call updatePreview. Choosing a date or time
 * format stores its enum name and restarts the activity.
 */
package com.cv.docscanner.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.views.InflateFolderNamePreview;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.enums.DateFormatEnum;
import com.cv.bellafen.common.enums.TimeFormatEnum;
import com.cv.bellafen.common.helper.AppHelper;
import com.cv.bellafen.common.helper.IconHelper;
import com.cv.bellafen.common.helper.KeyboardHelper;
import com.cv.bellafen.common.helper.PrefsHelper;
import com.cv.bellafen.common.helper.StringResources;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * Back, the toolbar navigation icon and the home menu item all end in finish().
 */
public class PdfRenameSettings extends BaseActivity {
    /**
     * Stays null until onCreate looks it up.
     */
    Toolbar toolbar;

    public void setToolbarTitle(String title) {
        // Guard so that a call made before onCreate finds the toolbar does nothing instead of
        // throwing.
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558451);
        FragmentManager fm = getSupportFragmentManager();
        fm.q().s(R.id.content, new RenameSettingsFragment()).i();
        context = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runs after the toolbar lookup above, so the null guard in setToolbarTitle passes.
        setToolbarTitle(StringResources.getString(2131953404));
        getSupportActionBar().s(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item goes to onBackPressed, which finishes; any other item goes to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    Context context;

    /**
     * Holds the state that both name dialogs share: one inflated input view, its EditText and a
     * KeyboardHelper. setupInputField creates all three on first use, and the listener classes
     * read them through package access.
     */
    public static class RenameSettingsFragment extends PreferenceFragmentCompat {


        /**
         * Null until the first prefix or postfix dialog is opened; the listeners call it, so they
         * depend on setupInputField having run.
         */
        KeyboardHelper keyboardHelper;
        /**
         * Inflated once and reused by both dialogs; inputEditText points into this view.
         */
        View dialogView;
        EditText inputEditText;
        @Override
        public void onCreatePreferences(Bundle bundle, String s) {
            // Must come first: updatePreview and the findPreference lookups below would otherwise
            // get null.
            addPreferencesFromResource(2132148233);
            updatePreview();

            // Each block below looks up one preference by key and hands it an icon, a value read
            // from PrefsHelper and a lambda that forwards to a handler method.
            final Preference pdfPrefixPreference = findPreference("pdf_prefix_name");
            pdfPrefixPreference.u0(IconHelper.getIconDrawable(CommunityMaterial.Icon.cmd_alpha_p_box));
            pdfPrefixPreference.D0(PrefsHelper.getPrefixName());
            pdfPrefixPreference.z0(clicked -> showPrefixDialog(pdfPrefixPreference, clicked));


            final SwitchPreference currentDate = (SwitchPreference) findPreference("pdf_current_date");
            currentDate.u0(IconHelper.getIconDrawable(CommunityMaterial.Icon.cmd_calendar));
            currentDate.P0(PrefsHelper.isCurrentDateEnabled());
            currentDate.z0(clicked -> onCurrentDateToggled(currentDate, clicked));


            final Preference dateFormatPreference = findPreference("pdf_date_format");
            dateFormatPreference.u0(IconHelper.getIconDrawable(CommunityMaterial.Icon.cmd_calendar_edit));
            // TextUtils.isEmpty also skips a null stored format.
            if (!TextUtils.isEmpty(PrefsHelper.getDateFormat()))
                dateFormatPreference.D0(PrefsHelper.getDateFormat());
            dateFormatPreference.z0(clicked -> onDateFormatClicked(clicked));


            Preference timeFormatPreference = findPreference("pdf_time_format");
            timeFormatPreference.u0(IconHelper.getIconDrawable(CommunityMaterial.Icon.cmd_camera_timer));
            if (!TextUtils.isEmpty(PrefsHelper.getTimeFormat()))
                timeFormatPreference.D0(PrefsHelper.getTimeFormat());
            timeFormatPreference.z0(clicked -> onTimeFormatClicked(clicked));


            final SwitchPreference currentTime = (SwitchPreference) findPreference("pdf_current_time");
            currentTime.u0(IconHelper.getIconDrawable(CommunityMaterial.Icon.cmd_clock));
            currentTime.P0(PrefsHelper.isCurrentTimeEnabled());
            currentTime.z0(clicked -> onCurrentTimeToggled(currentTime, clicked));


            final Preference pdfPostfixPreference = findPreference("pdf_postfix_name");
            pdfPostfixPreference.u0(IconHelper.getIconDrawable(CommunityMaterial.Icon.cmd_alpha_p_box));
            pdfPostfixPreference.D0(PrefsHelper.getPostfixName());
            pdfPostfixPreference.z0(clicked -> showPostfixDialog(pdfPostfixPreference, clicked));

        }

        /**
         * Shows PrefsHelper's preview name, or a fixed string resource when that name is empty. It
         * is called after every change so the preview follows the stored settings.
         */
        void updatePreview() {
            InflateFolderNamePreview pref = (InflateFolderNamePreview) findPreference("pdf_preview_folder_name");
            String previewName = PrefsHelper.getPreviewName();
            // getPreviewName must not return null here, because equals is called on it.
            if (!previewName.equals("")) pref.setFolderName(previewName);
            else pref.setFolderName(StringResources.getString(2131952214));
        }


        /**
         * Loads the stored prefix into the shared field, builds the dialog around that view with
         * the save, reset and dismiss listeners, then shows the keyboard; false is the click
         * handler's result.
         */
        private boolean showPrefixDialog(final Preference preference, final Preference pdfPreview) {
            // Must run before the builder so dialogView exists when it is passed as the custom
            // view.
            setupInputField(PrefsHelper.getPrefixName());
            new MaterialDialog.Builder(getActivity())
                    .Q(2131953302)
                    .customView(dialogView, false)
                    .e(false)
                    .C(2131951666)
                    .J(2131953119)
                    .I(new SavePrefixListener(this, pdfPreview))
                    .G(new ResetPrefixListener(this, pdfPreview, preference))
                    .E(2131951993)
                    .H(new DismissPrefixDialogListener(this))
                    .N();
            keyboardHelper.showKeyboard(inputEditText);
            return false;
        }

        /**
         * Stores the switch's boolean under CURRENT_PDF_DATE, then refreshes the preview so it
         * reflects the new setting.
         */
        private boolean onCurrentDateToggled(final SwitchPreference currentDate, Preference changedPreference) {
            AppHelper.getInstance().getPrefs().putBoolean("CURRENT_PDF_DATE", currentDate.O0());
            updatePreview();
            return false;
        }

        /**
         * The host activity serves as the dialog's context.
         */
        private boolean onDateFormatClicked(Preference dateFormatPreference) {
            showDateFormatDialog(getActivity());
            return false;
        }

        private boolean onTimeFormatClicked(Preference timeFormatPreference) {
            showTimeFormatDialog(getActivity());
            return false;
        }

        private boolean onCurrentTimeToggled(final SwitchPreference currentTime, Preference changedPreference) {
            AppHelper.getInstance().getPrefs().putBoolean("CURRENT_PDF_TIME", currentTime.O0());
            updatePreview();
            return false;
        }

        /**
         * Same flow as showPrefixDialog, using the stored postfix and the postfix listeners.
         */
        private boolean showPostfixDialog(final Preference preference, final Preference pdfPreview) {
            setupInputField(PrefsHelper.getPostfixName());
            new MaterialDialog.Builder(getActivity())
                    .Q(2131953298)
                    .customView(dialogView, false)
                    .J(2131953119)
                    .I(new SavePostfixListener(this, preference))
                    .C(2131951666)
                    .G(new ResetPostfixListener(this, pdfPreview, preference))
                    .E(2131951993)
                    .H(new DismissPostfixDialogListener(this))
                    .N();
            keyboardHelper.showKeyboard(inputEditText);
            return false;
        }

        /**
         * Inflates the dialog layout and creates the keyboard helper only on the first call. On
         * every call it loads the given value into the field, so the reused view never keeps the
         * other dialog's text.
         */
        private void setupInputField(String current_value) {
            if (dialogView == null) {
                dialogView = LayoutInflater.from(getActivity())
                        .inflate(2131558837, null);
                inputEditText = (EditText) dialogView.findViewById(R.id.pdf_nameinput);
                inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            }


            // An empty or null value clears the field.
            if (!TextUtils.isEmpty(current_value)) {
                inputEditText.setText("");
                inputEditText.setText(current_value);
            } else {
                inputEditText.setText("");
            }

            // Created once, while attach is repeated on each call with the same EditText.
            if (keyboardHelper == null) {
                keyboardHelper = new KeyboardHelper();
            }
            keyboardHelper.attach(inputEditText);
        }

        /**
         * Lists six formats in a fixed order, and the index from getDateFormatIndex is used as a
         * position in this list. For example, YYYY_MM_DD is preselected only if that index is 4.
         */
        private void showDateFormatDialog(final Context context) {
            final List<DateFormatEnum> formats = new ArrayList<>();
            formats.add(DateFormatEnum.SHORT);
            formats.add(DateFormatEnum.MEDIUM);
            formats.add(DateFormatEnum.LONG);
            formats.add(DateFormatEnum.DD_MM_YYYY);
            formats.add(DateFormatEnum.YYYY_MM_DD);
            formats.add(DateFormatEnum.MM_DD_YYYY);
            int preSelectedDateFormatIndex = PrefsHelper.getDateFormatIndex(getActivity());
            new MaterialDialog.Builder(context)
                    .Q(2131952156)
                    .items(formats)
                    .itemsCallbackSingleChoice(preSelectedDateFormatIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Stores the enum name, not the position; for example, which = 3
                            // stores "DD_MM_YYYY".
                            AppHelper.getInstance().getPrefs().putString("CURRENT_PDF_DATE_FORMAT", formats.get(which).name());

                            //Restart this activity when date or time format changes.
                            startActivity(getActivity().getIntent());
                            // Finishing right after starting the same intent rebuilds the screen
                            // with the new value, and overridePendingTransition(0, 0) suppresses
                            // the animation.
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);
                            // Returning true accepts the selection.
                            return true;
                        }
                    })
                    .J(2131953560)
                    .N();
        }

        /**
         * Same flow as showDateFormatDialog with three time formats; for example, MM_HH_SS is
         * preselected when the stored index is 2.
         */
        private void showTimeFormatDialog(final Context context) {
            final List<TimeFormatEnum> formats = new ArrayList<>();
            formats.add(TimeFormatEnum.DEFAULT);
            formats.add(TimeFormatEnum.HH_MM_SS);
            formats.add(TimeFormatEnum.MM_HH_SS);

            //Get Saved Time format of user
            int preSelectedDateFormatIndex = PrefsHelper.getTimeFormatIndex(getActivity());
            new MaterialDialog.Builder(context)
                    .Q(2131953873)
                    .items(formats)
                    .itemsCallbackSingleChoice(preSelectedDateFormatIndex, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // For example, which = 1 stores "HH_MM_SS".
                            AppHelper.getInstance().getPrefs().putString("CURRENT_PDF_TIME_FORMAT", formats.get(which).name());
                            //Restart this activity when date or time format changes.
                            startActivity(getActivity().getIntent());
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);
                            return true;
                        }
                    })
                    .J(2131953560)
                    .N();
        }



    }
}
