/*
 * Hosts a preference screen that sets how folder names are built: an optional prefix, the current
 * date and time with a chosen format each, and an optional postfix. Each change is written
 * straight to the shared preferences from AppPathConstants under keys such as PREFIX_FOLDER_NAME
 * or CURRENT_DATE, and the preview row is then rebuilt from FolderNameHelper.getSampleFolderName.
 * The prefix and postfix are edited in dialogs that share one lazily inflated text field. Picking
 * a date or time format restarts the activity, so every summary is read again from the
 * preferences.
 */
package com.cv.docscanner.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.views.InflateFolderNamePreview;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.enums.DateFormatEnum;
import com.cv.bellafen.common.enums.TimeFormatEnum;
import com.cv.bellafen.common.helper.AppPathConstants;
import com.cv.bellafen.common.helper.FolderNameHelper;
import com.cv.bellafen.common.helper.IconHelper;
import com.cv.bellafen.common.helper.KeyboardHelper;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;

/**
 * Only sets the layout, installs SettingsFragment and wires up the toolbar; all of the settings
 * logic is in the nested fragment.
 */
public class RenameSettings extends BaseActivity {

    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * The text field, its containing view and the KeyboardHelper are shared by the prefix and
         * postfix dialogs, and they stay null until prepareInputField first runs.
         */
        EditText folderNameInput;
        KeyboardHelper inputHelper;
        View inputView;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The keyed lookups below are cast to Preference or SwitchPreference, so the object
            // found for each key must be of that type.
            q(R.xml.rename_settings);

            // The preview is filled before any row is set up, from the values already saved.
            refreshPreview();

            //Prefix text
            final Preference prefixPreference = (Preference) i("prefix_name");
            prefixPreference.q0(IconHelper.getIcon(CommunityMaterial.Icon.cmd_alpha_p_box));
            // The saved prefix is passed to z0 here, and the dialog callbacks later pass the new
            // value to the same method.
            prefixPreference.z0(FolderNameHelper.getPrefix());
            prefixPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    //Fetch the saved value
                    String currentValue = FolderNameHelper.getPrefix();
                    // Loads the saved prefix into the shared field before the dialog is built, so
                    // the user edits the current value; an empty value leaves the field blank.
                    prepareInputField(currentValue);
                    // The builder gets the shared inputView and three callbacks: the first saves
                    // non-empty text, the second stores an empty prefix, and the third only hides
                    // the keyboard and dismisses.
                    new MaterialDialog.Builder(getActivity()).S(R.string.prefix)
                            .o(inputView, false).f(false)
                            .E(R.string.close)
                            .L(R.string.ok)
                            .K(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(
                                        @NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                                    try {
                                        hideInput();
                                        Editable editableInput = folderNameInput.getText();
                                        // Empty input leaves the saved prefix untouched; clearing
                                        // it is done by the second callback, which writes an empty
                                        // string.
                                        if (!TextUtils.isEmpty(editableInput)) {
                                            String tagName = String.valueOf(folderNameInput.getText());
                                            AppPathConstants.getInstance().getPreferences().putString("PREFIX_FOLDER_NAME", tagName);
                                            preference.z0(tagName);
                                            refreshPreview();
                                        }

                                    } catch (NumberFormatException e) {
                                        // A NumberFormatException shows the wrong_format message,
                                        // and any other failure while saving shows the generic
                                        // message instead of propagating.
                                        Toast.makeText(getActivity(), ResourceHelper.getString(R.string.wrong_format), Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), ResourceHelper.getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

                                    }
                                }
                            })
                            .I(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    hideInput();
                                    //Remove the prefix text from the folder name
                                    AppPathConstants.getInstance().getPreferences().putString("PREFIX_FOLDER_NAME", "");
                                    preference.z0("");
                                    // Both the clicked preference and the captured
                                    // prefixPreference get the empty value; they are the same row,
                                    // because this listener is set on prefixPreference.
                                    prefixPreference.z0("");
                                    refreshPreview();
                                }
                            })
                            .G(R.string.cancel)
                            .J(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    hideInput();
                                    materialDialog.dismiss();
                                }
                            })
                            .P();
                    // The keyboard is requested right after the dialog is shown, on the field that
                    // prepareInputField has just prepared.
                    inputHelper.showKeyboard(folderNameInput);
                    // Returning false leaves the click unhandled by this listener, so the
                    // preference's default click handling still runs.
                    return false;
                }
            });


            //Enable Current Date
            final SwitchPreference currentDatePreference = (SwitchPreference) i("current_date");
            currentDatePreference.q0(IconHelper.getIcon(CommunityMaterial.Icon.cmd_calendar));

            // The switch starts from the saved date flag in FolderNameHelper.
            currentDatePreference.L0(FolderNameHelper.isCurrentDateEnabled());
            currentDatePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    //Save the switch state
                    AppPathConstants.getInstance().getPreferences().putBoolean("CURRENT_DATE", currentDatePreference.K0());
                    // The listener runs after the switch's own click handling, and the value from
                    // K0 has been stored under CURRENT_DATE before the preview is rebuilt.
                    refreshPreview();
                    return false;
                }
            });

            //Setup the date format preference
            final Preference dateFormatPreference = (Preference) i("date_format");
            dateFormatPreference.q0(IconHelper.getIcon(CommunityMaterial.Icon.cmd_calendar_edit));


            // The summary is replaced only when FolderNameHelper gives a non-empty date format
            // summary; otherwise the row keeps its existing one.
            if (!TextUtils.isEmpty(FolderNameHelper.getDateFormatSummary())) {
                dateFormatPreference.z0(FolderNameHelper.getDateFormatSummary());
            }

            dateFormatPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The dialog restarts the activity when a format is chosen, so this row's
                    // summary is refreshed by the new instance and not here.
                    showDateFormatDialog(getActivity());
                    return false;
                }
            });


            //Setup the time format preference
            final Preference timeFormatPreference = (Preference) i("time_format");
            timeFormatPreference.q0(IconHelper.getIcon(CommunityMaterial.Icon.cmd_camera_timer));

            if (!TextUtils.isEmpty(FolderNameHelper.getTimeFormatSummary())) {
                timeFormatPreference.z0(FolderNameHelper.getTimeFormatSummary());
            }

            timeFormatPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showTimeFormatDialog(getActivity());
                    return false;
                }
            });

            //Enable the Time
            final SwitchPreference currentTimePreference = (SwitchPreference) i("current_time");
            currentTimePreference.q0(IconHelper.getIcon(CommunityMaterial.Icon.cmd_clock));

            // Starts from FolderNameHelper.isCurrentTimeEnabled and saves under CURRENT_TIME in
            // the same way as the date switch.
            currentTimePreference.L0(FolderNameHelper.isCurrentTimeEnabled());
            currentTimePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AppPathConstants.getInstance().getPreferences().putBoolean("CURRENT_TIME", currentTimePreference.K0());
                    refreshPreview();
                    return false;
                }
            });

            //Postfix text
            final Preference postfixPreference = (Preference) i("postfix_name");
            postfixPreference.q0(IconHelper.getIcon(CommunityMaterial.Icon.cmd_alpha_p_box));
            // Mirrors the prefix row with the POSTFIX_FOLDER_NAME key; its builder omits the
            // f(false) call made for the prefix dialog.
            postfixPreference.z0(FolderNameHelper.getPostfix());
            postfixPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    //Fetch the saved value
                    String currentValue = FolderNameHelper.getPostfix();
                    prepareInputField(currentValue);
                    new MaterialDialog.Builder(getActivity()).S(R.string.postfix)
                            .o(inputView, false)
                            .L(R.string.ok)
                            .K(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(
                                        @NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                                    try {
                                        hideInput();
                                        Editable editableInput = folderNameInput.getText();
                                        // Empty text keeps the saved postfix; the second callback
                                        // is the way to clear it.
                                        if (!TextUtils.isEmpty(editableInput)) {
                                            String tagName = String.valueOf(folderNameInput.getText());
                                            AppPathConstants.getInstance().getPreferences().putString("POSTFIX_FOLDER_NAME", tagName);
                                            postfixPreference.z0(tagName);
                                            refreshPreview();
                                        }


                                    } catch (NumberFormatException e) {
                                        Toast.makeText(getActivity(), ResourceHelper.getString(R.string.wrong_format), Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), ResourceHelper.getString(R.string.opps_something_went_wrong), Toast.LENGTH_LONG).show();

                                    }
                                }
                            })
                            .E(R.string.close)
                            .I(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    //change the values in all the preferences
                                    hideInput();
                                    //Remove the postfix text from the folder name
                                    AppPathConstants.getInstance().getPreferences().putString("POSTFIX_FOLDER_NAME", "");
                                    preference.z0("");
                                    postfixPreference.z0("");
                                    refreshPreview();

                                }
                            })
                            .G(R.string.cancel)
                            .J(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    hideInput();
                                    materialDialog.dismiss();
                                }
                            })
                            .P();
                    inputHelper.showKeyboard(folderNameInput);
                    return false;
                }
            });

        }

        /**
         * Refresh the folder name preview
         */
        private void refreshPreview() {
            // Shows the sample from FolderNameHelper.getSampleFolderName, or the
            // default_folder_name string when that sample is empty.
            InflateFolderNamePreview preview = (InflateFolderNamePreview) i("preview_folder_name");
            String sampleFolderName = FolderNameHelper.getSampleFolderName();
            if (!sampleFolderName.equals("")) {
                preview.setPreviewText(sampleFolderName);
            } else {
                preview.setPreviewText(ResourceHelper.getString(R.string.default_folder_name));
            }
        }

        /**
         * Hide the input text view
         */
        private void hideInput() {
            // Does nothing until prepareInputField has created the field and helper, and it logs a
            // failure from hideKeyboard instead of throwing, so each dialog callback can call it
            // first.
            try {
                if (inputHelper != null && folderNameInput != null) {
                    inputHelper.hideKeyboard(folderNameInput);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        }

        /**
         * Prepare the input field for showing the user current setting
         */
        private void prepareInputField(String currentValue) {
            // The field is inflated once and reused by both dialogs, so its text is reset on every
            // call; otherwise one dialog's input would carry over into the other.
            if (inputView == null) {
                inputView = LayoutInflater.from(getActivity()).inflate(R.layout.folder_layout, null);
                folderNameInput = (EditText) inputView.findViewById(R.id.folder_name);
                folderNameInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            if (!TextUtils.isEmpty(currentValue)) {

                folderNameInput.setText("");
                folderNameInput.setText(currentValue);
            } else {
                folderNameInput.setText("");
            }

            if (inputHelper == null) {
                inputHelper = new KeyboardHelper();
            }
            inputHelper.prepare(folderNameInput);
        }

        /**
         * Section for showing the date format dialog
         */
        private void showDateFormatDialog(Context context) {

            // The list order fixes the dialog's item indices, so which=3 picks DD_MM_YYYY.
            // getSelectedDateFormatIndex has to count in this same order for the right entry to
            // start selected.
            final List<DateFormatEnum> formats = new ArrayList<>();
            DateFormatEnum shortMedium = DateFormatEnum.SHORT;
            formats.add(shortMedium);
            DateFormatEnum medium = DateFormatEnum.MEDIUM;
            formats.add(medium);
            DateFormatEnum longDate = DateFormatEnum.LONG;
            formats.add(longDate);
            DateFormatEnum ddmmyyyy = DateFormatEnum.DD_MM_YYYY;
            formats.add(ddmmyyyy);
            DateFormatEnum yymmdd = DateFormatEnum.YYYY_MM_DD;
            formats.add(yymmdd);
            DateFormatEnum mmddyyyy = DateFormatEnum.MM_DD_YYYY;
            formats.add(mmddyyyy);

            //to find the current selected format
            int selectedFormat = FolderNameHelper.getSelectedDateFormatIndex(getActivity());
            new MaterialDialog.Builder(context)
                    .S(R.string.select_date_format)
                    .y(formats)
                    .C(selectedFormat, new MaterialDialog.j_2() {
                        @Override
                        public boolean a(@NonNull MaterialDialog dialog, @NonNull View itemView, int which, @NonNull CharSequence text) {

                            //set the current format selected to the shared pref
                            AppPathConstants.getInstance().getPreferences().putString("CURRENT_DATE_FORMAT", formats.get(which).name());

                            //Refresh this activity
                            startActivity(getActivity().getIntent());
                            // The enum name, for example "YYYY_MM_DD" for which=4, has been stored
                            // under CURRENT_DATE_FORMAT. The activity is then restarted with its
                            // own intent and finished, and overridePendingTransition(0, 0) drops
                            // the animation so the change looks like an in-place refresh.
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);

                            return true;
                        }
                    }).L(R.string.select)
                    .P();
        }

        /**
         * Configure the time format
         */
        private void showTimeFormatDialog(Context context) {
            // Same index rule as the date list: which=1 picks HH_MM_SS, and
            // getSelectedTimeFormatIndex must follow this order; the choice is stored by name
            // under CURRENT_TIME_FORMAT.
            final List<TimeFormatEnum> formats = new ArrayList<>();
            TimeFormatEnum defaultFormat = TimeFormatEnum.DEFAULT;
            formats.add(defaultFormat);
            TimeFormatEnum hhmmSS = TimeFormatEnum.HH_MM_SS;
            formats.add(hhmmSS);
            TimeFormatEnum mmhhSS = TimeFormatEnum.MM_HH_SS;
            formats.add(mmhhSS);

            //to find the current selected format
            int selectedFormat = FolderNameHelper.getSelectedTimeFormatIndex(getActivity());
            new MaterialDialog.Builder(context)
                    .S(R.string.select_time_format)
                    .y(formats)
                    .C(selectedFormat, new MaterialDialog.j_2() {
                        @Override
                        public boolean a(@NonNull MaterialDialog dialog, @NonNull View itemView, int which, @NonNull CharSequence text) {

                            //set the current format selected to the shared pref
                            AppPathConstants.getInstance().getPreferences().putString("CURRENT_TIME_FORMAT", formats.get(which).name());

                            // Same restart as in the date dialog, so the time format summary is
                            // read again from the preferences.
                            startActivity(getActivity().getIntent());
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, 0);


                            return true;
                        }
                    }).L(R.string.select)
                    .P();
        }


    }

    /**
     * Stays null until onCreate finds it, which is why setToolbarTitle checks it first.
     */
    Toolbar toolbar;
    Context activityContext;

    public void setToolbarTitle(String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
    }

    /**
     * A back press simply finishes, since every setting is written as soon as it changes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rename_settings_layout);

        // A new SettingsFragment goes into settings_container on every onCreate, including after
        // the restarts started by the format dialogs.
        getSupportFragmentManager()
                .q()
                .s(R.id.settings_container, new SettingsFragment())
                .i();


        /**
         * Code for setting up the Activity
         */
        activityContext = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is set after the toolbar is found; called any earlier, setToolbarTitle would
        // return without effect.
        setToolbarTitle(ResourceHelper.getString(R.string.title_rename_settings));
        getSupportActionBar().s(true);

        //Initialize the back button to close this activity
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
        switch (item.getItemId()) {
            // The home item is routed through onBackPressed, which finishes the activity.
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


}
