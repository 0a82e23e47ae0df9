/*
 * One class serves as preference click listener, dialog button callback and list item click
 * listener, with kind choosing the action and five untyped slots holding its inputs, which each
 * branch casts to the types it needs. A preference click opens a text input dialog for kind 7 or a
 * single-choice font list for any other kind; the text dialog's OK button is itself a handler of
 * kind 5. Button callbacks validate and save a custom image quality (1), a page rename (2), a
 * custom passport size (3), link settings (4), a text preference (5), a number preference (6) and,
 * for any other kind, a PDF password. Item clicks serve the camera flash-mode list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.PassportUnitEnum;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;

public final class SettingsDialogHandler implements androidx.preference.Preference.OnPreferenceClickListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, com.mikepenz.fastadapter.listeners.OnClickListener<IItem> {
   // Selects which dialog action this handler performs.
   public final int kind;
   /**
    * The five slots hold different types for each kind; the constructor arguments and the casts in
    * the branch for that kind must agree, or a ClassCastException follows.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Arguments map in order to first through fifth, with kind last.
    */
   public SettingsDialogHandler(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Builds a kind 1 handler; owner is not stored.
    */
   public SettingsDialogHandler(Object owner, TextInputEditText resolutionInput, TextInputLayout resolutionLayout, TextView hintView, BubbleSeekBar qualityBar, Action onSaved) {
      this.kind = 1;
      this.first = resolutionInput;
      this.second = resolutionLayout;
      this.third = hintView;
      this.fourth = qualityBar;
      this.fifth = onSaved;
   }

   /**
    * Builds a kind 0 handler. otherAdapter goes to third while holder and controller go to fourth
    * and fifth, the same slots the item click handler reads them from.
    */
   public SettingsDialogHandler(CameraCaptureHelper helper, FastAdapter modeAdapter, androidx.camera.core.ImageCapture holder, androidx.camera.core.CameraControl controller, FastAdapter otherAdapter) {
      this.kind = 0;
      this.first = helper;
      this.second = modeAdapter;
      this.fourth = holder;
      this.fifth = controller;
      this.third = otherAdapter;
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      int kind = this.kind;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      // Both preference kinds cast first to an Activity and second to a String title, so each must
      // be built with those in place.
      Activity activity = (Activity) this.first;
      String title = (String) second;
      switch (kind) {
         case 7: {
            String key = (String) third;
            String defaultValue = (String) fourth;
            Preference targetPreference = (Preference) fifth;
            // Reads the stored value with defaultValue as the fallback; the input is filled only
            // if that value is non-empty.
            String currentValue = PdfDefaults.getStringPref(key, defaultValue);
            DialogCallback callback = new DialogCallback(targetPreference, key, defaultValue, 7);
            View view = LayoutInflater.from(activity).inflate(R.layout.inflate_simple_input_dialog, null);
            EditText input = (EditText) view.findViewById(R.id.simple_edittext);
            input.setInputType(InputType.TYPE_CLASS_TEXT);
            if (!TextUtils.isEmpty(currentValue)) {
               input.setText(currentValue);
            }

            InputValidator validator = new InputValidator();
            input.requestFocus();
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title(title);
            // With autoDismiss off and the dialog not cancelable, it closes only through the
            // buttons' explicit dismiss calls, and OK dismisses only after a successful save.
            builder.autoDismiss(false);
            builder.cancelable(false);
            builder.customView(view, false);
            builder.positiveText(R.string.ok);
            // The OK handler is kind 5, with slots validator, input, activity as context, key and
            // callback, matching the casts in case 5.
            builder.onPositive(new SettingsDialogHandler(validator, input, activity, key, callback, 5));
            builder.negativeText(R.string.close);
            builder.onNegative((dialog, which) -> { validator.hideKeyboard(input); dialog.dismiss(); });
            builder.show();
            validator.showKeyboard(input);
            // This kind returns false, while the font kind returns true.
            return false;
         }
         default: {
            String key = (String) third;
            IPDFFontFamily defaultFamily = (IPDFFontFamily) fourth;
            Preference targetPreference = (Preference) fifth;
            IPDFFontFamily currentFamily = PdfDefaults.getFontFamilyPref(key, defaultFamily);
            DialogCallback callback = new DialogCallback(targetPreference, key, defaultFamily, 9);
            ArrayList fonts = PdfDefaults.getAvailableFonts();

            // Finds the stored family in the list by reference; e.g. if it is the third entry,
            // selectedIndex is 2. If there is no match, or an exception occurs, -1 is passed as
            // the preselected index.
            int selectedIndex = 0;
            search: {
               try {
                  for (; selectedIndex < fonts.size(); selectedIndex++) {
                     if (fonts.get(selectedIndex) == currentFamily) {
                        break search;
                     }
                  }
               } catch (Exception ignored) {
               }

               selectedIndex = -1;
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title(title);
            builder.autoDismiss(false);
            builder.cancelable(false);
            builder.items(fonts);
            // The chosen font is handled by a kind 10 DialogCallback that holds the key, the font
            // list and the summary callback.
            builder.itemsCallbackSingleChoice(selectedIndex, new DialogCallback(key, fonts, callback, 10));
            builder.positiveText(R.string.select);
            builder.negativeText(R.string.close);
            builder.onNegative(new DismissAction2(29));
            builder.show();
            return true;
         }
      }
   }


   @Override
   public void onClick(MaterialDialog materialDialog, DialogAction action) {
      int kind = this.kind;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 1: {
            TextInputEditText resolutionInput = (TextInputEditText) first;
            TextInputLayout resolutionLayout = (TextInputLayout) second;
            View hintView = (TextView) third;
            BubbleSeekBar qualityBar = (BubbleSeekBar) fourth;
            Action onSaved = (Action) fifth;
            // Non-numeric text leaves resolution at 0, which fails the range test below.
            String text = resolutionInput.getText().toString();
            int resolution = 0;

            try {
               resolution = Integer.parseInt(text);
            } catch (Exception ignored) {
            }

            // Accepts 256 to 8192 inclusive; e.g. 4096 saves the seek bar progress as the
            // compression, the resolution and the CUSTOM_Q export mode, then closes the dialog and
            // runs onSaved.
            if (resolution >= 256 && resolution <= 8192) {
               int progress = qualityBar.getProgress();
               ModuleAppConfig.instance.getPreferenceHelper().putInt(progress, "CUSTOM_QUALITY_COMPRESSION_KEY");
               ModuleAppConfig.instance.getPreferenceHelper().putInt(resolution, "CUSTOM_QUALITY_MAX_RESOLUTION");
               ModuleAppConfig.instance.getPreferenceHelper().putString("IMAGE_QUALITY", ExportModeEnum.CUSTOM_Q.name());
               materialDialog.dismiss();
               onSaved.execute();
            } else {
               // An out-of-range value keeps the dialog open, shows the error on the layout and
               // hides the hint.
               resolutionLayout.setError(ModuleAppConfig.instance.getString(R.string.required_pixel_between) + " 256 and 8192");
               hintView.setVisibility(View.GONE);
            }
            return;
         }
         case 2: {
            EditText input = (EditText) first;
            InputValidator validator = (InputValidator) second;
            FileDataModel file = (FileDataModel) third;
            Activity activity = (Activity) fourth;
            RenameListener listener = (RenameListener) fifth;
            // Empty input does nothing, and the dialog stays open.
            if (!TextUtils.isEmpty(input.getText())) {
               // The name is sanitized before the comparison, so input that sanitizes to the
               // current name just closes the dialog.
               String name = DocScannerUtils2.sanitizeFileName(String.valueOf(input.getText()), false);
               validator.hideKeyboard(input);
               if (!TextUtils.isEmpty(file.name) && TextUtils.equals(name, file.name)) {
                  materialDialog.dismiss();
               } else {
                  // Looks up a record with this name, passing the file's id; a hit with a positive
                  // id opens a confirmation dialog, and the rename goes ahead only if it is
                  // confirmed.
                  FileDataModel existing = CVDatabaseHandler.getInstance().getImageByName(file.id, name);
                  if (existing != null && existing.id > 0L) {
                     // another page has this name; the rename goes on only when confirmed
                     new MaterialDialog.Builder(activity).content(R.string.file_already_exists).positiveText(R.string.continu).negativeText(R.string.cancel)
                             .onPositive((confirm, which) -> { listener.onPageRenamed(name, null); materialDialog.dismiss(); }).show();
                  } else {
                     listener.onPageRenamed(name, null);
                     materialDialog.dismiss();
                  }
               }
            }
            return;
         }
         case 3: {
            PassportDialogState dialog = (PassportDialogState) first;
            AdapterView unitSpinner = (Spinner) second;
            TextInputEditText widthInput = (TextInputEditText) third;
            TextInputEditText heightInput = (TextInputEditText) fourth;
            TextInputEditText dpiInput = (TextInputEditText) fifth;
            BaseActivity activity = dialog.activity;
            try {
               // The unit stays PIXEL if reading the spinner throws; a selection that is not an
               // enum constant name falls back to MILLIMETERS.
               PassportUnitEnum unit = PassportUnitEnum.PIXEL;
               try {
                  String selected = unitSpinner.getSelectedItem().toString();
                  try {
                     unit = PassportUnitEnum.valueOf(selected);
                  } catch (Exception ex) {
                     unit = PassportUnitEnum.MILLIMETERS;
                  }
               } catch (Exception ex) {
                  Log.e(PassportDialogState.class.getSimpleName(), "Error:", ex);
               }

               // Each field that fails to parse stays 0, which then fails the pixel range check.
               float dpi = 0.0F;
               float width = 0.0F;
               try {
                  width = Float.parseFloat(widthInput.getText().toString());
               } catch (Exception ignored) {
               }

               float height = 0.0F;
               try {
                  height = Float.parseFloat(heightInput.getText().toString());
               } catch (Exception ignored) {
               }

               try {
                  dpi = Float.parseFloat(dpiInput.getText().toString());
               } catch (Exception ignored) {
               }

               // The DPI is truncated to an int; e.g. 300.7 becomes 300.
               int resolution = (int) dpi;
               // The 50 and 5000 pixel limits are converted into the chosen unit and used only for
               // the range error message.
               int minValue = PassportSizeUtils.minInUnit(50, resolution, unit);
               int maxValue = PassportSizeUtils.maxInUnit(5000, resolution, unit);
               int widthPixels = DocScannerUtils2.convertToPixels(unit, width, resolution);
               int heightPixels = DocScannerUtils2.convertToPixels(unit, height, resolution);
               // Both sides, converted to pixels, must lie in 50 to 5000 inclusive.
               if (widthPixels >= 50 && widthPixels <= 5000 && heightPixels >= 50 && heightPixels <= 5000) {
                  PassportPhotoItem size = new PassportPhotoItem(null, null, null, 0);
                  size.width = String.valueOf(width);
                  size.height = String.valueOf(height);
                  size.unit = unit.name();
                  size.dpi = resolution;
                  // The insert result minus one becomes the list index, e.g. 4 gives 3; a negative
                  // index leads to the generic error toast after the dialog is dismissed.
                  dialog.selectedIndex = (int) (CVDatabaseHandler.getInstance().insertPhotoDimension(size) - 1L);
                  materialDialog.dismiss();
                  if (dialog.selectedIndex >= 0) {
                     // Reloads all sizes but appends only the last one to the adapter.
                     ArrayList sizes = CVDatabaseHandler.getInstance().getPassportPhotoDimensions();
                     if (sizes.size() > 0) {
                        dialog.adapter.add((IItem) sizes.get(sizes.size() - 1));
                     }

                     // Selection and scrolling happen only when the index is valid for the
                     // reloaded list.
                     if (DocScannerUtils2.isValidIndex(dialog.selectedIndex, sizes)) {
                        dialog.adapter.deselect();
                        dialog.recyclerView.smoothScrollToPosition(dialog.selectedIndex);
                        dialog.adapter.select(dialog.selectedIndex, false);
                        ((PassportPhotoItem) sizes.get(dialog.selectedIndex)).withSetSelected(true);
                     }

                     dialog.adapter.notifyAdapterDataSetChanged();
                     String unitName = size.unit;
                     // The width and height are passed as strings from String.valueOf, e.g. 35f
                     // becomes "35.0", together with the truncated DPI.
                     dialog.applySize(size.dpi, unitName, size.width, size.height);
                     return;
                  }

                  Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                  return;
               }

               PassportSizeUtils.showRangeError(activity, minValue, maxValue, resolution, unit);
               return;
            } catch (Exception ex) {
               // Any exception shows the text returned by ErrorLogger.log as a long toast, and the
               // dialog stays open.
               Toast.makeText(activity, ErrorLogger.log(ex), Toast.LENGTH_LONG).show();
               return;
            }
         }
         case 4: {
            PdfLinkDialog linkDialog = (PdfLinkDialog) first;
            CompoundButton firstStyleButton = (RadioButton) second;
            CompoundButton leftButton = (RadioButton) third;
            CompoundButton centerButton = (RadioButton) fourth;
            CompoundButton rightButton = (RadioButton) fifth;
            // Title, url and size text are written to linkSettings before validation, so they are
            // kept even when validation fails.
            LinkData settings = linkDialog.linkSettings;
            settings.title = linkDialog.titleInput.getText().toString();
            settings.url = linkDialog.urlInput.getText().toString();
            settings.fontSizeText = linkDialog.sizeInput.getText().toString();
            AdvancePDFActivity activity = linkDialog.activity;
            // Checks run from broadest to narrowest: all three empty, then title and url both
            // empty, then each field alone; only the first match shows a message.
            if (TextUtils.isEmpty(settings.title) && TextUtils.isEmpty(settings.url) && TextUtils.isEmpty(settings.fontSizeText)) {
               Toast.makeText(activity, R.string.field_empty, Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(settings.title) && TextUtils.isEmpty(settings.url)) {
               Toast.makeText(activity, R.string.link_url_empty, Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(settings.title)) {
               TextView titleInput = linkDialog.titleInput;
               titleInput.setError(ModuleAppConfig.instance.getString(R.string.empty_text));
               Toast.makeText(activity, R.string.link_title_empty, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(settings.url)) {
               TextView urlInput = linkDialog.urlInput;
               urlInput.setError(ModuleAppConfig.instance.getString(R.string.empty_url));
               Toast.makeText(activity, R.string.url_link_empty, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(settings.fontSizeText)) {
               TextView sizeInput = linkDialog.sizeInput;
               sizeInput.setError(ModuleAppConfig.instance.getString(R.string.empty_size));
               Toast.makeText(activity, R.string.font_size_empty, Toast.LENGTH_SHORT).show();
            } else {
               materialDialog.dismiss();
               // If the first style button is not checked, the second option is set, so exactly
               // one of the two options ends up true.
               if (firstStyleButton.isChecked()) {
                  settings.primaryOption = true;
                  settings.secondaryOption = false;
               } else {
                  settings.secondaryOption = true;
                  settings.primaryOption = false;
               }

               // If no position button is checked, position keeps its previous value.
               if (leftButton.isChecked()) {
                  settings.position = 0;
               } else if (centerButton.isChecked()) {
                  settings.position = 1;
               } else if (rightButton.isChecked()) {
                  settings.position = 2;
               }

               String sizeText = linkDialog.sizeInput.getText().toString();
               if (!TextUtils.isEmpty(sizeText)) {
                  settings.fontSize = Integer.parseInt(sizeText);
               }

               activity.pdfViewController.runAsync(false, false, null);
            }
            return;
         }
         case 5: {
            InputValidator validator = (InputValidator) first;
            EditText input = (EditText) second;
            Context context = (Context) third;
            String key = (String) fourth;
            DialogCallback callback = (DialogCallback) fifth;
            // The keyboard is hidden before the check, so it stays hidden even when an empty field
            // keeps the dialog open.
            validator.hideKeyboard(input);
            if (TextUtils.isEmpty(input.getText())) {
               Toast.makeText(context, R.string.empty_field_alert, Toast.LENGTH_SHORT).show();
            } else {
               int messageRes;
               ModuleAppConfig config;
               try {
                  // On success the summary is refreshed and the dialog closes; any exception
                  // instead shows a toast chosen by its type and leaves the dialog open.
                  ModuleAppConfig.instance.getPreferenceHelper().putString(key, String.valueOf(input.getText()));
                  callback.refreshPreferenceSummary();
                  materialDialog.dismiss();
                  return;
               } catch (NumberFormatException ex) {
                  messageRes = R.string.invalid_value;
                  config = ModuleAppConfig.instance;
               } catch (Exception ex) {
                  messageRes = R.string.unable_to_process_request;
                  config = ModuleAppConfig.instance;
               }
               ToastHelper.showToast(config, messageRes, context, 1);
            }
            return;
         }
         case 6: {
            InputValidator validator = (InputValidator) first;
            EditText input = (EditText) second;
            Context context = (Context) third;
            String key = (String) fourth;
            MultiActionListener updater = (MultiActionListener) fifth;
            validator.hideKeyboard(input);
            if (TextUtils.isEmpty(input.getText())) {
               Toast.makeText(context, R.string.empty_number_alert, Toast.LENGTH_SHORT).show();
            } else {
               int messageRes;
               ModuleAppConfig config;
               try {
                  // Text such as "12a" throws NumberFormatException and shows invalid_value
                  // without saving.
                  int parsed = Integer.parseInt(String.valueOf(input.getText()));
                  ModuleAppConfig.instance.getPreferenceHelper().putInt(parsed, key);
                  updater.updateSummary();
                  materialDialog.dismiss();
                  return;
               } catch (NumberFormatException ex) {
                  messageRes = R.string.invalid_value;
                  config = ModuleAppConfig.instance;
               } catch (Exception ex) {
                  messageRes = R.string.unable_to_process_request;
                  config = ModuleAppConfig.instance;
               }
               ToastHelper.showToast(config, messageRes, context, 1);
            }
            return;
         }
         default: {
            TextInputEditText passwordInput = (TextInputEditText) first;
            TextInputEditText confirmInput = (TextInputEditText) second;
            TextView errorView = (TextView) third;
            CompoundButton rememberBox = (CheckBox) fourth;
            ResultCallback callback = (ResultCallback) fifth;
            PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
            try {
               String password = passwordInput.getText().toString();
               String confirmation = confirmInput.getText().toString();
               // Both fields must be non-empty and equal; an empty field or a mismatch shows a red
               // message and leaves the dialog open.
               if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmation)) {
                  if (!password.equals(confirmation)) {
                     errorView.setVisibility(View.VISIBLE);
                     errorView.setText(ModuleAppConfig.instance.getString(R.string.your_password_did_not_match));
                     errorView.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.red_800));
                     confirmInput.setHintTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.red_800));
                  } else {
                     DocScannerUtils2.dismissSafely(materialDialog);
                     errorView.setVisibility(View.GONE);
                     // When remember is checked, the flag and both strings are stored; otherwise
                     // the flag is cleared and both strings are set to empty.
                     if (rememberBox.isChecked()) {
                        preferences.putBoolean("PDF_PASSWORD", true);
                        preferences.putString("USER_PASSWORD", password);
                        preferences.putString("USER_CONFIRM_PASSWORD", confirmation);
                     } else {
                        preferences.putBoolean("PDF_PASSWORD", false);
                        preferences.putString("USER_PASSWORD", "");
                        preferences.putString("USER_CONFIRM_PASSWORD", "");
                     }

                     // The callback gets the password whether or not it was remembered.
                     callback.onResult(password);
                  }
               } else {
                  errorView.setVisibility(View.VISIBLE);
                  errorView.setText(ModuleAppConfig.instance.getString(R.string.password_can_not_be_empty));
                  errorView.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.red_800));
                  confirmInput.setHintTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.red_800));
               }
            } catch (Exception ex) {
               ErrorLogger.log(ex);
            }
            return;
         }
      }
   }

   /** The camera flash-mode list's click (kind 0): stores the chosen mode, applies it and closes the alert. */
   @Override
   public boolean onClick(View view, com.mikepenz.fastadapter.IAdapter<IItem> adapter, IItem item, int position) {
      CameraCaptureHelper helper = (CameraCaptureHelper) this.first;
      RecyclerView.Adapter modeAdapter = (FastAdapter) this.second;
      androidx.camera.core.ImageCapture holder = (androidx.camera.core.ImageCapture) this.fourth;
      androidx.camera.core.CameraControl controller = (androidx.camera.core.CameraControl) this.fifth;
      RecyclerView.Adapter otherAdapter = (FastAdapter) this.third;
      SelectableItem selected = (SelectableItem) item;
      // Throws if helper is null, before any preference or adapter change.
      helper.getClass();
      // Only a selected item writes its flash mode name; both adapters are refreshed, the flash
      // mode is applied and the alert is hidden either way.
      if (selected.isSelected()) {
         ModuleAppConfig.instance.getPreferenceHelper().putString(CameraPreferenceKeys.flashModeKey, selected.flashMode.name());
      }

      modeAdapter.notifyDataSetChanged();
      // Runs after the preference write.
      CameraCaptureHelper.applyFlashMode(holder, controller);
      otherAdapter.notifyDataSetChanged();
      com.tapadoo.alerter.Alerter.hide();
      return false;
   }
}
