/*
 * Routes the back presses of many screens through one OnBackPressedCallback class: the kind given
 * to the constructor picks a branch of handleOnBackPressed, which casts target to that screen's
 * activity type. Most branches first close whatever is open on the screen (a tool row, search,
 * drawer, filter panel, action mode, pager page or folder level) and leave only when nothing is
 * open. To leave, many branches disable the activity's own registered callback, ask its dispatcher
 * to handle the press again so the next handler or the platform default runs, and re-enable the
 * callback in a finally block.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.Splash.ProductTourActivity;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.HelpAndFaqActivity;
import com.cv.docscanner.activity.HelpOrFAQWebViewActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.activity.NotesOnDocumentActivity;
import com.cv.docscanner.activity.OCRSetting;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.activity.ThemePreviewActivity;
import com.cv.docscanner.cameraX.CameraDialogHelper;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.cameraview.CameraViewOCRPagerActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.docscanner.intents.ExternalIntentImageToPdf;
import com.cv.docscanner.intents.ExternalIntentImportImage;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.NetChecks;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.helpvideolibrary.YoutubeVideoListActivity;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.materialdrawer.Drawer;

import java.util.ArrayList;
import java.util.Iterator;

public final class BackPressHandler extends OnBackPressedCallback {
    /**
     * Selects the branch in every handler method. It must match the activity type stored in
     * target, because each branch casts without checking.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind. A kind paired with the wrong activity fails with a
     * ClassCastException when the press arrives.
     */
    public final Object target;

    @Override
    public void handleOnBackCancelled() {
        // Kind 2 swallows the cancel of a predictive back gesture; every other kind keeps the base
        // behaviour.
        switch (kind) {
            case 2:
                return;
            default:
                super.handleOnBackCancelled();
                return;
        }
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                AdvancePDFActivity activity = (AdvancePDFActivity) target;
                // Two or more tools in the bottom-menu stack means a sub-tool is open, so the
                // press hides only the top tool and goes no further.
                if (((BMBaseView) activity.pdfViewComponents.sizeLabel.menuView).tools.size() > 1) {
                    ((BMBaseView) activity.pdfViewComponents.sizeLabel.menuView).hideTopTool();
                    return;
                }
                // Search counts as open if the container is visible or the PDF view is selected;
                // either is enough to consume the press.
                if (activity.pdfViewComponents.searchContainer.getVisibility() == View.VISIBLE || activity.pdfViewComponents.pdfView.isSelected()) {
                    activity.pdfViewComponents.closeSearch();
                    return;
                }
                if (activity.pdfListHolder.getCurrentDocument() != null) {
                    AdvancePdfUiHelper helper = activity.pdfViewComponents;
                    DocumentSet set = helper.documents;
                    // If the set already reports a modified document, the loop is skipped and the
                    // save dialog shows at once. Otherwise each document is scanned for hasEdits.
                    // With no edits anywhere, the leftover unsaved files are deleted and this
                    // press ends there.
                    if (!set.hasModifiedDocument()) {
                        ArrayList list = (ArrayList) set.sink;
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                helper.deleteUnsavedFiles();
                                return;
                            }
                            if (((PdfDocument3) it.next()).hasEdits) {
                                break;
                            }
                        }
                    }
                    // The dialog offers save, discard and cancel. Save and discard are handled by
                    // PdfToolListener kinds 11 and 12 on the helper, and cancel gets no handler of
                    // its own.
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(helper.activity);
                    builder.title(R.string.save_changes);
                    builder.content(R.string.save_edited_docs_to_continue_warning);
                    builder.positiveText(R.string.save);
                    builder.negativeText(R.string.discard);
                    builder.neutralText(R.string.cancel);
                    builder.onPositive(new PdfToolListener(helper, 11));
                    builder.onNegative(new PdfToolListener(helper, 12));
                    builder.show();
                    return;
                }
                // Disable this callback so the dispatcher falls back to the default back handling
                OnBackPressedCallback callback;
                callback = activity.backPressCallback;
                if (callback != null) {
                    callback.setEnabled(false);
                }
                // The finally block re-reads the field and re-enables it even if dispatching
                // throws, so the callback is not left disabled for later presses.
                try {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } finally {
                    callback = activity.backPressCallback;
                    if (callback != null) {
                        callback.setEnabled(true);
                    }
                }
                return;
            }
            case 1: {
                final AppMainActivity activity = (AppMainActivity) target;
                DrawerMenuProvider drawerHelper = activity.drawerHelper;
                // Without a drawer helper, the press finishes the activity directly.
                if (drawerHelper == null) {
                    activity.finish();
                } else {
                    Drawer drawer = drawerHelper.drawer;
                    // An open navigation drawer is closed before anything else
                    if (drawer != null && drawer.isDrawerOpen()) {
                        drawer.closeDrawer();
                        return;
                    }
                    // Inside a folder, back climbs one level: the folder's parent is loaded, or id
                    // 0 if the folder is no longer in the database.
                    if (activity.currentBucketId != 0) {
                        BucketItem2 currentBucket = CVDatabaseHandler.getInstance().getBucket(activity.currentBucketId);
                        activity.loadContent(currentBucket != null ? currentBucket.parentId : 0L, true);
                    } else if (UsageValidator.limits == DocumentFolderType.ALL_DOCS) {
                        // When online, the state helper decides what back does; when offline, the
                        // custom exit dialog is built.
                        if (NetChecks.isOnline(ModuleAppConfig.instance)) {
                            activity.stateHelper.handleBackPress();
                        } else {
                            // Connectivity is checked a second time. If the network has come back
                            // by now, the state-helper call at the end of this block runs instead.
                            if (!NetChecks.isOnline(ModuleAppConfig.instance)) {
                                ActionCallbackAdapter exitHolder = activity.progressDialogHolder;
                                // With no holder there is nowhere to keep a dialog, so the state
                                // helper handles the press.
                                if (exitHolder != null) {
                                    try {
                                        try {
                                            // A dialog left from an earlier press is dismissed
                                            // first so a second exit dialog does not stack on it.
                                            // A failure while dismissing is only logged.
                                            Dialog dialog = (Dialog) exitHolder.target;
                                            if (dialog != null && dialog.isShowing()) {
                                                ((Dialog) exitHolder.target).dismiss();
                                            }
                                        } catch (Exception e) {
                                            ErrorLogger.log(e);
                                        }
                                        View inflate = LayoutInflater.from(activity).inflate(R.layout.exit_dialog, null);
                                        // The new dialog replaces the old one in the holder, so
                                        // the no button's handler and later presses act on this
                                        // dialog.
                                        exitHolder.target = new Dialog(activity, R.style.CustomAlertDialog);
                                        ((Dialog) exitHolder.target).setContentView(inflate);
                                        // Exit closes the dialog and leaves the app.
                                        ((TextView) inflate.findViewById(R.id.exit_button)).setOnClickListener(v -> {
                                                ((Dialog) exitHolder.target).dismiss(); activity.finish(); });
                                        ((TextView) inflate.findViewById(R.id.no_button)).setOnClickListener(
                                                new ClickHandler(exitHolder, 27));
                                        ((Dialog) exitHolder.target).setCancelable(false);
                                        ((Dialog) exitHolder.target).setCanceledOnTouchOutside(false);
                                        ((Dialog) exitHolder.target).show();
                                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                                        DisplayMetrics displayMetrics = new DisplayMetrics();
                                        defaultDisplay.getMetrics(displayMetrics);
                                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                        layoutParams.copyFrom(((Dialog) exitHolder.target).getWindow().getAttributes());
                                        // The dialog spans the screen width less 16 dp. For
                                        // example, on a 1080-pixel-wide display where dpToPx
                                        // returns 48, the dialog is 1032 pixels wide.
                                        layoutParams.width = displayMetrics.widthPixels - DocUtils.dpToPx(16, ModuleAppConfig.instance);
                                        ((Dialog) exitHolder.target).getWindow().setAttributes(layoutParams);
                                        return;
                                    } catch (Exception e) {
                                        activity.finish();
                                        ErrorLogger.log(e);
                                        return;
                                    }
                                }
                                activity.stateHelper.handleBackPress();
                                return;
                            }
                            activity.stateHelper.handleBackPress();
                        }
                    } else {
                        MainScreenController.refreshMainList();
                    }
                }
                return;
            }
            case 3: {
                final BatchEditorActivity activity = (BatchEditorActivity) target;
                androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // A single back-stack entry finishes the editor. With more entries, the press is
                // re-dispatched with the activity's callback disabled and selection mode is
                // switched off.
                if (supportFragmentManager.getBackStackEntryCount() == 1) {
                    activity.finish();
                } else {
                    OnBackPressedCallback callback;
                    callback = activity.backCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                    }
                    try {
                        activity.getOnBackPressedDispatcher().onBackPressed();
                    } finally {
                        callback = activity.backCallback;
                        if (callback != null) {
                            callback.setEnabled(true);
                        }
                    }
                    PageWrapper.selectionActive = false;
                }
                // The edit state is reset and resources are released on both paths, including the
                // path that finishes the activity.
                DocScannerUtils2.resetEditState(activity);
                DocScannerUtils2.releaseResources(activity);
                return;
            }
            case 4: {
                CameraViewOCRPagerActivity cameraViewOCRPagerActivity = (CameraViewOCRPagerActivity) target;
                // Back from the OCR pager returns to the camera with RESULT_OK. The ids of pages
                // deleted here travel under DELETED_IMAGES_ID, and the camera's result handler
                // reads that key to drop those pages from its capture mode.
                Intent intent = new Intent(cameraViewOCRPagerActivity.activity, NewCameraXActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DELETED_IMAGES_ID", cameraViewOCRPagerActivity.items);
                intent.putExtras(bundle);
                cameraViewOCRPagerActivity.setResult(android.app.Activity.RESULT_OK, intent);
                cameraViewOCRPagerActivity.finish();
                return;
            }
            case 5: {
                CloudSyncSetting cloudSyncSetting = (CloudSyncSetting) target;
                cloudSyncSetting.goBack();
                return;
            }
            case 6: {
                CompressedPDFActivity activity = (CompressedPDFActivity) target;
                // As in kind 0, an open sub-tool is closed first and the press stops there.
                if (((BMBaseView) activity.actionHandler.optionsSheet.menuView).tools.size() > 1) {
                    ((BMBaseView) activity.actionHandler.optionsSheet.menuView).hideTopTool();
                    return;
                } else {
                    try {
                        // The static cached file is cleared before leaving. A failure here is
                        // logged and does not stop the exit.
                        FileHelper.cachedFile = null;
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    OnBackPressedCallback callback;
                    callback = activity.backPressedCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                    }
                    try {
                        activity.getOnBackPressedDispatcher().onBackPressed();
                    } finally {
                        callback = activity.backPressedCallback;
                        if (callback != null) {
                            callback.setEnabled(true);
                        }
                    }
                    // After the dispatcher has had its turn, the screen is finished through the
                    // helper that returns to the main screen.
                    ExternalIntentHelper.finishAndReturnToMain(activity);
                    return;
                }
            }
            case 7: {
                ExternalIntentImageToPdf externalIntentImageToPdf = (ExternalIntentImageToPdf) target;
                OnBackPressedCallback callback;
                callback = externalIntentImageToPdf.backPressCallback;
                if (callback != null) {
                    callback.setEnabled(false);
                }
                try {
                    externalIntentImageToPdf.getOnBackPressedDispatcher().onBackPressed();
                } finally {
                    callback = externalIntentImageToPdf.backPressCallback;
                    if (callback != null) {
                        callback.setEnabled(true);
                    }
                }
                // finish runs after the re-dispatch whatever the dispatcher did, so the screen
                // closes even if no other handler ended it.
                externalIntentImageToPdf.finish();
                return;
            }
            case 8: {
                ExternalIntentImportImage externalIntentImportImage = (ExternalIntentImportImage) target;
                OnBackPressedCallback callback;
                callback = externalIntentImportImage.backPressCallback;
                if (callback != null) {
                    callback.setEnabled(false);
                }
                try {
                    externalIntentImportImage.getOnBackPressedDispatcher().onBackPressed();
                } finally {
                    callback = externalIntentImportImage.backPressCallback;
                    if (callback != null) {
                        callback.setEnabled(true);
                    }
                }
                // Same sequence as kind 7: re-dispatch with the callback disabled, then finish.
                externalIntentImportImage.finish();
                return;
            }
            case 9: {
                HelpAndFaqActivity helpAndFaqActivity = (HelpAndFaqActivity) target;
                // Any page other than the first jumps straight to page 0 rather than one step
                // back; back leaves only from page 0.
                if (helpAndFaqActivity.viewPager.getCurrentItem() != 0) {
                    helpAndFaqActivity.viewPager.setCurrentItem(0);
                    return;
                } else {
                    OnBackPressedCallback callback;
                    callback = helpAndFaqActivity.backCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                    }
                    try {
                        helpAndFaqActivity.getOnBackPressedDispatcher().onBackPressed();
                    } finally {
                        callback = helpAndFaqActivity.backCallback;
                        if (callback != null) {
                            callback.setEnabled(true);
                        }
                    }
                    return;
                }
            }
            case 10: {
                HelpOrFAQWebViewActivity helpOrFAQWebViewActivity = (HelpOrFAQWebViewActivity) target;
                helpOrFAQWebViewActivity.finish();
                return;
            }
            case 11: {
                ImageActivity imageActivity = (ImageActivity) target;
                imageActivity.goBack();
                return;
            }
            case 12: {
                ImportExportSettings importExportSettings = (ImportExportSettings) target;
                importExportSettings.finish();
                return;
            }
            case 13: {
                LocalBackupSettings localBackupSettings = (LocalBackupSettings) target;
                localBackupSettings.finish();
                return;
            }
            case 14: {
                ManualUploadHistoryActivity manualUploadHistoryActivity = (ManualUploadHistoryActivity) target;
                manualUploadHistoryActivity.handleBackPress();
                return;
            }
            case 15: {
                MoveDocumentsActivity moveDocumentsActivity = (MoveDocumentsActivity) target;
                // Folder id 0 ends the screen. At any other id the parent folder is loaded. If the
                // folder is no longer in the database, the press is consumed with no change.
                if (moveDocumentsActivity.currentFolderId == 0) {
                    moveDocumentsActivity.finish();
                    return;
                } else {
                    BucketItem2 folder = CVDatabaseHandler.getInstance().getBucket(moveDocumentsActivity.currentFolderId);
                    if (folder != null) {
                        moveDocumentsActivity.loadFolder(folder.parentId, false);
                        return;
                    }
                    return;
                }
            }
            case 16: {
                NewBatchEditorActivity newBatchEditorActivity = (NewBatchEditorActivity) target;
                FilterPanel filterPanel = newBatchEditorActivity.filterPanel;
                // An open filter panel is closed first, and a failed page refresh is ignored
                // because the panel is already hidden.
                if (filterPanel.applyFilterLayout.getVisibility() == View.VISIBLE) {
                    // The panel is closed before the refresh, so the panel is hidden whether or
                    // not the refresh succeeds.
                    filterPanel.close();
                    try {
                        newBatchEditorActivity.refreshPager();
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                // Any page with an edit of this session (its working image exists) triggers the
                // unsaved dialog before leaving.
                Iterator iterator = newBatchEditorActivity.batchItems.iterator();
                while (iterator.hasNext()) {
                    if (new java.io.File(((ItemHolder) iterator.next()).getImagePath()).exists()) {
                        newBatchEditorActivity.showLeaveDialog();
                        return;
                    }
                }
                OnBackPressedCallback callback;
                callback = newBatchEditorActivity.backPressCallback;
                if (callback != null) {
                    callback.setEnabled(false);
                }
                // The return inside try still runs the finally block, so the callback is
                // re-enabled before the method returns.
                try {
                    newBatchEditorActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                } finally {
                    callback = newBatchEditorActivity.backPressCallback;
                    if (callback != null) {
                        callback.setEnabled(true);
                    }
                }
            }
            case 17: {
                NewCameraXActivity newCameraXActivity = (NewCameraXActivity) target;
                CameraFeature captureSession = newCameraXActivity.captureMode;
                // With no capture mode, the camera simply finishes.
                if (captureSession == null) {
                    newCameraXActivity.finish();
                    return;
                } else if (!captureSession.capturedItems.isEmpty()) {
                    CameraDialogHelper exitDialog = newCameraXActivity.dialogHelper;
                    NewCameraXActivity dialogActivity = (NewCameraXActivity) exitDialog.activity;
                    if (dialogActivity.isBusy()) {
                        ToastHelper.showToast(ModuleAppConfig.instance, R.string.please_wait_processing, dialogActivity, 0);
                        return;
                    }
                    View inflate = LayoutInflater.from(dialogActivity).inflate(R.layout.inflate_camerax_exit_custom_view, null);
                    IconicsImageView iconicsImageView = (IconicsImageView) inflate.findViewById(R.id.close_img);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(dialogActivity);
                    builder.customView(inflate, false);
                    builder.cancelable(false);
                    builder.canceledOnTouchOutside(false);
                    builder.positiveText(ModuleAppConfig.instance.getString(R.string.save_and_close));
                    builder.onPositive(new ExitDialogAction(exitDialog, 0));
                    builder.neutralText(ModuleAppConfig.instance.getString(R.string.delete_and_exit));
                    builder.onNeutral(new ExitDialogAction(exitDialog, 1));
                    // show returns the dialog, and the close icon's handler needs that reference.
                    Dialog dialog = builder.show();
                    dialog.setOnDismissListener(new DismissListener(0));

                    iconicsImageView.setOnClickListener(new ClickHandler(dialog, 10));
                    return;
                } else {
                    CameraFeature emptySession = newCameraXActivity.captureMode;
                    // An empty session that created its own folder removes that document if it is
                    // still empty. A failure is shown as a toast carrying the text ErrorLogger.log
                    // returns, and the camera still finishes.
                    if (emptySession.createdNewFolder) {
                        FolderListItem folderListItem = emptySession.folder;
                        if (folderListItem != null) {
                            try {
                                AppUtils3.deleteDocumentIfEmpty(folderListItem.documentId);
                            } catch (Exception e) {
                                Toast.makeText(newCameraXActivity, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    newCameraXActivity.finish();
                    return;
                }
            }
            case 18: {
                NewGalleryActivity newGalleryActivity = (NewGalleryActivity) target;
                newGalleryActivity.confirmExit();
                return;
            }
            case 19: {
                final NotesOnDocumentActivity notesOnDocumentActivity = (NotesOnDocumentActivity) target;
                android.webkit.ValueCallback valueCallback;
                // The press is consumed here. What happens next depends on the page HTML, which
                // reaches JsValueCallback kind 1 asynchronously once the script has run.
                valueCallback = new JsValueCallback(notesOnDocumentActivity, 1);

                notesOnDocumentActivity.editor.evaluateJavascript("(function(){return RE.getHtml();})();", valueCallback);
                return;
            }
            case 20: {
                OCRSetting oCRSetting = (OCRSetting) target;
                oCRSetting.finish();
                return;
            }
            case 21: {
                PESEditActivity pESEditActivity = (PESEditActivity) target;
                // The last element of the menu stack is the screen on top, and the stack must hold
                // at least one screen. At the root screen back posts an exit event; otherwise it
                // posts a close event for the top screen.
                if (pESEditActivity.menuStateController.stack.get(pESEditActivity.menuStateController.stack.size() - 1) == pESEditActivity.menuStateController.rootScreen) {
                    pESEditActivity.getEventBus().post(new ExitEditorEvent());
                    return;
                } else {
                    pESEditActivity.menuStateController.stack.get(pESEditActivity.menuStateController.stack.size() - 1).getClass();
                    pESEditActivity.getEventBus().post(new CloseEvent());
                    return;
                }
            }
            case 22: {
                final ProductTourActivity productTourActivity = (ProductTourActivity) target;
                ViewPager2 viewPager = productTourActivity.viewPager;
                // From page 1 or later, back steps one page, e.g. from page 3 to page 2. On the
                // first page, or with no pager, the press is re-dispatched.
                if (viewPager != null && viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    return;
                } else {
                    OnBackPressedCallback callback;
                    callback = productTourActivity.backCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                    }
                    try {
                        productTourActivity.getOnBackPressedDispatcher().onBackPressed();
                    } finally {
                        callback = productTourActivity.backCallback;
                        if (callback != null) {
                            callback.setEnabled(true);
                        }
                    }
                    return;
                }
            }
            case 23: {
                SettingsNativeActivity settingsNativeActivity = (SettingsNativeActivity) target;
                settingsNativeActivity.finish();
                return;
            }
            case 24: {
                SignatureActivity signatureActivity = (SignatureActivity) target;
                // An open selection action mode is closed before the screen may close.
                if (signatureActivity.actionModeHandle != null) {
                    signatureActivity.resetActionMode();
                    return;
                } else {
                    OnBackPressedCallback callback;
                    callback = signatureActivity.backPressCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                    }
                    try {
                        signatureActivity.getOnBackPressedDispatcher().onBackPressed();
                    } finally {
                        callback = signatureActivity.backPressCallback;
                        if (callback != null) {
                            callback.setEnabled(true);
                        }
                    }
                    return;
                }
            }
            case 25: {
                ThemePreviewActivity themePreviewActivity = (ThemePreviewActivity) target;
                themePreviewActivity.onExitRequested();
                return;
            }
            case 26: {
                WEditorActivity wEditorActivity = (WEditorActivity) target;
                WebView webView;
                webView = wEditorActivity.getWebView();
                // The editor script decides first: ea.backPress() runs in the WebView and its
                // result reaches EditorBackAction kind 1 through JsValueCallback kind 2. This
                // press is consumed immediately.
                EditorBackAction backAction = new EditorBackAction(wEditorActivity, 1);
                android.webkit.ValueCallback valueCallback;
                valueCallback = new JsValueCallback(backAction, 2);

                webView.evaluateJavascript("ea.backPress();", valueCallback);
                return;
            }
            default:
                // Every kind without its own case arrives here. An expanded search view is
                // collapsed first; back is re-dispatched only when search is missing or already
                // iconified.
                YoutubeVideoListActivity youtubeVideoListActivity = (YoutubeVideoListActivity) target;
                SearchView searchView = youtubeVideoListActivity.searchView;
                if (searchView == null || searchView.isIconified()) {
                    OnBackPressedCallback callback;
                    callback = youtubeVideoListActivity.backPressedCallback;
                    if (callback != null) {
                        callback.setEnabled(false);
                    }
                    try {
                        youtubeVideoListActivity.getOnBackPressedDispatcher().onBackPressed();
                    } finally {
                        callback = youtubeVideoListActivity.backPressedCallback;
                        if (callback != null) {
                            callback.setEnabled(true);
                        }
                    }
                    return;
                }
                youtubeVideoListActivity.searchView.onActionViewCollapsed();
                return;
        }
    }

    @Override
    public void handleOnBackProgressed(BackEventCompat event) {
        // Kind 2 also ignores back-progress events.
        switch (kind) {
            case 2:
                return;
            default:
                super.handleOnBackProgressed(event);
                return;
        }
    }

    @Override
    public void handleOnBackStarted(BackEventCompat event) {
        // Kind 2 also ignores back-start events, so none of its predictive-back animation hooks
        // run.
        switch (kind) {
            case 2:
                return;
            default:
                super.handleOnBackStarted(event);
        }
    }

    private void noopBackCleanup() {
    }

    private void onBackProgressPrivate(BackEventCompat event) {
    }

    private void onBackStartPrivate(BackEventCompat event) {
    }

    public BackPressHandler(AppCompatActivity activity, int _kind) {
        // Passing true makes the callback enabled as soon as it is added to a dispatcher.
        super(true);
        kind = _kind;
        target = activity;
    }
}
