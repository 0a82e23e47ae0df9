/*
 * Handles the results of several settings and document dialogs in one class, choosing behaviour by
 * the integer kind given at construction and reading its three context objects with casts that
 * depend on that kind. List selections (onSelection) save the chosen value into the shared
 * preference helper and, for PDF options, ask a second DialogCallback to redisplay the stored
 * value through refreshPreferenceSummary. Button clicks (onClick) validate text or choices, then
 * write preferences or the tag table and post EventBus events so other screens reload. The
 * preference click builds a language picker whose buttons are handled by other listener classes.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.DialogItemListener;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.activity.SuccessActivity;
import com.cv.docscanner.activity.TagActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.BannerImageAdapter;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.PageLayoutManager;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.PDFSettingsChanged;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshMainList;
import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves a single dialog or preference, so kind and the three argument fields must be
 * set to match the interface method the instance is registered for.
 */
public final class DialogCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice, Preference.OnPreferenceClickListener {
    /**
     * Selects the branch in every method; kinds not matched by an explicit case fall into each
     * method's default branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind; casts in each branch throw ClassCastException when the object given
     * at construction has a different type.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;

    public DialogCallback(Object owner, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Reads the value stored under firstArg and shows it as the preference summary, then posts
     * PDFSettingsChanged so subscribers can react to the new value. Kind 7 reads a plain string
     * with secondArg as its default; any other kind reads a font family with secondArg as the
     * fallback and shows its enum name.
     */
    public void refreshPreferenceSummary() {
        Preference preference = (Preference) this.owner;
        String key = (String) this.firstArg;
        switch (this.kind) {
            case 7: {
                String defaultValue = (String) this.secondArg;
                int settingState = PdfHeaderFooterSetting.NO_VALUE;
                preference.setSummary(PdfDefaults.getStringPref(key, defaultValue));
                EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
                return;
            }
            default: {
                IPDFFontFamily family = (IPDFFontFamily) this.secondArg;
                int settingState = PdfHeaderFooterSetting.NO_VALUE;
                preference.setSummary(PdfDefaults.getFontFamilyPref(key, family).name());
                EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
                return;
            }
        }
    }

    /**
     * Each branch returns true, and only the watermark branch dismisses the dialog itself.
     */
    @Override
    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, android.view.View view, int position, CharSequence text) {
        switch (this.kind) {
            // Position 0 loads the whole scan, position 1 the selected area; any other position
            // changes nothing. The choice is saved before loading so the last mode is remembered
            // even if loading fails.
            case 2: {
                OcrTextExporter ocrController = (OcrTextExporter) this.owner;
                PreferenceStore prefs = (PreferenceStore) this.firstArg;
                FileDataModel fileDataModel = (FileDataModel) this.secondArg;
                OcrActivity target = ocrController.activity;
                try {
                    if (position == 0) {
                        prefs.putString("OCR_LAST_CHOICE", "FULL_SCAN");
                        target.loadDocumentImage(fileDataModel, "FULL_SCAN");
                    } else if (position == 1) {
                        prefs.putString("OCR_LAST_CHOICE", "SELECTED_SCAN");
                        target.loadDocumentImage(fileDataModel, "SELECTED_SCAN");
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                return true;
            }
            // Maps the picked row to a watermark type: position 1 gives TEXT_WATERMARK, 2 gives
            // IMAGE_WATERMARK, and any other position, such as 0, gives NO_WATERMARK.
            case 4: {
                PreferenceStore prefs = (PreferenceStore) this.owner;
                Preference preference = (Preference) this.firstArg;
                ArrayList labels = (ArrayList) this.secondArg;
                CommonMenuEnums watermarkType;
                if (position != 1) {
                    if (position != 2) {
                        watermarkType = CommonMenuEnums.NO_WATERMARK;
                    } else {
                        watermarkType = CommonMenuEnums.IMAGE_WATERMARK;
                    }
                } else {
                    watermarkType = CommonMenuEnums.TEXT_WATERMARK;
                }
                prefs.putString("pdf_global_watermark_type_key", watermarkType.getKey());
                // The on/off flag is derived from the type, so position 0 stores the no-watermark
                // key together with false, while 1 or 2 store true.
                prefs.putBoolean("pdf_global_watermark_key", watermarkType != CommonMenuEnums.NO_WATERMARK);
                // The labels list is indexed by the same position, so its order must match the
                // dialog's item order.
                preference.setSummary((CharSequence) labels.get(position));
                dialog.dismiss();
                return true;
            }
            // Stores the chosen position type as its enum name under the given key. The listener's
            // own kind then decides whether that name is read back as a plain string (kind 7) or
            // as a font family.
            case 8: {
                String key = (String) this.owner;
                ArrayList positions = (ArrayList) this.firstArg;
                DialogCallback listener = (DialogCallback) this.secondArg;
                int settingState = PdfHeaderFooterSetting.NO_VALUE;
                ModuleAppConfig.instance.getPreferenceHelper().putString(key, ((PageLayoutManager.PositionType) positions.get(position)).name());
                listener.refreshPreferenceSummary();
                return true;
            }
            // Stores the chosen font's enum name; positions index the fonts list, so the list must
            // follow the dialog's item order.
            default: {
                String key = (String) this.owner;
                ArrayList fonts = (ArrayList) this.firstArg;
                DialogCallback callback = (DialogCallback) this.secondArg;
                int settingState = PdfHeaderFooterSetting.NO_VALUE;
                ModuleAppConfig.instance.getPreferenceHelper().putString(key, ((IPDFFontFamily) fonts.get(position)).name());
                callback.refreshPreferenceSummary();
                return true;
            }
        }
    }

    /**
     * Opens a language picker with the current language preselected at its index within
     * languageValues. Item taps go to DialogItemListener and the positive button to a
     * LoginAgainListener of kind 23 holding the fragment and the same values array. Returning
     * false leaves the click unconsumed.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        androidx.fragment.app.Fragment fragment = (SettingsNativeActivity.SettingsFragment) this.owner;
        String currentLanguage = (String) this.firstArg;
        String[] languageValues = (String[]) this.secondArg;
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.getActivity());
        builder.title(R.string.language_settings);
        builder.items(builder.getContext().getResources().getTextArray(R.array.language_list));
        builder.itemsCallbackSingleChoice(SettingsNativeActivity.indexOfValue(currentLanguage, languageValues),
                new DialogItemListener());
        builder.positiveText(R.string.multi_select);
        builder.onPositive(new LoginAgainListener(23, fragment, languageValues));
        builder.negativeText(R.string.close);
        builder.show();
        return false;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction action) {
        switch (this.kind) {
            // Saves the entered page-number title, shows it as the summary and notifies PDF
            // settings listeners before closing.
            case 11: {
                InputValidator keyboardHelper = (InputValidator) this.owner;
                TextInputEditText titleField = (TextInputEditText) this.firstArg;
                Preference preference = (Preference) this.secondArg;
                int settingState = PdfHeaderFooterSetting.NO_VALUE;
                keyboardHelper.hideKeyboard(titleField);
                String title = String.valueOf(titleField.getText());
                ModuleAppConfig.instance.getPreferenceHelper().putString("PDF_SKEY_pageNumberTitle", title);
                preference.setSummary(title);
                EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
                dialog.dismiss();
                return;
            }
            // Reads the row chosen in the quality dialog; modes must list the export modes in the
            // same order as the dialog items.
            case 18: {
                ArrayList modes = (ArrayList) this.owner;
                Activity activity = (Activity) this.firstArg;
                ExportCallback callback = (ExportCallback) this.secondArg;
                int selectedIndex = dialog.getSelectedIndex();
                // The custom quality mode needs extra input, so it opens a second dialog instead
                // of storing a value right away.
                if (modes.get(selectedIndex) == ExportModeEnum.CUSTOM_Q) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.inflate_custom_quality_layout, null);
                    BubbleSeekBar seekBar = (BubbleSeekBar) view.findViewById(R.id.bubbleSeekBar);
                    TextInputEditText resolutionText = (TextInputEditText) view.findViewById(R.id.max_resolution_edit_text);
                    TextInputLayout resolutionLayout = (TextInputLayout) view.findViewById(R.id.textInputLayout);
                    TextView sizeHint = (TextView) view.findViewById(R.id.size_hint);
                    // The hint names the accepted resolution range of 256 to 8192 pixels.
                    sizeHint.setText(ModuleAppConfig.instance.getString(R.string.required_pixel_between) + " 256 and 8192");
                    int themeColor = ThemeColors.secondaryColor;
                    // Custom quality runs from 5 to 95, starting at the saved custom quality.
                    seekBar.getConfigBuilder().f(5.0F).e(95.0F).g(ExportHelper.getCustomQuality())
                            .s(themeColor).j(themeColor).a(themeColor).h(themeColor)
                            .p(AppHelperHub.dpToPx(8)).q(AppHelperHub.dpToPx(12))
                            .i(2).k(2).c();
                    // Prefills the resolution field with the saved custom size.
                    resolutionText.setText(String.valueOf(ExportHelper.getCustomSize()));
                    com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
                    builder.customView(view, false);
                    // With auto-dismiss and cancelling disabled, only the handlers below close the
                    // dialog, so SettingsDialogHandler can keep it open while input is invalid.
                    builder.autoDismiss(false);
                    builder.cancelable(false);
                    builder.canceledOnTouchOutside(false);
                    builder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
                    // The callback is cast to Action here, so the object passed as secondArg must
                    // also implement that type.
                    builder.onPositive(new SettingsDialogHandler(null, resolutionText, resolutionLayout, sizeHint, seekBar, (Action) callback));
                    builder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
                    // Cancel must dismiss by hand because auto-dismiss is off.
                    builder.onNegative((custom, which) -> custom.dismiss());
                    builder.show();
                } else {
                    // Non-custom modes are stored by enum name and reported to the callback at
                    // once.
                    ModuleAppConfig.instance.getPreferenceHelper().putString("IMAGE_QUALITY", ((ExportModeEnum) modes.get(selectedIndex)).name());
                    callback.onQualitySelected();
                }
                return;
            }
            // Accepts a recent-items count from 10 to 100 inclusive: 100 is saved, 5 shows the
            // range error, and text such as "abc" shows the invalid-value error. The dialog closes
            // only on success, so the user can correct the entry.
            case 20: {
                EditText input = (EditText) this.owner;
                Preference preference = (Preference) this.firstArg;
                InputValidator keyboardHelper = (InputValidator) this.secondArg;
                try {
                    int recentNumber = Integer.parseInt(input.getText().toString());
                    if (recentNumber >= 10 && recentNumber <= 100) {
                        // The value comes first and the key second in this call.
                        ModuleAppConfig.instance.getPreferenceHelper().putInt(recentNumber, "RECENT_NUMBER");
                        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
                        // The summary is read back from the stored preference, with 50 as the
                        // default when nothing is stored.
                        preference.setSummary(String.valueOf(ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("RECENT_NUMBER", 50)));
                        keyboardHelper.hideKeyboard(input);
                        dialog.dismiss();
                    } else {
                        input.setError(ModuleAppConfig.instance.getString(R.string.input_value_error_msg));
                    }
                } catch (NumberFormatException e) {
                    input.setError(ModuleAppConfig.instance.getString(R.string.invalid_value));
                } catch (Exception e) {
                    input.setError(ModuleAppConfig.instance.getString(R.string.unable_to_process_request));
                }
                return;
            }
            // Renames a tag. An empty name or a name already in the tag list shows a toast and
            // leaves the dialog open.
            default: {
                TagActivity activity = (TagActivity) this.owner;
                EditText nameField = (EditText) this.firstArg;
                DocumentFolderType tag = (DocumentFolderType) this.secondArg;
                int tagState = TagActivity.DEFAULT_INDEX;
                String name = nameField.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    if (TagActivity.containsTag(name, TagActivity.buildTagList())) {
                        Toast.makeText(activity, R.string.tag_already_exist_error, Toast.LENGTH_SHORT).show();
                    } else {
                        tag.label = nameField.getText().toString();
                        // Locks on the shared database handler so this update does not interleave
                        // with other code that synchronizes on the same instance.
                        synchronized (CVDatabaseHandler.getInstance()) {
                            SQLiteDatabase database = CVDatabaseHandler.getInstance().getDatabase();
                            ContentValues values = new ContentValues();
                            values.put("category_name", tag.label);
                            values.put("new_modification_date", DocScannerUtils2.currentTimestamp());
                            // Updates only the row whose category_id equals the tag's id, and
                            // refreshes its modification time.
                            database.update("category_table", values, "category_id=" + tag.id, null);
                        }
                        // A sticky event stays available to subscribers that register after the
                        // post, so the main list gets the full refresh even if it is not listening
                        // yet.
                        EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList().fullRefresh());
                        // Reloads this screen's tags, then hides the keyboard and closes the
                        // dialog.
                        activity.refreshTags();
                        activity.dragCallback.hideKeyboard(nameField);
                        dialog.dismiss();
                    }
                } else {
                    Toast.makeText(activity, R.string.name_empty_error, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
