/*
 * Routes several unrelated UI callbacks (dialog button and list clicks, a preference click, a
 * toolbar menu click and an upload-format pick) through one class. Its context comes from the
 * untyped first and second slots, and the integer mode picks the branch in the two methods that
 * switch on it. Each entry point that uses the slots casts them to the types its branch needs, so
 * an instance must be built with the mode and argument pair its callback expects, or the cast
 * fails at run time. The OCR menu handler builds a mode 24 instance for the column-mode dialog.
 * That choice lands in onSelection's default branch and writes the static column mode the menu
 * reads to preselect the next dialog. Results go to preferences, SQLite tables, the clipboard,
 * started activities and analytics events.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.activity.ManualSaveToCloudActivity;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.activity.NewDocumentNameSettings;
import com.cv.docscanner.activity.OCRSetting;
import com.cv.docscanner.activity.OcrLanguageSuccessListener;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.LastPathModal;
import com.cv.docscanner.newocr.AFTER_OCR_ACTION;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.CopyResultDialogListener;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.COLUMN_OCR_MODE;
import com.cv.bellafen.common.enums.NewDocumentDateFormatEnum;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SType;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.protobuf.ByteString;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionHandler2
implements
        com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback,
        com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice,
        androidx.preference.Preference.OnPreferenceClickListener,
        androidx.appcompat.widget.Toolbar.OnMenuItemClickListener,
        UploadFormatListener,
        ConsentInfoUpdateListener {

    /**
     * Selects the branch in onSelection and onClick only; the other callbacks ignore it and rely
     * on the slot types alone.
     */
    public final int mode;
    /**
     * Untyped context slot whose meaning changes with the callback and mode, such as an activity,
     * a fragment, a listener or a list; it is cast at use.
     */
    public final Object first;
    /**
     * Second context slot, cast at use like first; for example the selected list, a menu, a
     * checkbox or the record to act on.
     */
    public final Object second;

    /**
     * Stores the three values unchanged; no check ties the mode to the slot types, so a mismatch
     * only shows up as a cast failure when the callback fires.
     */
    public ActionHandler2(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Expects first to be the save-to-cloud activity and second the String tag. It queues one
     * upload record per folder model in the chosen format and opens the upload history once all
     * records are inserted.
     */
    @Override
    public void onFormatSelected(UploadFormatEnum ufe) {
        ManualSaveToCloudActivity activity = (ManualSaveToCloudActivity) this.first;
        String tag = (String) this.second;
        for (FolderListItem item : (ArrayList<FolderListItem>) activity.folderModels) {
            // The second argument is always null here; each record differs only by the document id
            // of its folder item.
            ServiceLocator.insertUploadRecord(tag, null, item.documentId, ufe);
        }
        activity.openUploadHistory();
    }

    /**
     * Expects first to be the link dialog state and second the icon view. The argument is used as
     * a color value, not an index: it is stored as the link text color and also tints the circle
     * icon so the view previews that color.
     */
    public void setMarginAndIcon(int position) {
        PdfLinkDialog state = (PdfLinkDialog) this.first;
        IconicsImageView view = (IconicsImageView) this.second;
        state.linkSettings.textColor = position;
        IconDrawable iconDrawable = IconFactory.create(CommunityMaterial.Icon.cmd_circle);
        iconDrawable.color(position);
        view.setIcon(iconDrawable);
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // MaterialDialog's single-choice list callback (OCR column mode, mode 24).
        return onSelection(dialog, which);
    }

    /**
     * Handles a list pick by mode. In mode 14 first is an UploadFormatListener and second the
     * format list; in mode 20 a rename-settings fragment and date formats; in mode 10 the backup
     * type list and a preference; any other mode, in practice 24, takes the OCR exporter and a
     * page. It always returns true.
     */
    public boolean onSelection(
            MaterialDialog dialog, int which) {
        switch (mode) {
            case 14:
                {
                    UploadFormatListener formatListener = (UploadFormatListener) this.first;
                    ArrayList items = (ArrayList) this.second;
                    // The dialog is dismissed before the listener runs, so whatever the listener
                    // opens is not shown under a still-open picker.
                    dialog.dismiss();
                    // which indexes the same list the dialog was built from, so the list order
                    // must match the items shown.
                    formatListener.onFormatSelected((UploadFormatEnum) items.get(which));
                    break;
                }
            case 20:
                {
                    NewDocumentNameSettings.RenameSettingsFragment activity = (NewDocumentNameSettings.RenameSettingsFragment) this.first;
                    ArrayList dateFormats = (ArrayList) this.second;
                    // Only the enum constant's name is stored, so renaming a date-format constant
                    // would orphan saved values.
                    ModuleAppConfig.instance.getPreferenceHelper().putString("CURRENT_DATE_FORMAT", ((NewDocumentDateFormatEnum) dateFormats.get(which)).name());
                    // Restarts the hosting activity with its own intent so the screen reloads with
                    // the new format. finish() must follow the start, and
                    // overridePendingTransition(0, 0) must follow finish() so the swap has no
                    // animation.
                    activity.startActivity(activity.getActivity().getIntent());
                    activity.getActivity().finish();
                    activity.getActivity().overridePendingTransition(0, 0);
                    break;
                }
            case 10:
                {
                    ArrayList backupTypes = (ArrayList) this.first;
                    BackupModePreference backupModePreference = (BackupModePreference) this.second;
                    // Stores the picked string as-is before execute(), so the preference's
                    // follow-up work sees the new backup type.
                    ModuleAppConfig.instance.getPreferenceHelper().putString("DLP_BACKUP_TYPE", (String) backupTypes.get(which));
                    backupModePreference.execute();
                    break;
                }
            default:
                {
                    OcrTextExporter controller = (OcrTextExporter) this.first;
                    FileDataModel model = (FileDataModel) this.second;
                    // Index 0 means single column and anything else two columns. This matches the
                    // order the OCR menu adds its two labels; e.g. picking the second row (which =
                    // 1) selects TWO_COLUMN.
                    if (which == 0) {
                        // The column mode is a static shared by all exporters, so the choice
                        // persists for later pages and preselects the next dialog.
                        OcrTextExporter.defaultColumnMode = COLUMN_OCR_MODE.SINGLE_COLUMN;
                    } else {
                        OcrTextExporter.defaultColumnMode = COLUMN_OCR_MODE.TWO_COLUMN;
                    }
                    // Re-runs page display for the same page so the new column mode takes effect
                    // right away.
                    controller.showPageImage(model);
                    break;
                }
        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Expects first to be the OCR settings fragment and second the clicked language
        // preference, which the success listener receives so it can update that preference.
        OCRSetting.OcrSettingFragment fragment = (OCRSetting.OcrSettingFragment) this.first;
        Preference pref = (Preference) this.second;

        OCRSetting activity;
        try {
            // A failed cast or lookup here is only logged; the dialog below is shown regardless,
            // using the fragment's parent manager.
            activity = (OCRSetting) fragment.getActivity();
        } catch (Exception exception) {
            activity = null;
            ErrorLogger.log(exception);
        }

        new OtherLanguageDialogFragment(new OcrLanguageSuccessListener(pref)).show(fragment.getParentFragmentManager(), "OtherLanguageDialogFragment");
        // Returning false tells the preference framework the click was not fully handled, so its
        // default click behavior still runs after the dialog is shown.
        return false;
    }

    @Override
    public void onConsentInfoUpdateFailure(IntStringPair intStringPair) {
        // The consent SDK's own update-failure step (store the state, report the error; built by no app code) is
        // kept in ActionHandler2.2.java.
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Expects first to be the OCR activity and second its menu. Every click first resyncs the
        // multi-page items, then dispatches on the item id, and always returns false.
        OcrActivity activity = (OcrActivity) this.first;
        Menu menu = (Menu) this.second;
        // The copy-all and export-all items are shown only with more than one page; e.g. with one
        // page both are hidden again even if they were shown earlier.
        if (activity.fullDocuments.size() > 1) {
            menu.findItem(R.id.copy_multiple).setVisible(true);
            menu.findItem(R.id.export_multiple).setVisible(true);
        } else {
            menu.findItem(R.id.copy_multiple).setVisible(false);
            menu.findItem(R.id.export_multiple).setVisible(false);
        }

        OcrTextExporter controller = activity.actionHelper;
        int itemId = menuItem.getItemId();
        String exportFileName = activity.document.getFileName(null);
        String text = String.valueOf(activity.ocrTextView.getText());
        ArrayList data = activity.fullDocuments;
        FileDataModel document = activity.document;
        OcrActivity context = controller.activity;
        if (itemId == R.id.change_langauge) {
            // Opening the language picker also clears the highlighted rectangle on the page image
            // and forces a redraw.
            new OtherLanguageDialogFragment(new BackupManager(controller, 21)).show(context.getSupportFragmentManager(), "OtherLanguageDialogFragment");
            context.ocrImageView.setDrawRect(null);
            context.ocrImageView.invalidate();
        } else if (itemId == R.id.translate) {
            if (!TextUtils.isEmpty(text)) {
                StringBuilder sb = new StringBuilder(text);
                try {
                    // Tries the translate app directly by package name. If no activity can take
                    // the intent, the exception sends control to a web fallback with the text
                    // appended to the URL, and a failure there is silently ignored.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.setPackage("com.google.android.apps.translate");
                    intent.putExtra("android.intent.extra.TEXT", sb.toString());
                    // NEW_TASK is set so the start works from a non-activity context as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception ignored) {
                    try {
                        Uri parse =
                                Uri.parse("https://translate.google.com/#auto/en/"
                                        .concat(sb.toString()));

                        Intent webIntent = new Intent("android.intent.action.VIEW", parse);
                        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(webIntent);
                    } catch (Exception ignored2) {
                    }
                }
            }
        } else if (itemId == R.id.share) {
            if (!TextUtils.isEmpty(text)) {
                // Empty text skips sharing; otherwise a chooser titled with a fixed label lets the
                // user pick any app that accepts plain text.
                Intent sharingIntent = new Intent("android.intent.action.SEND");
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra("android.intent.extra.TEXT", text);
                context.startActivity(Intent.createChooser(sharingIntent, "OCR Text"));
            }
        } else if (itemId == R.id.menu_copy || itemId == R.id.copy) {
            // The single-page copy shares one branch for both the toolbar and the overflow copy
            // item.
            controller.copyToClipboard(text);
            DocScannerUtils2.logFirebaseEvent("OCR Activity Copy");
        } else if (itemId == R.id.copy_multiple) {
            // Multi-page copy and export pass the full page list to the exporter with an action
            // that decides the outcome, copying or saving.
            controller.handleOcrResults(data, AFTER_OCR_ACTION.COPY);
            DocScannerUtils2.logFirebaseEvent("OCR Activity For Multiple Copy");
        } else if (itemId == R.id.export) {
            try {
                // Exports go to a fixed subfolder of the app's base directory, created on first
                // use.
                File file =
                        new File(
                                ScannerDirectories.getBaseDir(ModuleAppConfig.instance),
                                "ocrtext");
                if (!file.exists()) {
                    file.mkdir();
                }
                // Export names follow "<name>_<n>.txt". When files for this page exist the text is
                // written as the highest n plus one, otherwise "<name>_1.txt" is written; e.g. with
                // "Doc_3.txt" present the text goes to "Doc_4.txt".
                File[] listFiles = new File(String.valueOf(file)).listFiles();
                // Starts at 0 so that with no matching files the first export is numbered 1.
                int lastExportNo = 0;
                if (listFiles.length > 0) {
                    for (int i = 0; i < listFiles.length; i++) {
                        if (listFiles[i].isFile()) {
                            String name = listFiles[i].getName();
                            // Only the part before the first dot is inspected, then split at the
                            // first underscore into a name prefix and a numeric suffix.
                            String filename = name.substring(0, name.indexOf("."));
                            if (filename.contains("_")) {
                                String itemNo = filename.substring(0, filename.indexOf("_"));
                                String itemExtension = filename.substring(filename.indexOf("_") + 1);
                                if (itemNo.equals(exportFileName)) {
                                    lastExportNo = Math.max(lastExportNo, Integer.parseInt(itemExtension));
                                }
                            }
                        }
                    }
                }
                // Any exception in this block, from listing through parsing to the write, is
                // logged and no file is written, but the analytics event below still fires.
                controller.writeTextFile(file, exportFileName + "_" + (lastExportNo + 1) + ".txt", text);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            DocScannerUtils2.logFirebaseEvent("OCR Activity Export");
        } else if (itemId == R.id.export_multiple) {
            controller.handleOcrResults(data, AFTER_OCR_ACTION.SAVE);
            DocScannerUtils2.logFirebaseEvent("OCR Activity For Multiple Export");
        } else if (itemId == R.id.two_column_ocr) {
            // The two labels are added in single-then-two order, which the mode 24 selection
            // handler relies on to map index 0 to single column.
            ArrayList ocrModeList = new ArrayList<>();
            ocrModeList.add(ModuleAppConfig.instance.getString(R.string.single_column_ocr));
            ocrModeList.add(ModuleAppConfig.instance.getString(R.string.two_column_ocr));
            // Preselects the row matching the current static column mode, so the dialog opens on
            // the active setting.
            int selctedItem =
                    OcrTextExporter.defaultColumnMode == COLUMN_OCR_MODE.SINGLE_COLUMN ? 0 : 1;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title(R.string.select_ocr_mode);
            builder.items(ocrModeList);
            // Passes the exporter and current page to a mode 24 handler, which onSelection's
            // default branch serves.
            builder.itemsCallbackSingleChoice(selctedItem, new ActionHandler2(24, controller, document));
            builder.positiveText(R.string.select);
            builder.show();
        } else if (itemId == R.id.re_scan_out || itemId == R.id.re_scan) {
            controller.showPageImage(document);
        } else if (itemId == R.id.change_scan_area) {
            try {
                // Reloads the page image in selected-scan mode so the user can redraw the scan
                // area; any failure, errors included, is caught and logged.
                context.loadDocumentImage(document, "SELECTED_SCAN");
            } catch (Throwable th) {
                ErrorLogger.log(th);
            }
        } else if (itemId == R.id.save) {
            // Saves the edited OCR text for the current page, keyed by image and folder id.
            final SQLiteOpenHelper localDataBaseHandler = LocalDatabase.getInstance();
            if (document != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("ocr_image_id", Long.valueOf(document.id));
                contentValues.put("ocr_folder_id", Long.valueOf(document.folderId));
                contentValues.put("image_ocr_text", text);
                // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes
                // on a unique constraint is replaced instead of causing a failed insert.
                localDataBaseHandler.getWritableDatabase().insertWithOnConflict("LOCAL_OCR_DATA_TABLE", null, contentValues, 5);
            }
            Context appCtx = ModuleAppConfig.instance;
            // The confirmation toast appears even when there is no current page and nothing was
            // written.
            Toast.makeText(appCtx, appCtx.getString(R.string.ocr_text_updated), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onClick(
            MaterialDialog dialogInterface, DialogAction dialogAction) {

        // Dispatches a dialog button press by mode: 0 saves a home layout choice, 18 confirms page
        // deletion, 4 deletes a passport size, 5 copies text. Other modes do nothing, and the
        // dialog is left open.
        switch (this.mode) {
            case 0:
                {
                    CompoundButton aSwitch = (Switch) this.first;
                    RadioButton radioButton = (RadioButton) this.second;
                    DocScannerUtils2.logFirebaseEvent(ModuleAppConfig.instance.getString(R.string.click_list_view));
                    // The switch picks compact versus normal and the radio button picks list
                    // versus grid, giving four layouts. For example, switch on with the radio
                    // unchecked stores GRID_VIEW_COMPAT; every case uses the same preference key.
                    if (aSwitch.isChecked()) {
                        if (radioButton.isChecked()) {
                            ActivityUtils.saveFavoriteLayout(ViewLayout.LIST_VIEW_COMPACT, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                        } else {
                            ActivityUtils.saveFavoriteLayout(ViewLayout.GRID_VIEW_COMPAT, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                        }
                    } else if (radioButton.isChecked()) {
                        ActivityUtils.saveFavoriteLayout(ViewLayout.LIST_VIEW, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                    } else {
                        ActivityUtils.saveFavoriteLayout(ViewLayout.GRID_VIEW, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
                    }
                    dialogInterface.dismiss();
                    break;
                }
            case 18:
                {
                    NewBatchEditorActivity activity = (NewBatchEditorActivity) this.first;
                    CheckBox rememberMe = (CheckBox) this.second;

                    PreferenceStore provider = ModuleAppConfig.instance.getPreferenceHelper();
                    // The remember-me state is saved before the delete runs, so the stored
                    // preference matches the choice used for this deletion.
                    provider.putBoolean("DELETE_REMEMBER_ME_KEY", rememberMe.isChecked());
                    dialogInterface.dismiss();
                    activity.filterController.deletePage(rememberMe.isChecked()); // checked = move to trash (BatchEditorHelper.deletePage(requestTrash))
                    break;
                }
            case 4:
                {
                    PassportDialogState viewModel = (PassportDialogState) this.first;
                    PassportPhotoItem imageItem = (PassportPhotoItem) this.second;

                    SQLiteDatabase queryHandler = CVDatabaseHandler.getInstance().getDatabase();
                    String[] strArr =
                            new String[1];
                    strArr[0] = String.valueOf(imageItem.id);
                    // Deletes the size row by id using a bound argument, then refreshes the list
                    // only if the adapter held items.
                    queryHandler.delete("passport_photo_dimension", "photo_id = ?", strArr);
                    int size = ((java.util.List)
                                            viewModel
                                                    .adapter
                                                    .getAdapterItems())
                            .size();
                    if (size > 0) {
                        viewModel.adapter.clear();
                        ArrayList data =
                                CVDatabaseHandler.getInstance().getPassportPhotoDimensions();
                        // Re-marks the previous selection only when the helper accepts that index
                        // for the reloaded list, as it may shift after a delete.
                        if (DocScannerUtils2.isValidIndex(viewModel.selectedIndex, data)) {
                            ((PassportPhotoItem) data.get(viewModel.selectedIndex)).withSetSelected(true);
                        }
                        viewModel.adapter.clear();
                        viewModel.adapter.add(data);
                        viewModel.adapter.notifyDataSetChanged();
                    }
                    dialogInterface.dismiss();
                    break;
                }
            case 5:
                {
                    CopyResultDialogListener scannerListFragment = (CopyResultDialogListener) this.first;
                    String data = (String) this.second;
                    Fragment listFragment = scannerListFragment.fragment;
                    // The dialog is dismissed first, so it closes even if copying fails.
                    dialogInterface.dismiss();
                    try {
                        ClipboardManager clipboard = (ClipboardManager)
                                listFragment.getActivity().getSystemService("clipboard");
                        ClipData clip = ClipData.newPlainText("TextScanner", data);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(
                                        listFragment.getActivity(),
                                        ModuleAppConfig.instance.getString(R.string.text_copied_to_clipboard),
                                        Toast.LENGTH_LONG)
                                .show();
                    } catch (Exception exception) {
                        ErrorLogger.log(exception);
                    }
                    break;
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is unchecked and does nothing at run time, so any
        // Throwable, checked ones included, propagates from a caller that declares none.
        throw (T) thrown;
    }

}
