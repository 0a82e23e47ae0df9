/*
 * ActionRunner keeps three untyped slots (primary, secondary, tertiary) and a flag, and each
 * callback casts the slots to the types its case expects, so a mismatch fails with
 * ClassCastException at the cast. create builds one audio track candidate per track of a group.
 * onConsentInfoUpdateSuccess pushes the current consent state to an observer, then either runs the
 * consent form flow or reports done at once. onPdfConverted queues a background task, posts sync
 * and refresh events, and can open the batch editor on the first converted item.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent.AutoAddCloudSync;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshByBucket;
import com.cv.bellafen.common.misc.UtilBusEvent.Refreshfile;
import com.cv.bellafen.common.misc.UtilBusEvent.UpdateToolbarName;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Library internal that shares ActionRunner's name: Media3 DefaultTrackSelector's audio
 * TrackInfo.Factory (package-private in the library, not reachable from app code). The app calls
 * it nowhere; this file is not compiled.
 */
public final class ActionRunner implements TrackInfoFactory {
    /**
     * Candidates come out in track order, so a group of 3 tracks yields candidates for indices 0,
     * 1 and 2, all sharing one filter and one renderer support value.
     */
    @Override
    public ImmutableArrayList create(int rendererIndex, TrackGroupInfo group, int[] formatSupport) {
        TrackSelectorImpl selector = (TrackSelectorImpl) primary;
        TrackSelectionParams params = (TrackSelectionParams) secondary;
        int[] supports = (int[]) tertiary;
        AudioFormatFilter filter = new AudioFormatFilter(selector, params);
        // supports is indexed by renderer and formatSupport by track, so formatSupport needs at
        // least group.length entries or the loop throws ArrayIndexOutOfBoundsException.
        int rendererSupport = supports[rendererIndex];
        ImmutableListBuilder builder = ImmutableLists.builder();
        for (int i = 0; i < group.length; i++) {
            builder.add(new AudioTrackCandidate(rendererIndex, group, i, params, formatSupport[i], flag, filter, rendererSupport));
        }
        return builder.build();
    }

    // The consent kind (ConsentSuccessListener is the one the app starts); nothing constructs it.
    public ActionRunner(ConsentController primary, boolean flag, AppMainActivity secondary, DialogCallback2 tertiary) {
        // The four values are stored as given, with no null checks, and are cast back only when
        // the consent callback runs.
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentController consentController = (ConsentController) primary;
        Activity activity = (Activity) secondary;
        DialogCallback2 dialogCallback = (DialogCallback2) tertiary;
        ((StateHolder) consentController.stateObserver).update(consentController.currentState());
        // flag chooses between running the consent form flow and finishing straight away with a
        // null result.
        if (flag) {
            try {
                FocusAndHandlerAction action = new FocusAndHandlerAction(consentController, dialogCallback, 0);
                ConsentFormCallback callback = action;
                final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
                // When ads can already be requested, completion is signalled directly with a null
                // error and no form is loaded; otherwise the platform decides whether a form is
                // needed and then calls onComplete.
                if (consentInformation.canRequestAds()) {
                    action.onComplete(null);
                } else {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback::onComplete);
                }
            } catch (Exception e) {
                // An exception from the consent calls is logged and not rethrown, so the caller
                // gets no failure signal from this method.
                ErrorLogger.log(e);
            }
        } else {
            dialogCallback.onDone(null);
        }
    }
}

// Library cases of ActionRunner that no app code reaches (not compiled).
// (the PDF-to-image conversion callback: no file builds an ActionRunner with a SelectionManager as
// ConversionCallback; WorkTask kind 23 and ExternalIntentHelper.handleResult exist in no file)
    @Override
    public void onPdfConverted(ArrayList fileArray, boolean useOriginalFileName) {
        SelectionManager selectionManager = (SelectionManager) primary;
        FolderListItem folderListItem = (FolderListItem) secondary;
        BucketItem2 tag = (BucketItem2) tertiary;
        AdvancePDFActivity advancePDFActivity = (AdvancePDFActivity) selectionManager.host;
        TaskResult.runInBackground(new WorkTask(23, selectionManager, fileArray));
        EventBus.getDefault().post(new UtilBusEvent.AutoAddCloudSync());
        // The folder item's parentId takes precedence over the bucket's id; with both null, tag_id
        // stays 0 and the refresh event is posted with 0.
        long tag_id = 0L;
        if (folderListItem != null) {
            tag_id = folderListItem.parentId;
        } else if (tag != null) {
            tag_id = tag.bucketId;
        }
        if (useOriginalFileName) {
            ToastHelper.showToast(ModuleAppConfig.instance, R.string.convert_pdf_to_image_successfully, advancePDFActivity, 1);
        }

        EventBus.getDefault().post(new UtilBusEvent.RefreshByBucket(tag_id));
        ExternalIntentHelper.handleResult(advancePDFActivity);
        if (flag) {
            // The batch editor opens only if the first element of fileArray is a non-empty list;
            // it gets that list's first item and the folder looked up by that item's folderId.
            if (fileArray.size() > 0) {
                ArrayList<BatchItem> list = (ArrayList<BatchItem>) fileArray.get(0);
                if (list != null && list.size() > 0) {
                    long folderId = ((BatchItem) list.get(0)).fileDataModel.folderId;
                    BatchEditorData batchEditorData = new BatchEditorData();
                    batchEditorData.setFolderBean(CVDatabaseHandler.getInstance().getFolder(folderId));
                    batchEditorData.setImageDataModel(((BatchItem) list.get(0)).fileDataModel);
                    CaptureSessionStore.openBatchEditor(advancePDFActivity, batchEditorData);
                }
            }
        }
    }

