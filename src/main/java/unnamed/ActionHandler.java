/*
 * Routes callbacks from many Android and library listener interfaces into one object whose kind,
 * target and data fields are fixed at construction. The preference-click and dialog-button
 * callbacks switch on kind, and each case casts target and data to the types that case expects.
 * The other callbacks ignore kind and cast target and data directly, so whoever registers an
 * instance must pair the right objects with the listener it is used as. A mismatch shows up only
 * as a ClassCastException when the callback fires.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.PDFSettingActivity;
import com.cv.docscanner.activity.PdfHeaderFooterSetting;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.docscanner.intents.SavePathDialogFragment;
import com.cv.docscanner.model.SignatureCropBottomModel;
import com.cv.docscanner.protection.activity.ProtectionManagerActivity;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.PDFPageOrientationEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.PageLayoutManager;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.qrgenratorpro.saved_qr.QRCodeSavedActivity;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.mikepenz.fastadapter.IItem;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;

// Callback adapter: each listener method dispatches on kind to the captured target and data.
public final class ActionHandler implements ResultListener, Preference.OnPreferenceClickListener,
        CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener,
        MaterialDialog.SingleButtonCallback, MaterialDialog.ListCallbackSingleChoice,
        BottomSheetItemListener, com.mikepenz.fastadapter.listeners.OnClickListener<IItem> {

    /**
     * Selects the branch in onPreferenceClick and in the dialog-button onClick; the other
     * callbacks never read it. The two specialised constructors set it to 24 and 20.
     */
    public final int kind;

    /**
     * The object acted upon, such as a fragment, a dialog or a list. Its required type depends on
     * which callback fires, for example a CropDialogFragment for the crop listeners and a
     * SelectionManager for onFileSaved.
     */
    public final Object target;

    /**
     * Second payload whose type likewise depends on the callback, for example a Rect, a
     * preference, a listener or a list of selected items.
     */
    public final Object data;

    /**
     * Stores the three values without checking them, so a kind that does not match the types of
     * target and data is caught only by the cast in the callback.
     */
    public ActionHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Keeps the switch preference as target and the proposed value as data under kind 24; the
     * fragment argument is not stored.
     */
    public ActionHandler(final SettingsNativeActivity.SettingsFragment fragment, final SwitchPreference pref,
            final Object newValue) {
        this.kind = 24;
        this.target = pref;
        this.data = newValue;
    }

    /**
     * Used as the bottom-sheet listener for one watermark entry; the position argument is not
     * stored, and only the menu and the item reach onValue.
     */
    public ActionHandler(final WatermarkItemMenu watermarkMenu, final int position, final WaterMarkItem item) {
        this.kind = 20;
        this.target = watermarkMenu;
        this.data = item;
    }

    /**
     * Called when the cropper finishes loading its image. Here target is the crop dialog and data
     * an optional rectangle to restore.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, android.net.Uri uri, final Exception error) {
        final CropDialogFragment cropDialog = (CropDialogFragment) target;
        final Rect rect = (Rect) data;
        /**
         * 1) check for error in crop image loading otherwise
         * set the crop rectangle in loaded image
         */
        if (error == null) {
            // A null rectangle leaves the cropper's default crop window in place.
            if (rect != null) {
                cropDialog.cropImageView.setCropRect(rect);
            }
        } else {
            // The load failure is only reported as a toast on the dialog's host activity; the
            // dialog stays open.
            Toast.makeText(cropDialog.hostActivity, "Error Loading image: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ignores kind, so target and data must be the SelectionManager and FolderListItem that
     * onFileSaved casts them to.
     */
    @Override
    public void deliver(UriFilePair uriFilePair) {
        // kind 3 (the merge into a chosen PDF, DocScannerUtils.exportFilesInBackground): the merged file is saved
        onFileSaved(uriFilePair.file);
    }


    /**
     * Here data must be the SignatureCropBottomModel whose processing flag blocks further clicks;
     * clearing it first re-enables the UI even if no callback is set.
     */
    @Override
    public void onCropImageComplete(CropImageView view, final CropImageView.CropResult cropResult) {
        final CropDialogFragment fragment = (CropDialogFragment) target;
        ((SignatureCropBottomModel) data).disableClickForProcessing = false;
        Rect rect = cropResult.getCropRect();
        // Dismissal is posted 500 ms later on the main looper, so the crop callback below runs
        // while the dialog still exists. The state-loss variant avoids an exception if the host
        // has already saved its state.
        new Handler(Looper.getMainLooper()).postDelayed(fragment::dismissAllowingStateLoss, 500);
        final CropCallback callback = fragment.callback;
        // With no callback the dialog just closes and the cropped bitmap is discarded.
        if (callback != null) {
            callback.applyCrop(cropResult.getBitmap(), fragment.imagePath, rect, fragment.rotationDegrees, fragment.flipped);
        }
    }

    /**
     * Bottom-sheet choice for one watermark entry: target is the WatermarkItemMenu and data the
     * WaterMarkItem. Only DELETE is handled and other menu values do nothing.
     */
    @Override
    public void onValue(BottomSheetMenuItem state) {
        WatermarkItemMenu menu = (WatermarkItemMenu) target;
        WaterMarkItem item = (WaterMarkItem) data;
        if (state.menu == BSMenu.DELETE) {
            // delete logic start
            // Get the active watermark from the database
            WaterMarkDataModel active = menu.host.dbHandler.getLatestWatermark();
            // Check if the item being deleted is the active watermark
            boolean deletingCurrentUsingWatermark = ((active == null) ?
            false :
            (item.id == active.getId())) ||
            (active != null ? TextUtils.equals(item.json, new com.google.gson.Gson().toJson(active)) : false);
            // Determine the message to display based on whether it's the active watermark
            final String message;
            // The active-watermark test above matches either on the id or on the item's json text
            // equalling a fresh Gson serialization of the active model. With no active watermark
            // it is false, so the ordinary confirmation text is used.
            if (deletingCurrentUsingWatermark) {
              message = "This watermark is currently being used on document. Are you sure want to delete this?";
            } else {
                message = ModuleAppConfig.instance.getString(R.string.delete_confirm);
            }
            // The confirmation dialog runs DeleteConfirmCallback on Delete, passing whether the
            // active watermark is affected; Close goes to DismissAction2.
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(menu.activity);
            builder.title(R.string.delete);
            builder.content(message);
            builder.positiveText(R.string.delete);
            builder.onPositive(new DeleteConfirmCallback(menu, item, deletingCurrentUsingWatermark));
            builder.negativeText(R.string.close);
            builder.onNegative(new DismissAction2(18));
            builder.show();
            //delete logic end
        }
    }

    /**
     * Every kind takes the default branch: target is a SavePathDialogFragment and data a
     * BucketItem2. The search view is collapsed first, then that bucket's folder is loaded.
     */
    public void applyLockState(final boolean flag) {
        switch (this.kind) {
            default:
                SavePathDialogFragment dialog = (SavePathDialogFragment) target;
                IItem holder = (IItem) data;
                dialog.searchHelper.collapse();
                dialog.loadFolder(((BucketItem2)holder).bucketId, true);
                break;
        }

    }

    /**
     * Finishes saving a merged PDF: target is a SelectionManager hosted by an AdvancePDFActivity,
     * and data the document's FolderListItem. If the activity is destroyed or the file is missing
     * or empty, nothing in this method runs, so no record is updated.
     */
    public void onFileSaved(File file) {
        final SelectionManager manager = (SelectionManager) this.target;
        FolderListItem item = (FolderListItem) data;
        final AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) manager.host;
        if (!ActivityUtils.isActivityDestroyed(advancePDFActivity) && file.exists() && file.length() > 0L) {
            // save to database
            item.pageTotal = DocMenuActions.countPdfPages(file);
            // The page count is read from the newly written file before the folder row is updated,
            // so the database stores the merged total.
            CVDatabaseHandler.getInstance().updateFolderDetails(item);
            // The document id is added to the shared static activeIds set of FolderListItem.
            FolderListItem.activeIds.add(item.documentId);
            // Posts an event that asks subscribers to add the document to cloud sync; nothing here
            // waits for them.
            EventBus.getDefault().post(new UtilBusEvent.AutoAddCloudSync());
            Toast.makeText(advancePDFActivity, R.string.save_success, Toast.LENGTH_SHORT).show();
            AdvancePdfUiHelper helper = advancePDFActivity.pdfViewComponents;
            helper.isLoading = false;
            helper.hideLoadingBar();
            // refresh the parent bucket
            EventBus.getDefault().post(new UtilBusEvent.RefreshByBucket(item.parentId));
            // Leaving the screen comes last, after the toast, the loading-bar reset and the bucket
            // refresh event, because the activity serves as the toast context.
            ExternalIntentHelper.finishAndReturnToMain(advancePDFActivity);
        }
    }

    /**
     * Only the chosen index is passed on; the row view and its text are not needed.
     */
    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        return onListSelected(dialog, which);
    }

    /**
     * Only the default branch exists: target is the list of auto-capture timer values and data the
     * listener to notify. For values [0, 3, 5] and which 2, the value 5 is stored under
     * AUTO_CAPTURE_TIMER_KEY. An index outside the list throws before anything is stored.
     * Returning true lets the dialog accept the selection.
     */
    public boolean onListSelected(final com.afollestad.materialdialogs.MaterialDialog dialog, final int which) {
        final int kind = this.kind;
        final Object data = this.data;
        final Object target = this.target;
        switch (kind) {
            default:
                ArrayList<Integer> captureValues = (ArrayList<Integer>) target;
                AutoCaptureListener listener = (AutoCaptureListener) data;
                // save the selected capture value to preferences
                ModuleAppConfig.instance.getPreferenceHelper().putInt(captureValues.get(which), "AUTO_CAPTURE_TIMER_KEY");
                listener.onValueSaved();
                break;
        }
        return true;
    }

    /**
     * Dispatches a preference click on kind. Cases that break out of the switch return false; case
     * 7 and a successful default branch return true.
     */
    @Override
    public boolean onPreferenceClick(final Preference pref) {
        final int kind = this.kind;
        final Object data = this.data;
        final Object target = this.target;
        switch (kind) {
            // Kind 6: target is the preference key and data the switch. The switch's checked state
            // at click time is copied to that key, and PDF settings listeners are notified.
            case 6:
                final String key = (String) target;
                final TwoStatePreference switchPref = (SwitchPreference) data;
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean(key, switchPref.isChecked());
                EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
                break;
            // Kind 10 handles the biometric switch; without a security profile it cannot be turned
            // on and is reset to unchecked.
            case 10:
                final ProtectionManagerActivity.ProtectionSettingsFragment protectionFragment = (ProtectionManagerActivity.ProtectionSettingsFragment) target;
                final TwoStatePreference not_enableBiometric = (SwitchPreference) data;
                if (SecurityUtils.getSecurityProfile() == null) {
                    Toast.makeText(protectionFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.setup_password_first), Toast.LENGTH_SHORT).show();
                    not_enableBiometric.setChecked(false);
                } else {
                    final FragmentActivity hostActivity = protectionFragment.getActivity();
                    // Stays false if canAuthenticate throws, so the flow continues to the
                    // availability check below instead of opening enrolment.
                    boolean notEnrolled = false;
                    try {
                        // no enrolled biometric leads to the enrolment screen
                        notEnrolled = androidx.biometric.BiometricManager.from(hostActivity).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    if (notEnrolled) {
                        try {
                            Toast.makeText(protectionFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.add_fingerprint_to_enable_in_app), Toast.LENGTH_LONG).show();
                            not_enableBiometric.setChecked(false);
                            // Opens the system biometric enrolment screen for a result. The switch
                            // has already been unchecked, so it is not left on while enrolment is
                            // pending.
                            Intent biometricsIntent = new Intent("android.settings.BIOMETRIC_ENROLL");
                            biometricsIntent.putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 32783);
                            protectionFragment.startActivityForResult(biometricsIntent,1353);
                            return false;
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(protectionFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.your_device_doesnt_support_fingerprint), Toast.LENGTH_SHORT).show();
                            not_enableBiometric.setChecked(false);
                            return false;
                        }  catch (Exception e) {
                            Toast.makeText(protectionFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.your_device_doesnt_support_fingerprint), Toast.LENGTH_SHORT).show();
                            not_enableBiometric.setChecked(false);
                            ErrorLogger.log(e);
                            return false;
                        }
                    }
                    // The preference receives the switch's current checked state only when
                    // biometrics are available; otherwise the switch is reset and nothing is
                    // stored.
                    if (SharedHelper.isBiometricAvailable(protectionFragment.getActivity())) {
                        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("IS_BIOMETRIC_ENABLE", not_enableBiometric.isChecked());
                    } else {
                        Toast.makeText(protectionFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.your_device_doesnt_support_fingerprint), Toast.LENGTH_SHORT).show();
                        not_enableBiometric.setChecked(false);
                    }
                }
                break;
            // Kind 0 opens the global watermark chooser. When no type key is saved, the older
            // boolean setting, defaulting to a resource value, selects TEXT_WATERMARK or
            // NO_WATERMARK.
            case 0:
                final PDFSettingActivity.PdfSettingFragment activity = (PDFSettingActivity.PdfSettingFragment) target;
                final Preference watermarkPref = (Preference) data;
                PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
                CommonMenuEnums selected;
                String selectedString = store.prefs.getString("pdf_global_watermark_type_key", (String) null);
                if (selectedString == null) {
                    boolean enabled = com.cv.bellafen.common.helper.ResourceHelper.getBoolean(R.bool.pdf_watermark_visibility_dv);
                    selected = store.prefs.getBoolean("pdf_global_watermark_key", enabled) ? CommonMenuEnums.TEXT_WATERMARK : CommonMenuEnums.NO_WATERMARK;
                } else {
                    selected = CommonMenuEnums.fromKey(selectedString);
                }
                // The summary is the enum name with underscores replaced, so TEXT_WATERMARK shows
                // as "TEXT WATERMARK".
                watermarkPref.setSummary(selected.name().replace("_", " "));
                FragmentActivity fragmentActivity = activity.getActivity();
                List<String> options = new ArrayList<String>();
                options.add("No Watermark");
                options.add("Text Watermark");
                options.add("Image Watermark");
                // The preselected type is worked out again by the same rules, reading the same
                // preference keys.
                store = ModuleAppConfig.instance.getPreferenceHelper();
                CommonMenuEnums preselected;
                String preselectedKey = store.prefs.getString("pdf_global_watermark_type_key", (String) null);
                if (preselectedKey == null) {
                    boolean preselectedDefault = com.cv.bellafen.common.helper.ResourceHelper.getBoolean(R.bool.pdf_watermark_visibility_dv);
                    preselected = store.prefs.getBoolean("pdf_global_watermark_key", preselectedDefault) ? CommonMenuEnums.TEXT_WATERMARK : CommonMenuEnums.NO_WATERMARK;
                } else {
                    preselected = CommonMenuEnums.fromKey(preselectedKey);
                }
                int selectedIndex;
                // Two ordinals map to positions 1 and 2 of the options list; any other ordinal
                // preselects position 0, "No Watermark".
                switch (preselected.ordinal()) {
                    case 27:
                        selectedIndex = 1;
                        break;
                    case 26:
                        selectedIndex = 2;
                        break;
                    default:
                        selectedIndex = 0;
                        break;
                }


                // The dialog cannot be dismissed by back or outside touch. DialogCallback receives
                // the store, the clicked preference and the option labels to act on the chosen
                // row.
                com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragmentActivity);
                builder.title(R.string.watermark);
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.items(options);
                builder.content("The selected watermark style will be automatically applied when a PDF is created from scanned pages.");
                builder.itemsCallbackSingleChoice(selectedIndex, new DialogCallback(store,pref,options,4));
                builder.positiveText(R.string.select);
                builder.negativeText(R.string.close);
                builder.onNegative(new DismissAction2(17)); // a button callback (SingleButtonCallback): Close dismisses
                builder.show();
                break;
            // Kind 7 picks the page-number position. locationIndex is the saved value's position
            // among HEADER and FOOTER, so a saved FOOTER gives 1, and it stays -1 when nothing
            // matches.
            case 7:
                final PdfHeaderFooterSetting.PdfHeaderFooterPreferenceFragment headerFooterFragment = (PdfHeaderFooterSetting.PdfHeaderFooterPreferenceFragment)target;
                final Preference locationPref = (Preference)data;
                ArrayList<PageLayoutManager.PositionType> choices = new ArrayList<PageLayoutManager.PositionType>();
                choices.add(PageLayoutManager.PositionType.HEADER);
                choices.add(PageLayoutManager.PositionType.FOOTER);
                PageLayoutManager.PositionType selectedLocation = PdfDefaults.getPositionPref("PDF_SKEY_pageNumberLocation", PageLayoutManager.PositionType.HEADER);
                int locationIndex = -1;
                try {
                    for (int i = 0; i < choices.size(); i++) {
                        if (choices.get(i) == selectedLocation) {
                            locationIndex = i;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // no match keeps -1
                }

                PdfHeaderFooterSetting.showSelectionDialog(headerFooterFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.pdf_number_alligment), "PDF_SKEY_pageNumberLocation", locationIndex, choices, new PositionChangeCallback(locationPref));
                return true;
            // Any other kind shows the privacy options form of the User Messaging Platform, and
            // the target must be the settings fragment. A fragment with no activity returns false
            // without showing anything.
            default:
                final SettingsNativeActivity.SettingsFragment settingsFragment = (SettingsNativeActivity.SettingsFragment) target;
                FragmentActivity settingsActivity = settingsFragment.getActivity();
                if (settingsActivity != null) {
                    // the privacy options form; a form error is shown as a toast
                    com.google.android.ump.UserMessagingPlatform.showPrivacyOptionsForm(settingsActivity, formError -> {
                        if (formError != null) Toast.makeText(settingsActivity, formError.getMessage(), Toast.LENGTH_SHORT).show();
                    });

                    return true;
                }
                return false;
        }
        // Reached by the cases that break out of the switch (6, 10 and 0), so these report the
        // click as not handled.
        return false;
    }

    /**
     * List-item click: target is the banner view and data the ad it shows, and the click is
     * forwarded to the banner. Returning false reports the click as not consumed to FastAdapter.
     */
    @Override
    public boolean onClick(
            final View view,
            final com.mikepenz.fastadapter.IAdapter<IItem> adapter,
            final IItem item,
            final int position) {
        final AppBannerView bannerView = (AppBannerView) target;
        final AdCardData ad = (AdCardData) data;
        final AppInfoBannerItem infoItem = (AppInfoBannerItem) item;
        bannerView.handleClick(ad);
        return false;
    }

    /**
     * Dispatches a dialog button press on kind. Kinds without a case, including 24 and 20 from the
     * specialised constructors, do nothing.
     */
    @Override
    public void onClick(final com.afollestad.materialdialogs.MaterialDialog dialog, final DialogAction button) {
        final int kind = this.kind;
        final Object data = this.data;
        final Object target = this.target;
        switch (kind) {
            // Kind 19 deletes the selected watermarks: target is the history fragment and data the
            // selected items.
            case 19:
                final WatermarkHistoryFragment fragment = (WatermarkHistoryFragment) target;
                final ArrayList<WaterMarkItem> selectedItems = (ArrayList<WaterMarkItem>) data;

                final CVDatabaseHandler dbHandler = CVDatabaseHandler.getInstance();
                boolean allDeleted = true;

                for (WaterMarkItem item : selectedItems) {
                    // Items that containsWatermark reports are skipped. They neither delete
                    // anything nor count as failures, so the success toast can still appear.
                    if (WatermarkHistoryFragment.containsWatermark(item)) continue;

                    // Attempt to delete from database
                    long countOfDeletedItem = dbHandler.getWritableDatabase().delete(
                            "watermark_data",
                            "id = ?",
                            new String[]{String.valueOf(item.id)}
                    );

                    // A positive count means the row existed and was removed. The adapter entry is
                    // found by equality, and an item already gone from the list is left alone.
                    if (countOfDeletedItem > 0) {
                        // Remove from adapter if still listed
                        ArrayList<WaterMarkItem> itemList = (ArrayList<WaterMarkItem>) fragment.adapter.getAdapterItems();
                        int index = itemList.indexOf(item);
                        if (index != -1) {
                            fragment.adapter.remove(index);
                            fragment.adapter.notifyItemRemoved(index);
                        }
                    } else {
                        allDeleted = false; // Deletion failed for at least one
                    }
                }

                // The summary toast depends only on database deletes; the selection is cleared in
                // both outcomes.
                if (allDeleted) {
                    Toast.makeText(fragment.getContext(), "All selected watermarks deleted successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getContext(), "Some watermarks could not be deleted.", Toast.LENGTH_SHORT).show();
                }

                // Clear selection regardless of success/failure
                fragment.selection.deselect();
                break;
            // Kind 25 opens the password dialog on the settings fragment, using the activity
            // passed as data.
            case 25:
                ((SettingsNativeActivity.SettingsFragment) target).showPasswordDialog((Activity)data);
                break;
            // Kind 23 stores the chosen language code from the values array (data) at the dialog's
            // selected index, then restarts the settings screen.
            case 23:
                final SettingsNativeActivity.SettingsFragment settingsFragment = (SettingsNativeActivity.SettingsFragment)target;
                final String[] values = (String[])data;
                try {
                    int index = dialog.getSelectedIndex();
                    if (DocScannerUtils2.isValidIndex(index, values)) {
                        String language = values[index];
                        // A null or empty entry is stored as an empty string.
                        if (TextUtils.isEmpty(language)) {
                            language = "";
                        }
                        settingsFragment.getActivity();
                        final PreferenceStore prefStore = ModuleAppConfig.instance.getPreferenceHelper();
                        // commit writes synchronously, so the new value is already in preferences
                        // when the context is re-wrapped and the activity restarts.
                        prefStore.prefs.edit().putString("SELECTED_LANGUAGE_KEY", language).commit();
                        LanguageHelper.wrapContext(ModuleAppConfig.instance, ModuleAppConfig.instance.getPreferenceHelper());
                        EventBus.getDefault().post(new UtilBusEvent.ActivityRecreate());
                        // Puts a scroll target on the current activity's intent before it is
                        // restarted.
                        settingsFragment.getActivity().getIntent().putExtra("SETTING_SCROLL_PREFERENCES_KEY", "language_settings");
                        ExportHelper.restartActivityWithFade(settingsFragment.getActivity());
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            // Kind 4 stores the chosen page-size name: target is the array of names, and data an
            // optional label that shows the choice.
            case 4:
                final String[] sizeNames = (String[]) target;
                final TextView sizeLabel = (TextView) data;
                int selectedIndex = dialog.getSelectedIndex();
                if (DocScannerUtils2.isValidIndex(selectedIndex, sizeNames)) {
                    String selectedName = sizeNames[selectedIndex];

                    // An empty entry falls back to "A4", and that fallback is what gets stored.
                    if (TextUtils.isEmpty(selectedName)) selectedName = "A4";
                    final PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
                    store.putString("pdf_page_size", selectedName);

                    // Update text on UI
                    if (sizeLabel != null) {
                        String nameToShow = selectedName;
                        if (TextUtils.isEmpty(nameToShow)) {
                            nameToShow = "A4";
                        }
                        // The label shows the mapped display name when PageSizes.pageSizes has the
                        // key, and otherwise the raw name.
                        Map<String, String> sizeMap = PageSizes.pageSizes;
                        String displayName = nameToShow;
                        // show the mapped display name when one exists
                        boolean isValid = sizeMap.containsKey(nameToShow);
                        if (isValid) {
                            displayName = sizeMap.get(nameToShow);
                        }
                        sizeLabel.setText(displayName);
                    }
                    // Listeners are told about the change only when the selected index was valid;
                    // an invalid index changes nothing.
                    EventBus.getDefault().post(new UtilBusEvent.PDFSettingsChanged());
                }
                break;
            // Kinds without a case ignore the button press.
            default:
                break;
            }
    }
}
