/*
 * Turns the outcome of a finished background task into UI follow-up, in one of three ways fixed by
 * the constructor used and recorded in kind. Kind 0 hands the produced file, or null after an
 * error toast, to a FileListListener; kind 1 shows an error toast or hands the file to a
 * FileReceiver; both dismiss the progress helper only when flag is set. Kind 2 ends a save in
 * PESEditActivity: it dismisses the helper and posts refresh events on the default EventBus. It
 * then either loads the session's next document into the same editor, or opens a follow-up screen
 * and closes the editor. map expects a successful task's result to be a File.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshCollage;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshFavouriteList;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshFolder;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshImagePreviewAdapter;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshStatesHolder;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.bellafen.common.misc.UtilBusEvent.ShowRatingDialog;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.common.model.Single_Document;
import com.cv.bellafen.editor.activity.BaseEditorActivity;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class EditorSaveCallback implements ValueMapper {
    /**
     * Set to 0, 1 or 2 by the constructors and read only by map to pick its branch.
     */
    public final int kind;
    /**
     * Holds a FileListListener, an Activity or a PESEditActivity depending on kind. map casts it
     * back, so each constructor must store the type its branch expects.
     */
    public final Object firstArg;
    /**
     * In kinds 0 and 1 it decides whether the progress helper is dismissed. In kind 2 it selects
     * the collage branch when no earlier branch matched.
     */
    public final boolean flag;
    /**
     * Holds an AppMainActivity, a FileReceiver or a BitmapUtils depending on kind, and is cast
     * back in map the same way as firstArg.
     */
    public final Object secondArg;
    /**
     * Dismissed by map, only when flag is set in kinds 0 and 1, and always in kind 2.
     */
    public final ProgressDialogHelper callback;

    /**
     * Kind 0. The activity serves only as the Context for the error toast.
     */
    public EditorSaveCallback(FileListListener listener, AppMainActivity activity, boolean showProgress, ProgressDialogHelper progressHelper) {
        this.kind = 0;
        this.firstArg = listener;
        this.secondArg = activity;
        this.flag = showProgress;
        this.callback = progressHelper;
    }

    /**
     * Kind 1. Unlike the other constructors, the flag comes first in the argument order.
     */
    public EditorSaveCallback(boolean showDim, ProgressDialogHelper dimHelper, Activity activity, FileReceiver receiver) {
        this.kind = 1;
        this.callback = dimHelper;
        this.firstArg = activity;
        this.secondArg = receiver;
        this.flag = showDim;
    }

    /**
     * Kind 2. bitmapUtils must carry the saved page's fileDataModel, which map reads for the
     * events, the database lookups and the folder id.
     */
    public EditorSaveCallback(PESEditActivity activity, ProgressDialogHelper progressHelper, BitmapUtils bitmapUtils, boolean isMultiDoc) {
        this.kind = 2;
        this.firstArg = activity;
        this.callback = progressHelper;
        this.secondArg = bitmapUtils;
        this.flag = isMultiDoc;
    }

    @Override
    public final Object map(TaskResult taskResult) {
        switch (this.kind) {
            case 0:
                FileListListener listener = (FileListListener) this.firstArg;
                AppMainActivity activity = (AppMainActivity) this.secondArg;
                // On success the listener receives a one-element list holding the task's File. On
                // failure it receives null rather than an empty list, so listeners must handle
                // both.
                if (!taskResult.isFaulted()) {
                    ArrayList<File> files = new ArrayList<>();
                    files.add((File) taskResult.getResult());
                    listener.onFilesReady(files);
                } else {
                    Toast.makeText(activity, ErrorLogger.log(taskResult.getError()), Toast.LENGTH_LONG).show();
                    listener.onFilesReady(null);
                }
                // Dismissal comes after the listener has run, so the dialog stays up while the
                // listener works.
                if (this.flag) {
                    this.callback.dismiss();
                }
                return null;

            case 1:
                Activity a = (Activity) this.firstArg;
                FileReceiver fileReceiver = (FileReceiver) this.secondArg;
                // Here the dialog is dismissed before the outcome is reported, the reverse of kind
                // 0.
                if (this.flag) {
                    this.callback.dismiss();
                }
                // On failure the receiver is never called, and only the toast reports the error.
                if (taskResult.isFaulted()) {
                    Toast.makeText(a, ErrorLogger.log(taskResult.getError()), Toast.LENGTH_LONG).show();
                } else {
                    fileReceiver.onFileSaved((File) taskResult.getResult());
                }
                return null;

            default:
                PESEditActivity editActivity = (PESEditActivity) this.firstArg;
                BitmapUtils bitmapUtils = (BitmapUtils) this.secondArg;

                // Dismissed unconditionally, whatever flag holds.
                this.callback.dismiss();

                // These events are posted before the fault check, so subscribers refresh even when
                // the save failed.
                EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
                EventBus.getDefault().post(new UtilBusEvent.ShowRatingDialog());
                EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
                EventBus.getDefault().post(new UtilBusEvent.RefreshCollage());
                // Carries the saved page's id, taken from bitmapUtils.
                EventBus.getDefault().post(new UtilBusEvent.RefreshStatesHolder(bitmapUtils.fileDataModel.id));
                EventBus.getDefault().post(new UtilBusEvent.RefreshImagePreviewAdapter());

                // A failed save stops here, and the editor is neither advanced nor closed.
                if (taskResult.isFaulted()) {
                    String errMsg = ErrorLogger.log(taskResult.getError());
                    Toast.makeText(editActivity, errMsg, Toast.LENGTH_LONG).show();
                    return null;
                }

                AppLog.log("PESEditActivity: saving image success:".concat(ActivityUtils.describePath(((File) taskResult.getResult()).getPath())));
                // Counts successful editor saves. A missing key reads as 1, so the first save
                // stores 2 and the next stores 3. putInt takes the value before the key.
                int mayRate = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("EDITOR_ACTION_COUNTER_KEY", 1);
                ModuleAppConfig.instance.getPreferenceHelper().putInt(mayRate + 1, "EDITOR_ACTION_COUNTER_KEY");

                if (editActivity.editorState.hasNext()) {
                    // More documents to process — load next
                    MultiDocsHelper multiDocsHelper = editActivity.editorState;
                    AppLog.log("MultiDocsHelper: loadNext");
                    // Advanced before loadDocument is called. For example, after saving the first
                    // document the index goes from 0 to 1.
                    multiDocsHelper.currentIndex++;

                    // Passport-photo sessions skip prepareNext and use RegistryConfigurer variant
                    // 0, while the others call prepareNext first and use variant 1. The
                    // continuation runs on the UI thread, and the lines below run at once without
                    // waiting for the load.
                    if (multiDocsHelper.document.editingMode == EDITING_MODE.PASSPORT_PHOTO_EDITING) {
                        multiDocsHelper.loadDocument(false).continueWith(new RegistryConfigurer(multiDocsHelper, 0), TaskResult.UI_THREAD_EXECUTOR);
                    } else {
                        multiDocsHelper.prepareNext();
                        multiDocsHelper.loadDocument(false).continueWith(new RegistryConfigurer(multiDocsHelper, 1), TaskResult.UI_THREAD_EXECUTOR);
                    }

                    BaseEditorActivity baseActivity = multiDocsHelper.activity;
                    DocColorState colorState = (DocColorState) baseActivity.getStateHandler().getState(DocColorState.class);
                    // The current colour mode is read before the adjust and filter state is reset,
                    // so that it can be reapplied to the new page further down.
                    ColorOptionEnum lastMode = colorState.getCurrentMode();
                    lastMode.getDocFilterConfig();
                    ((AdjustSettings) baseActivity.getStateHandler().getState(AdjustSettings.class)).init(); // the adjust (filter) values back to neutral
                    // Drops the cached colour filter models built for the previous page.
                    colorState.colorFilterModels = null;

                    // In passport mode the crop is also reset to the new document's size.
                    if (multiDocsHelper.document.editingMode == EDITING_MODE.PASSPORT_PHOTO_EDITING) {
                        CropEditorItem cropItem = (CropEditorItem) (LayerBase) baseActivity.getStateHandler().getState(CropEditorItem.class);
                        RatioItem ratioEmpty = RatioItem.EMPTY;
                        // The first RatioItem argument is the sum of width and height, so a
                        // 600×800 document builds RatioItem(1400, 600, 800).
                        cropItem.setCropModel(new RatioItem(
                                multiDocsHelper.document.getWidth() + multiDocsHelper.document.getHeight(),
                                multiDocsHelper.document.getWidth(),
                                multiDocsHelper.document.getHeight()));
                        // Saving the initial state makes the new crop the baseline, and the event
                        // then tells subscribers that the crop model changed.
                        cropItem.saveInitState();
                        cropItem.getEventBus().post(new CropModelChangedEvent());
                    }

                    // The new document starts with an empty history: Undo goes back no further
                    // than its first state.
                    StateStackManager history = (StateStackManager) baseActivity.getStateHandler().getState(StateStackManager.class);
                    history.stacks.get(0).clear();
                    history.selectedIndices.clear();
                    // The page counter and the OK button's arrow or check follow the new page.
                    baseActivity.getEventBus().post(new PageChangedEvent());

                    // Reapplies the mode kept from the previous page, records it as this page's
                    // initial colour state, and marks the preview for redrawing.
                    colorState.setFilter(lastMode);
                    colorState.saveInitState();
                    colorState.callPreviewDirty();
                    // Returning here keeps the editor open on the next document, so
                    // finishWithRefresh is reached only after the last one.
                    return null;
                }

                // All documents processed — open result
                ArrayList<FileDataModel> fileDataModels = new ArrayList<>();
                // Only the saved page is handed to the PDF screens.
                fileDataModels.add(bitmapUtils.fileDataModel);
                EditorSourceDataModel src = editActivity.editorState.document;
                // The branches are tried in order and at most one runs: share as PDF, save as PDF,
                // photo ID card view, collage when flag is set, and otherwise the batch editor if
                // the document asks for it.
                if (src.single_document == Single_Document.SHARE) {
                    ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(editActivity).setFileDataModels(fileDataModels).setPdfOperation(PDFOperation.SHARE).setSingleFile(true));
                } else if (src.single_document == Single_Document.SAVE) {
                    ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(editActivity).setFileDataModels(fileDataModels).setPdfOperation(PDFOperation.SAVE_AS_PDF).setSingleFile(true));
                } else if (src.editingMode == EDITING_MODE.PHOTO_ID_CARD_EDITING) {
                    // The image screen gets every file of the source document, not just the saved
                    // one, opened in the saved page's folder.
                    ImageActivity.launch(editActivity, src.getFileDataModels(), bitmapUtils.fileDataModel.folderId);
                } else if (this.flag) {
                    // The collage screen opens only if the saved image is still found in the
                    // database. Its id is passed as a one-element string list.
                    FileDataModel collageImage = CVDatabaseHandler.getInstance().getImage(bitmapUtils.fileDataModel.id, false);
                    if (collageImage != null) {
                        Class opendCls = ModuleAppConfig.collageActivityClass;
                        Intent collageIntent = new Intent(editActivity, opendCls);
                        ArrayList<String> collageIds = new ArrayList<>();
                        collageIds.add(String.valueOf(collageImage.id));
                        collageIntent.putStringArrayListExtra("COLLAGEIMAGES", collageIds);
                        // This folder id comes from the source document's file at the current
                        // index, not from the saved page.
                        collageIntent.putExtra("COLLAGEFOLSERID", editActivity.editorState.document.getFileDataModels().get(editActivity.editorState.currentIndex).folderId);
                        editActivity.startActivity(collageIntent);
                    }
                } else {
                    EditorSourceDataModel sourceDocument = editActivity.editorState.document;
                    if (sourceDocument.startBatchEditorActivity) {
                        FileDataModel imageModel;
                        long currentFolderId;
                        try {
                            imageModel = bitmapUtils.fileDataModel;
                            currentFolderId = bitmapUtils.fileDataModel.folderId;
                            if (imageModel != null) {
                                // A folder id of 0 is treated as unknown and replaced by the
                                // stored image's folder when the database has it.
                                if (currentFolderId == 0L) {
                                    FileDataModel storedImage = CVDatabaseHandler.getInstance().getImage(imageModel.id, false);
                                    if (storedImage != null) {
                                        currentFolderId = storedImage.folderId;
                                    }
                                }
                                FolderListItem folderBean = CVDatabaseHandler.getInstance().getFolder(currentFolderId);
                                // Without a matching folder no batch editor opens, but the editor
                                // still closes below.
                                if (folderBean != null) {
                                    BatchEditorData batchEditorData = new BatchEditorData();
                                    batchEditorData.setFolderBean(folderBean);
                                    batchEditorData.setImageDataModel(imageModel);
                                    // This is the saved image's position in its folder's image
                                    // list, and it stays 0 if the image is not found or the lookup
                                    // throws. For ids [7, 9, 12] and image 9 it becomes 1.
                                    int currentPosition = 0;
                                    try {
                                        long imageId = imageModel.id;
                                        List<FileDataModel> folderFiles = CVDatabaseHandler.getInstance().getImagesInFolder(currentFolderId);
                                        int j = 0;
                                        Iterator<FileDataModel> it = folderFiles.iterator();
                                        while (true) {
                                            if (it.hasNext()) {
                                                if (it.next().id == imageId) {
                                                    currentPosition = j;
                                                    break;
                                                }
                                                j++;
                                            } else {
                                                break;
                                            }
                                        }
                                    } catch (Exception err) {
                                        ErrorLogger.log(err);
                                    }
                                    batchEditorData.currentPosition = currentPosition;
                                    batchEditorData.objCreatorName = "PESEditActivity";
                                    Class<?> opendCls = ModuleAppConfig.batchEditorActivityClass;
                                    Intent intent = new Intent(editActivity, opendCls);
                                    // An existing batch editor instance is brought forward
                                    // instead of being stacked again.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    intent.putExtra("BATCH_EDITOR_DATA", batchEditorData);
                                    editActivity.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            // Errors here are only logged, so a failed launch still lets the
                            // editor finish.
                            AppLog.log("PESEditActivity batchEditorIntent error = " + ErrorLogger.log(e));
                        }
                    }
                }

                editActivity.finishWithRefresh(); // the edited page's state is reloaded, then the editor closes
                return null;

        }
    }
}
