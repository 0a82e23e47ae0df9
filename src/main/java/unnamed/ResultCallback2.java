/*
 * Handles the result of a background task for one of several screens, with kind choosing the
 * screen. Each branch casts the three Object fields to the types its screen needs, usually
 * dismisses a progress dialog, and then either reports the task's error or hands the result to an
 * activity, a listener or a database row. The constructor used decides which argument lands in
 * which field, so a kind must be paired with a constructor whose argument order matches that
 * branch's casts. Most branches return null; kind 10 returns the model produced by saving.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.cloudsystem.CloudUserLayout;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshDrawerHeader;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshViewPager;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;

public final class ResultCallback2 implements ValueMapper {
    /**
     * These three fields hold whatever the chosen constructor passed; their real types are known
     * only from the casts in the branch that kind selects.
     */
    public final Object context;
    public final Object progress;
    public final Object callback;
    /**
     * Selects the branch in map; the four-argument constructor taking a ListResultListener fixes
     * it at 7.
     */
    public final int kind;

    /**
     * The constructors differ only in the order they take callback, progress and context in; each
     * stores them in the same fields.
     */
    public ResultCallback2(Object callback, ProgressDialogHelper progressDialogHelper, Object context, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.progress = progressDialogHelper;
        this.context = context;
    }

    public ResultCallback2(Object progress, Object callback, Object context, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.callback = callback;
        this.context = context;
    }

    public ResultCallback2(Object progress, Activity activity, Object callback, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.context = activity;
        this.callback = callback;
    }

    public ResultCallback2(Activity activity, ProgressDialogHelper progressDialogHelper, ListResultListener listCallback) {
        // Kind 7's branch reads context as the Activity, progress as the dialog helper and
        // callback as the list listener, which matches the fields set here.
        this.kind = 7;
        this.context = activity;
        this.progress = progressDialogHelper;
        this.callback = listCallback;
    }

    @Override // unnamed.ValueMapper
    public final Object map(TaskResult taskResult) {
        // Kinds with no case of their own, such as 0, 3, 6 and 8, fall to the default branch,
        // which treats the fields as a PDF preview screen's progress, activity and holder.
        switch (this.kind) {
            // Batch editor load: nothing happens for a destroyed activity, a failed task or an
            // empty result shows a toast and finishes the activity, and otherwise the image list
            // is replaced and the user is routed onward.
            case 1:
                BatchEditorActivity batchEditorActivity = (BatchEditorActivity) this.callback;
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.progress;
                BatchEditorData batchEditorData = (BatchEditorData) this.context;
                // A destroyed activity gets no dialog dismissal, toast or navigation.
                if (!ActivityUtils.isActivityDestroyed(batchEditorActivity)) {
                    progressDialogHelper.dismiss();
                    if (!taskResult.isFaulted()) {
                        ArrayList loadedItems = (ArrayList) taskResult.getResult();
                        if (loadedItems != null && !loadedItems.isEmpty()) {
                            int position = 0;
                            // The list is replaced, not appended to: an existing list is emptied
                            // and the pager position reset to 0 before the loaded items are added.
                            if (!batchEditorActivity.imageList.isEmpty()) {
                                batchEditorActivity.imageList.clear();
                                batchEditorActivity.currentPagerPosition = 0;
                            }
                            batchEditorActivity.imageList.addAll(loadedItems);
                            int currentPosition = batchEditorData.currentPosition;
                            // A non-negative currentPosition is used directly, while a negative
                            // one starts a search by image id; for example, with currentPosition
                            // -1 and the image's id matching the item at index 3, the pager
                            // position becomes 3.
                            if (currentPosition < 0) {
                                // Falls back to the first page when the image is not in the list
                                try {
                                    if (batchEditorData.getImageDataModel() != null) {
                                        int index = 0;
                                        while (true) {
                                            if (index >= batchEditorActivity.imageList.size()) {
                                                break;
                                            } else if (((BatchItem) batchEditorActivity.imageList.get(index)).fileDataModel.id == batchEditorData.getImageDataModel().id) {
                                                position = index;
                                                break;
                                            } else {
                                                index++;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // An exception during the search is only logged; the position
                                    // used is then 0 unless a match had already been found.
                                    ErrorLogger.log(e);
                                }
                                batchEditorActivity.currentPagerPosition = position;
                            } else {
                                batchEditorActivity.currentPagerPosition = currentPosition;
                            }
                            // Announces the chosen pager position on the default EventBus before
                            // any of the navigation below.
                            EventBus.getDefault().post(new UtilBusEvent.RefreshViewPager(batchEditorActivity.currentPagerPosition, false));
                            String objCreatorName = batchEditorData.objCreatorName;
                            // Only camera-folder and image-picker imports go on to an editor; any
                            // other or a null creator name shows the image list fragment instead,
                            // and the repeated equals calls test just these two names.
                            if (objCreatorName != null && (objCreatorName.equals("FOLDER_CAMERA") || (objCreatorName.equals("FOLDER_CAMERA") || (objCreatorName.equals("IMAGE_PICKER") || objCreatorName.equals("IMAGE_PICKER"))))) {
                                ArrayList selectedFiles = new ArrayList();
                                Iterator it = loadedItems.iterator();
                                while (it.hasNext()) {
                                    BatchItem batchItem = (BatchItem) it.next();
                                    // Only items flagged selected are sent on to the editors.
                                    if (batchItem.selected) {
                                        selectedFiles.add(batchItem.fileDataModel);
                                    }
                                }
                                if (!selectedFiles.isEmpty()) {
                                    // A passportPhoto value of 12308 picks the passport flow: the
                                    // controller's overlay view, if any, is attached to the
                                    // passport layout and the controller is started with the
                                    // selected files.
                                    if (batchEditorActivity.batchData.passportPhoto == 12308) {
                                        View view = batchEditorActivity.menuController.overlayView;
                                        if (view != null) {
                                            batchEditorActivity.passportViewLayout.addView(view);
                                        }
                                        batchEditorActivity.menuController.start(new MultiCallbackAdapter2(8, batchEditorActivity, selectedFiles));
                                    } else {
                                        // Every other flow builds an editor request carrying the
                                        // selected ids, the batch's creator name and its source
                                        // activity name.
                                        EditorSourceDataModel editorSourceDataModel = new EditorSourceDataModel();
                                        editorSourceDataModel.setFileDataModelIds(FileDataModel.getIds(selectedFiles));
                                        editorSourceDataModel.setObjCreatorName(batchEditorActivity.batchData.objCreatorName);
                                        BatchEditorData activityBatchData = batchEditorActivity.batchData;
                                        editorSourceDataModel.sourceActivityName = activityBatchData.sourceActivityName;
                                        // A positive photoIDCard value switches to photo-ID-card
                                        // editing, which opens the editor and finishes this
                                        // activity.
                                        if (activityBatchData.photoIDCard > 0) {
                                            editorSourceDataModel.editingMode = EDITING_MODE.PHOTO_ID_CARD_EDITING;
                                            // The import keeps each picture as the page's original;
                                            // the editor opens and saves the page's own file, made here.
                                            try {
                                                for (Object page : selectedFiles) {
                                                    CommonUtilsKt.copyFile(((FileDataModel) page).getOriginalFile(), ((FileDataModel) page).getFile());
                                                }
                                            } catch (Exception e) {
                                                // If any copy fails, the error is toasted, the image
                                                // list is shown and the editor is not opened; files
                                                // copied before the failure stay copied.
                                                Toast.makeText(batchEditorActivity, ErrorLogger.log(e), Toast.LENGTH_LONG).show();
                                                batchEditorActivity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                                                batchEditorActivity.showImageListFragment();
                                                return null;
                                            }
                                            CaptureSessionStore.openEditor(batchEditorActivity, editorSourceDataModel);
                                            batchEditorActivity.finish();
                                        } else if (selectedFiles.size() == 1) {
                                            CaptureSessionStore.openEditor(batchEditorActivity, editorSourceDataModel);
                                        } else {
                                            // The ids sent to the batch editor are read back from
                                            // the request model's file list rather than taken from
                                            // selectedFiles directly.
                                            ArrayList<FileDataModel> fileDataModels = editorSourceDataModel.getFileDataModels();
                                            Intent intent = new Intent(batchEditorActivity, NewBatchEditorActivity.class);
                                            intent.putExtra("BATCH_MODE_FILE_LIST_IDS", FileDataModel.getIds(fileDataModels));
                                            intent.putExtra("BATCH_MODE_AUTO_CROP", true);
                                            batchEditorActivity.startActivity(intent);
                                            batchEditorActivity.finish();
                                        }
                                    }
                                } else {
                                    // With nothing selected the image list is shown, just as for
                                    // creators other than camera and picker.
                                    batchEditorActivity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                                    batchEditorActivity.showImageListFragment();
                                }
                            } else {
                                batchEditorActivity.findViewById(R.id.fragment_container).setVisibility(View.VISIBLE);
                                batchEditorActivity.showImageListFragment();
                            }
                        } else {
                            // A null or empty result means no images were found, so the user is
                            // told and the activity closes.
                            Toast.makeText(batchEditorActivity, ModuleAppConfig.instance.getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                            batchEditorActivity.finish();
                        }
                    } else {
                        // A failed load logs the batch's log info together with the error, toasts
                        // the logged text and closes the editor.
                        Toast.makeText(batchEditorActivity, ErrorLogger.log(batchEditorData.getLogInfo().toString(), taskResult.getError()), Toast.LENGTH_SHORT).show();
                        batchEditorActivity.finish();
                    }
                }
                return null;
            // Cloud account removal: the dialog is dismissed if present; a result of exactly 1
            // confirms removal and refreshes the settings fragment, and any other outcome is
            // reported as an error.
            case 2:
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.progress;
                FragmentActivity fragmentActivity = (FragmentActivity) this.context;
                CloudSyncSetting.SyncSettingsFragment listener = (CloudSyncSetting.SyncSettingsFragment) this.callback;
                if (dialog != null) {
                    DocScannerUtils2.dismissSafely(dialog);
                }
                // The fault check comes first so getResult is not unboxed for a failed task; a
                // successful result other than 1 still takes the error branch, with whatever
                // getError returns.
                if (!taskResult.isFaulted() && ((Integer) taskResult.getResult()).intValue() == 1) {
                    Toast.makeText(fragmentActivity, fragmentActivity.getString(R.string.cloud_account_removed), Toast.LENGTH_SHORT).show();
                    listener.refreshState();
                } else {
                    Toast.makeText(fragmentActivity, ErrorLogger.log(taskResult.getError()), Toast.LENGTH_LONG).show();
                }
                // The drawer header is refreshed whichever way the removal went.
                EventBus.getDefault().post(new UtilBusEvent.RefreshDrawerHeader());
                return null;
            // Export completion: the progress is dismissed and the shared flag set before the
            // listener hears the outcome, so the flag becomes true even when the export failed.
            case 4:
                ((ProgressDialogHelper) this.progress).dismiss();
                ((AtomicBoolean) this.callback).set(true);
                ProcessCallback exportListener = (ProcessCallback) this.context;
                if (!taskResult.isFaulted()) {
                    ExportResult exportResult = (ExportResult) taskResult.getResult();
                    // A null file list is replaced by an empty one, so onResult receives a
                    // non-null list.
                    if (exportResult.files == null) {
                        exportResult.files = new ArrayList<>();
                    }
                    exportListener.onResult(exportResult);
                } else {
                    exportListener.onError(taskResult.getError());
                }
                return null;
            // Picker load: after the progress is dismissed, a failure shows a long error toast and
            // a success hands the loaded list on.
            case 5:
                ProgressDialogHelper pickerProgress = (ProgressDialogHelper) this.progress;
                Activity pickerActivity = (Activity) this.context;
                ActivityCallback editorHolder = (ActivityCallback) this.callback;
                pickerProgress.dismiss();
                if (taskResult.isFaulted()) {
                    Toast.makeText(pickerActivity, ErrorLogger.log(taskResult.getError()), Toast.LENGTH_LONG).show();
                } else {
                    ArrayList addedItems = (ArrayList) taskResult.getResult();
                    // the loaded files go to the tool that opened the picker (ActivityCallback)
                    editorHolder.onListReady(addedItems);
                }
                return null;
            // List load: skipped for a destroyed activity; on failure the error is toasted and the
            // listener still gets an empty list, so a live caller always receives a list.
            case 7:
                Activity listActivity = (Activity) this.context;
                ProgressDialogHelper listProgress = (ProgressDialogHelper) this.progress;
                ListResultListener listCallback = (ListResultListener) this.callback;
                if (!ActivityUtils.isActivityDestroyed(listActivity)) {
                    listProgress.dismiss();
                    if (taskResult.isFaulted()) {
                        Toast.makeText(listActivity, ErrorLogger.log(taskResult.getError()), Toast.LENGTH_LONG).show();
                        listCallback.onListReady(new ArrayList<>());
                    } else {
                        listCallback.onListReady((ArrayList) taskResult.getResult());
                    }
                }
                return null;
            // OCR: after the progress is dismissed, success opens the OCR result dialog with the
            // file's id in its arguments, and failure toasts only when an error object exists.
            case 9:
                CameraFeature cameraHost = (CameraFeature) this.callback;
                ProgressDialogHelper ocrProgress = (ProgressDialogHelper) this.progress;
                FileDataModel fileDataModel = (FileDataModel) this.context;
                FragmentActivity hostActivity = cameraHost.activity;
                ocrProgress.dismiss();
                if (!taskResult.isFaulted()) {
                    AppLog.log("CameraX: starting OCR dialog");
                    OcrResultFragment ocrResultFragment = new OcrResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("DIALOG_FRAGMENT_IMAGE_DATA_MODAL_IDs", fileDataModel.id);
                    ocrResultFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // DialogFragment.show with a transaction commits that transaction itself, so
                    // no separate commit is needed.
                    ocrResultFragment.show(transaction, "MagnifierImageCropHelper");
                } else if (taskResult.getError() != null) {
                    Toast.makeText(hostActivity, ErrorLogger.log(taskResult.getError()), Toast.LENGTH_SHORT).show();
                }
                return null;
            // Compressed-PDF save: unlike the other branches it returns a value, the model from
            // saving the result files, or null when the activity is destroyed or the task failed
            // without an error object.
            case 10:
                BannerFetchCallback bannerFetchCallback = (BannerFetchCallback) this.callback;
                ProgressDialogHelper saveProgress = (ProgressDialogHelper) this.progress;
                UriFilePair uriFilePair = (UriFilePair) this.context;
                SuccessInfoModel savedModel = null;
                CompressedPDFActivity compressedPDFActivity = (CompressedPDFActivity) bannerFetchCallback.owner;
                if (!ActivityUtils.isActivityDestroyed(compressedPDFActivity)) {
                    try {
                        if (taskResult.isSuccessful()) {
                            ArrayList results = (ArrayList) taskResult.getResult();
                            // The progress dialog is switched to the saving text rather than
                            // dismissed here.
                            saveProgress.update(0, ModuleAppConfig.instance.getString(R.string.saving_dots), false);
                            savedModel = SaveTargetCallback.saveToFolder(compressedPDFActivity, uriFilePair, PendingFile.extractFiles(results), ((PdfDocumentHolder) bannerFetchCallback.store).getFirstFilePath());
                            // When offline, the thread sleeps 2000 ms before returning, which
                            // blocks whichever thread runs this continuation.
                            if (!com.cv.bellafen.common.helper.NetChecks.isOnline(ModuleAppConfig.instance)) {
                                Thread.sleep(2000L);
                            }
                        } else if (taskResult.getError() != null) {
                            // The task's error is rethrown inside the try so that the catch below
                            // sends it out through sneakyThrow.
                            throw taskResult.getError();
                        }
                    } catch (Exception e) {
                        // Any exception here, including an InterruptedException from the sleep,
                        // leaves map unchanged and undeclared.
                        throw sneakyThrow(e);
                    }
                    return savedModel;
                }
                return null;
            // Email send: context holds the recipient addresses; success builds a
            // sent-successfully model with the first file as thumbnail and starts email sharing,
            // while an error shows an alert.
            case 11:
                BannerFetchCallback emailCallback = (BannerFetchCallback) this.callback;
                ProgressDialogHelper emailProgress = (ProgressDialogHelper) this.progress;
                String[] recipients = (String[]) this.context;
                // The progress is dismissed before the destroyed check, so it closes even when the
                // activity is gone.
                emailProgress.dismiss();
                CompressedPDFActivity emailActivity = (CompressedPDFActivity) emailCallback.owner;
                if (!ActivityUtils.isActivityDestroyed(emailActivity)) {
                    if (taskResult.isSuccessful()) {
                        ArrayList sentFiles = (ArrayList) taskResult.getResult();
                        SuccessInfoModel successInfoModel = new SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.sent_successfully));
                        successInfoModel.setThumbFile(((PdfDocumentHolder) emailCallback.store).getFirstFilePath());
                        ShareHelper.sendEmail(emailActivity, PendingFile.extractFiles(sentFiles), recipients, successInfoModel);
                    } else if (taskResult.getError() != null) {
                        DocScannerUtils2.showAlert(emailActivity, null, ErrorLogger.log(taskResult.getError()));
                    }
                }
                return null;
            // Account picture: the downloaded file's path is written to the image_path column of
            // the cloud_connections row whose unique_id is the current account's key, and then the
            // drawer header and the account view are refreshed.
            case 12:
                AtomicReference atomicReference = (AtomicReference) this.progress;
                CloudUserLayout cloudUserLayout = (CloudUserLayout) this.callback;
                Activity accountActivity = (Activity) this.context;
                if (!taskResult.isFaulted()) {
                    File file = (File) taskResult.getResult();
                    CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                    String path = file.getPath();
                    // progress here is an AtomicReference holding the CloudAccount, read only when
                    // the result arrives.
                    String uniqueId = ((CloudAccount) atomicReference.get()).getKey();
                    // Locking on the handler orders this write with any other code that
                    // synchronizes on the same handler instance.
                    synchronized (handler) {
                        SQLiteDatabase database = handler.getDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("image_path", path);
                        database.update("cloud_connections", contentValues, "unique_id = ?", new String[]{uniqueId});
                    }
                    EventBus.getDefault().post(new UtilBusEvent.RefreshDrawerHeader());
                    cloudUserLayout.bindAccountView();
                } else {
                    DocScannerUtils2.showAlert(accountActivity, null, ErrorLogger.log(taskResult.getError()));
                }
                return null;
            // PDF page load: after the progress is dismissed, a failure shows an error toast and
            // success adds the pages to the holder's PDF list with the flags true and false as
            // given.
            default:
                ProgressDialogHelper pageProgress = (ProgressDialogHelper) this.progress;
                AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) this.context;
                ActivityCallback pdfEditorHolder = (ActivityCallback) this.callback;
                pageProgress.dismiss();
                if (taskResult.isFaulted()) {
                    Toast.makeText(advancePDFActivity, ErrorLogger.log(taskResult.getError()), Toast.LENGTH_LONG).show();
                } else {
                    ArrayList pages = (ArrayList) taskResult.getResult();
                    pdfEditorHolder.host.pdfListHolder.addDocuments(true, false, pages);
                }
                return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
