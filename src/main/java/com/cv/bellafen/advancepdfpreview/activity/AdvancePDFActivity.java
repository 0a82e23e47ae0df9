/*
 * Shows PDFs in a selectable viewer and keeps a list of open documents. The list is filled from
 * tool-list extras, from share or view intents, or from saved state, and picker and folder results
 * add to it. onCreate builds one DocumentSet and hands it to a CollectorFactory, a
 * SelectionManager and an AdvancePdfUiHelper, so all three read and change the same list, position
 * and operation. Each openViewer call raises a generation counter and gives that number to its
 * load, error and timeout callbacks; handleOpenError drops any call whose generation is no longer
 * current. onActivityResult sorts picker results by request code into background tasks whose
 * results continue on the UI thread. EventBus listening runs from onStart to onStop for close and
 * refresh messages.
 */
package com.cv.bellafen.advancepdfpreview.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.docscanner.activity.HelpAndFaqActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PDocSelection;
import com.github.barteksc.pdfviewer.SelectablePDFView;
import com.github.barteksc.pdfviewer.source.FileSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AppUtils3;
import unnamed.FolderSaveHelper;
import unnamed.PdfExportUtils;
import unnamed.ToastHelper;
import unnamed.UriLoadTask;
import unnamed.DocScannerUtils;
import unnamed.FolderSelectionListener;
import unnamed.PdfToolList;
import unnamed.PdfToolListener;
import unnamed.ActionHandler;
import unnamed.ResultCallback2;
import unnamed.FolderListItem;
import unnamed.ProgressDialogHelper;
import unnamed.AdvancePdfTask;
import unnamed.ImageCropDialog;
import unnamed.UiDelegate;
import unnamed.ScrollHandle;
import unnamed.WorkTask;
import unnamed.CropCallback;
import unnamed.ViewStateCallback;
import unnamed.PdfViewerButtonClickListener;
import unnamed.ActivityCallback;
import unnamed.DocScannerUtils2;
import unnamed.FileOpenDialog;
import unnamed.CollectorFactory;
import unnamed.AdvancePdfActionListener;
import unnamed.ErrorLogger;
import unnamed.CompressionSettings;
import unnamed.AdvancePdfViewClickListener;
import unnamed.PdfSaveToFolderTask;
import unnamed.PreviewLoader;
import unnamed.FileHelper;
import unnamed.BottomMenuHost;
import unnamed.DispatchRunnable3;
import unnamed.ScrollAdapter;
import unnamed.PickedImagesListener;
import unnamed.LoadCompleteCallback;
import unnamed.ApiCompat;
import unnamed.PageBounds;
import unnamed.CropResultListener;
import unnamed.PdfDocument3;
import unnamed.Item;
import unnamed.BackPressHandler;
import unnamed.ActionCallbackAdapter;
import unnamed.ServiceLocator;
import unnamed.InputValidator;
import unnamed.WatermarkMenuHelper;
import unnamed.ActivityUtils;
import unnamed.DocumentSet;
import unnamed.SelectionManager;
import unnamed.AdvancePdfWatermarkEditor;
import unnamed.LinkData;
import unnamed.DocUtils;
import unnamed.EnumOptionItem;
import unnamed.MultiTextWatcher;
import unnamed.DocumentMeta;
import unnamed.AdvancePdfUiHelper;
import unnamed.BucketItem2;
import unnamed.TaskResult;

/**
 * Gets folder and bucket picks through FolderSelectionListener and crop results through
 * CropCallback, and passes them on to the SelectionManager or to the listener kept in
 * pendingCallback.
 */
public class AdvancePDFActivity extends ExternalIntentHelper
        implements FolderSelectionListener, CropCallback {
  /**
   * Bound to the main looper, so the open timeout runs on the UI thread; cancelTimeout removes the
   * task from this same handler.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Set from the layout in onCreate; every viewer method expects it to be non-null after that.
   */
  public SelectablePDFView pdfView;
  /**
   * Holds this activity, the DocumentSet and the UI helper; reloadPdfDocument goes through it.
   */
  public CollectorFactory pdfViewController;
  public AdvancePdfUiHelper pdfViewComponents;
  /**
   * Kept by launchFilePicker so the picked-file flow can report back to the caller that started
   * it.
   */
  public AdvancePdfActionListener openCallback;

  /**
   * The local copies FileOpenDialog hands over (its Items), as the Files the open-document list
   * (DocumentSet.addDocuments) and the picked-file actions take.
   */
  public static ArrayList toPageList(ArrayList items) {
    ArrayList<File> files = new ArrayList<>();
    for (Object item : items) {
      // Each element is cast to Item, so an element of any other type throws ClassCastException.
      files.add(((Item) item).file);
    }
    return files;
  }
  /**
   * Starts at -1.0; getAvailablePDFLogData writes out whatever value it holds.
   */
  public double availableStorageMB = -1.0;
  /**
   * Set to this in onCreate; pickers, dialogs and toasts use it as their context, so those calls
   * need onCreate to have run first.
   */
  public AdvancePDFActivity instance;
  /**
   * The one list of open documents and the current position that all the helpers share.
   */
  public DocumentSet pdfListHolder;
  /**
   * Opens folders and buckets for this screen; onCreate sets its host to this activity, and
   * callers cast that host back to AdvancePDFActivity.
   */
  public SelectionManager openActionHandler;
  public BackPressHandler backPressCallback;

  @NonNull
  public static ArrayList<File> toFileList(ArrayList<Item> attachmentItemData) {
    final ArrayList<File> filePathList = new ArrayList<>();
    if (!attachmentItemData.isEmpty()) {
      for (Item itemData : attachmentItemData) {
        filePathList.add(itemData.file);
      }
    }
    return filePathList;
  }

  /**
   * Built near the end of onCreate; onActivityResult hands it successful folder requests before
   * looking at any other request code.
   */
  public FolderSaveHelper resultRouter;

  /**
   * Runs in onCreate and again on every configuration change, so the app bar, preview container,
   * bottom menu and toolbar spacer follow the current system-bar insets.
   */
  public final void applyInsets() {
    applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
    applySystemBarInsetPadding(
        findViewById(R.id.advance_pdf_preview_container), true, false, true, false);
    applySystemBarInsetMargin(findViewById(R.id.bottom_menu_view), true, false, true, true);
    applySystemBarInsetMargin(
        findViewById(R.id.base_toolbar_height_view), true, false, true, true);
  }

  /**
   * Starts the controller's async run with false as the first argument and this flag as the
   * second.
   */
  public final void reloadPdfDocument(final boolean pageToUpdate) {
    pdfViewController.runAsync(false, pageToUpdate, null);
  }

  /**
   * Raised by every openViewer call and by onDestroy; a callback whose generation no longer
   * matches is ignored by handleOpenError.
   */
  public int generation = DEFAULT_VALUE;
  public static final int DEFAULT_VALUE = 0;
  /**
   * 60000 ms, so a viewer open gets one minute before its timeout task runs.
   */
  private static final long TIMEOUT_DURATION_MS = 60000L;
  /**
   * The pending timeout task for the latest open, or null when none is posted.
   */
  @Nullable public DispatchRunnable3 timeoutTask;

  public final void cancelTimeout() {
    // Removing the task before clearing the field makes repeated calls harmless; with no task
    // pending the method only sets the field to null.
    if (timeoutTask != null) mainHandler.removeCallbacks(timeoutTask);
    timeoutTask = null;
  }

  /**
   * Builds a debug JSON. Any exception gives an empty object, so callers always get a JSONObject
   * back.
   */
  public final JSONObject getAvailablePDFLogData() {
    try {
      JSONObject pdfForDebug = new JSONObject();
      PdfDocument3 currentDocument = pdfListHolder.getCurrentDocument();
      // Despite its key, this entry holds the current file's length in bytes, for example 2048, or
      // the string "null" when no document is open.
      pdfForDebug.put(
          "PDFToolPath",
          currentDocument == null ? "null" : currentDocument.getCurrentFile().length());
      pdfForDebug.put("PDFToolavailableStorageMB", availableStorageMB);
      if (pdfViewComponents != null) {
        // The count summary is added only once the UI helper exists, which means after onCreate
        // has assigned it.
        pdfForDebug.put("pdf_data", pdfViewComponents.buildCountSummary(false));
      }
      JSONObject pdfLogForDebug = new JSONObject();
      pdfLogForDebug.put("PDFToolActivity ", pdfForDebug);
      return pdfLogForDebug;
    } catch (Exception e) {
      return new JSONObject();
    }
  }

  public final void launchFilePicker(
      AdvancePdfActionListener callback, boolean allowMultiple, BSMenu menu) {
    // Stored before the picker opens, so the result flow can find the caller when onActivityResult
    // runs.
    this.openCallback = callback;
    // A null menu is treated as OPEN_PDF, which leads to the PDF branch at the end.
    String action = menu == null ? BSMenu.OPEN_PDF.name() : menu.name();
    // Uses instance, which onCreate sets, so calling this before onCreate throws a
    // NullPointerException.
    ComponentActivity activity = this.instance;
    // The four office-conversion menus each ask for exactly one file of their MIME type under
    // request code 80, whatever allowMultiple says; for example DOC_TO_PDF asks for
    // application/msword.
    if (TextUtils.equals(action, BSMenu.DOCX_TO_PDF.name())) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
      activity.startActivityForResult(intent, 80);
      return;
    } else if (TextUtils.equals(action, BSMenu.DOC_TO_PDF.name())) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("application/msword");
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
      activity.startActivityForResult(intent, 80);
      return;
    } else if (TextUtils.equals(action, BSMenu.PPTX_TO_PDF.name())) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("application/vnd.openxmlformats-officedocument.presentationml.presentation");
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
      activity.startActivityForResult(intent, 80);
      return;
    } else if (TextUtils.equals(action, BSMenu.XLSX_TO_PDF.name())) {
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
      activity.startActivityForResult(intent, 80);
      return;
    }

    // Every other menu asks for PDFs under request code 79, and multiple selection follows
    // allowMultiple; case 79 in onActivityResult handles the result.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("application/pdf");
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
    activity.startActivityForResult(intent, 79);
  }

  /** True while the shown document is locked by the user (unlocked, it takes changes). */
  public final boolean isCurrentDocumentLocked() {
    // Gives false when the set, the current document or its folder item is missing.
    PdfDocument3 doc = pdfListHolder == null ? null : pdfListHolder.getCurrentDocument();
    return doc != null && doc.document != null && doc.document.locked;
  }

  public final void openViewer() {
    // Raised before anything else, so callbacks from any earlier open are stale from this point,
    // even when this call returns early.
    final int requestGeneration = ++generation;
    // The old timeout is removed before a new one may be posted; at most one is pending at a time.
    cancelTimeout();
    try {
      // Stops here on a destroyed activity, before any view changes.
      if (ActivityUtils.isActivityDestroyed(this)) return;
      pdfViewComponents.showLoading();
      PdfDocument3 currentDoc = pdfListHolder.getCurrentDocument();
      File editedFile = currentDoc == null ? null : currentDoc.editedFile;
      // A non-empty edited file is enough to show the document
      if (currentDoc == null
          || !(editedFile != null && editedFile.exists() && editedFile.length() > 0L
              || currentDoc.hasContent())) {
        // Nothing to show: the bar is hidden, the viewer is hidden, and the action button turns
        // into an Open PDF button (listener mode 1). No timeout is posted on this path.
        pdfViewComponents.isLoading = false;
        pdfViewComponents.hideLoadingBar();
        pdfView.setVisibility(View.GONE);
        pdfViewComponents.actionButton.setText(R.string.open_pdf);
        pdfViewComponents.actionButton.setOnClickListener(new AdvancePdfViewClickListener(this, 1));
        pdfViewComponents.actionButton.setVisibility(View.VISIBLE);
        return;
      }
      // getCurrentFile picks the file that is loaded and logged; the Log line reads its length in
      // bytes.
      File pdfFile = currentDoc.getCurrentFile();
      Log.d("PdfOpen", "viewer_start generation=" + requestGeneration + " bytes=" + pdfFile.length());
      // The timeout carries this open's generation and fires after TIMEOUT_DURATION_MS unless
      // cancelTimeout removes it first.
      timeoutTask = new DispatchRunnable3(this, requestGeneration, 0);
      mainHandler.postDelayed(timeoutTask, TIMEOUT_DURATION_MS);
      pdfViewComponents.actionButton.setVisibility(View.GONE);
      pdfView.setVisibility(View.VISIBLE);
      // The old document is released before a new source loads into the same view.
      pdfView.recycle();
      if (pdfView != null) {
        // Saved view state brings back zoom and offsets, for example zoom 2.0 at x -300, y -1200;
        // with no state the view resets to zoom 1.0 at the origin.
        PreviewLoader pageInfo = currentDoc.pageInfo;
        if (pageInfo == null) {
          pdfView.zoomTo(1.0f);
          pdfView.setCurrentXOffset(0f);
          pdfView.setCurrentYOffset(0f);
        } else {
          pdfView.zoomTo(pageInfo.zoom);
          pdfView.setCurrentXOffset(pageInfo.xOffset);
          pdfView.setCurrentYOffset(currentDoc.pageInfo.yOffset);
        }
      }
      pdfView.refreshing = true;
      // The view's own state saving is turned off, because the position lives in the document's
      // pageInfo and in the saved document list.
      pdfView.setSaveEnabled(false);
      // Zoom stops at 6x.
      pdfView.setMaxZoom(6f);
      FileSource source = new FileSource(pdfFile);
      PDFView.Configurator loader = pdfView.fromSource(source);
      loader.nightMode(true);
      loader.spacing(16);
      // Opens on the saved page, or on the first page (index 0) when there is no saved state.
      loader.defaultPage(currentDoc.pageInfo == null ? 0 : currentDoc.pageInfo.page);
      loader.scrollHandle(new ScrollHandle(this.instance));
      loader.linkHandler(new com.github.barteksc.pdfviewer.link.DefaultLinkHandler(pdfView));
      // One ScrollAdapter class serves both load and page-change callbacks, each bound to this
      // generation and this document.
      loader.onLoad(new ScrollAdapter(this, requestGeneration, currentDoc));
      // Error, page-error and render callbacks all get a PageBounds tied to the same generation.
      loader.onError(new PageBounds(this, requestGeneration));
      loader.onPageError(new PageBounds(this, requestGeneration));
      loader.onRender(new PageBounds(this, requestGeneration));
      loader.onPageChange(new ScrollAdapter(this, requestGeneration, currentDoc));
      loader.load();
      // The header is updated right after loading starts, before the load callbacks have run.
      pdfViewComponents.updateHeader(currentDoc);
    } catch (Throwable e) {
      // Any failure while setting up the open goes to the retry state under this call's
      // generation.
      handleOpenError(requestGeneration, e);
    }
  }

  public final void handleOpenError(int requestGeneration, @Nullable Throwable throwable) {
    // Stale generations and destroyed activities leave the screen alone, so a late callback from
    // an older open cannot replace the current view with Retry.
    if (requestGeneration != generation || ActivityUtils.isActivityDestroyed(this)) return;
    cancelTimeout();
    pdfViewComponents.isLoading = false;
    pdfViewComponents.hideLoadingBar();
    pdfViewComponents.actionButton.setText(R.string.retry);
    // Listener mode 0 on the same button that openViewer sets to Open PDF, so the button's action
    // changes with the state.
    pdfViewComponents.actionButton.setOnClickListener(new AdvancePdfViewClickListener(this, 0));
    pdfViewComponents.actionButton.setVisibility(View.VISIBLE);
    Log.w("PdfOpen", "viewer_incomplete generation=" + requestGeneration, throwable);
    if (throwable != null) ErrorLogger.log(throwable);
    // A null throwable is reported as slowness and is not sent to ErrorLogger; a non-null one is
    // logged and reported as a failed open.
    Toast.makeText(
            this,
            throwable == null ? R.string.pdf_viewer_taking_long : R.string.pdf_viewer_open_failed,
            Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public final void applyCrop(Bitmap resultBitmap, String fileName, Rect options,
                           int requestCode, boolean isSuccess) {
    // The crop listener lives on pendingCallback; when none is set, the result is dropped.
    final CropResultListener callback = (CropResultListener) pendingCallback.resultListener;
    if (callback != null) {
      callback.onCropResult(resultBitmap, fileName, options, requestCode, isSuccess);
    }
  }

  @Override
  public final void onCancel() {}

  @Override
  public final void onBucketSelected(
      long folderId, boolean includeFiles, boolean useRecursive, boolean appendToList) {
    // The recursive path shows loading, saves the bucket in the background, and finishes on the UI
    // thread through LoadCompleteCallback.
    if (useRecursive) {
      SelectionManager manager = this.openActionHandler;
      ((AdvancePDFActivity) manager.host).pdfViewComponents.showLoading();
      PdfSaveToFolderTask exportTask = new PdfSaveToFolderTask(manager, includeFiles, folderId);
      TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, exportTask)
              .continueWith(
                      new LoadCompleteCallback(manager, folderId),
                      TaskResult.UI_THREAD_EXECUTOR);
      return;
    }
    // The non-recursive path looks up the bucket in the database and opens it right away, with no
    // folder item.
    CVDatabaseHandler dbHelper = CVDatabaseHandler.getInstance();

    BucketItem2 selectedBucket = dbHelper.getBucket(folderId);
    openActionHandler.openSelected(null, includeFiles, selectedBucket, appendToList);
  }

  @Override
  public final void onFolderSelected(
      final FolderListItem folder,
      boolean includeChildren,
      boolean mergeDocuments,
      boolean appendMode) {
    // A null folder is ignored; items that are not file documents open directly.
    if (folder == null) return;
    if (folder.getCategory() != DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY) {
      openActionHandler.openSelected(folder, includeChildren, null, appendMode);
      return;
    }
    // A file document that is not a PDF is ignored without any message.
    if (folder.subType != DocumentSubTypeEnum.PDF) {
      return;
    }
    SelectionManager pdfDocumentController = this.openActionHandler;
    if (!mergeDocuments) {
      pdfDocumentController.openSelected(folder, includeChildren, null, appendMode);
      return;
    }
    // Merging puts the picked file in front of the open documents.
    AdvancePDFActivity host = (AdvancePDFActivity) pdfDocumentController.host;
    // Load selected file
    File selectedFile = folder.buildFile(host, null);

    // Load current document for merge
    DocumentSet pdfDocModels = (DocumentSet) pdfDocumentController.documents;

    // Merging needs at least one open document and a file that could be built; otherwise a toast
    // asks the user to open a PDF.
    if (((ArrayList) pdfDocModels.sink).isEmpty() || selectedFile == null) {
      ToastHelper.showToast(
          ModuleAppConfig.instance, R.string.open_pdf_msg, host, Toast.LENGTH_SHORT);
      return;
    }

    ArrayList<File> filesToMerge = new ArrayList<>();
    filesToMerge.add(selectedFile);

    // Collect all files to be merged
    if (includeChildren) {
      for (PdfDocument3 doc : (ArrayList<PdfDocument3>) pdfDocModels.sink) {
        if (doc.hasContent()) filesToMerge.add(doc.getCurrentFile());
      }
    } else {
      PdfDocument3 currentDoc = pdfDocModels.getCurrentDocument();
      // With no current document this returns before loading is shown, so nothing needs undoing.
      if (currentDoc == null) return;
      filesToMerge.add(currentDoc.getCurrentFile());
    }

    // Merge the collected files in the background
    host.pdfViewComponents.showLoading();
    // The merged result goes to the picked file's path, and ActionHandler mode 3 finishes the work
    // for this folder.
    DocScannerUtils.exportFilesInBackground(
        (AdvancePDFActivity) pdfDocumentController.host,
        filesToMerge,
        "",
        selectedFile,
        false,
        new ActionHandler(3, pdfDocumentController, folder));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Folder requests go to resultRouter only when successful; a failed one falls to the next
    // check and is dropped.
    if (FolderSaveHelper.isFolderRequest(requestCode) && resultCode == RESULT_OK) {
      resultRouter.handleResult(requestCode, data);
      return;
    }

    if (resultCode != RESULT_OK) return;
    // Any successful result closes an open search first, whichever request it answers.
    if (pdfView.isSearching()
        || pdfViewComponents.searchContainer.getVisibility() == View.VISIBLE) {
      pdfViewComponents.closeSearch();
    }

    switch (requestCode) {
      case 5:
        {
          // The pick listener is cleared after it runs, so it fires at most once; when no listener
          // is set, the result is dropped.
          ImageCropDialog pendingCrop = pendingCallback;
          PickedImagesListener listener =
              (PickedImagesListener) pendingCrop.listener;
          if (listener != null) {
            ArrayList<Uri> uris =
                ApiCompat.getSelectionUris(data);
            if (uris != null)
              listener.onResultList(uris);
            pendingCrop.listener = null;
          }
          return;
        }
      case 101100110:
        {
          if (data == null) return;
          final ArrayList<Uri> selectedUris =
              ApiCompat.getSelectionUris(data);
          // An empty or null selection breaks out with no message; otherwise WorkTask mode 0 runs
          // in the background and ViewStateCallback mode 0 finishes on the UI thread.
          if (selectedUris != null && !selectedUris.isEmpty()) {
            AdvancePdfUiHelper component =
                pdfViewComponents;
            component.showLoading();
            WorkTask workTask = new WorkTask(0, component, selectedUris);
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, workTask)
                .continueWith(
                    new ViewStateCallback(component, 0),
                    TaskResult.UI_THREAD_EXECUTOR);
            return;
          }
          break;
        }
      case 79:
        {
          // PDFs from launchFilePicker; the HashSet removes duplicate URIs, and null data leaves
          // the set empty, which shows the toast.
          HashSet<Uri> uris = new HashSet<>();
          if (data != null) uris = new HashSet<>(FileHelper.getResultUris(data));
          if (!uris.isEmpty()) {
            // URI permissions are granted before the dialog copies the files.
            ActivityUtils.grantSetPermissions(uris);
            FileOpenDialog clipDataAlertDialog =
                new FileOpenDialog(
                    instance, uris, new UiDelegate(this, 8));
            // Multi-select is turned on, so the dialog can take every picked URI; UiDelegate mode
            // 8 gets the result.
            clipDataAlertDialog.multiSelect = true;
            clipDataAlertDialog.start();
            return;
          } else {
            ToastHelper.showToast(
                ModuleAppConfig.instance,
                R.string.unable_to_find_pdf_file,
                instance, Toast.LENGTH_SHORT);
            return;
          }
        }
      case 1:
        {
          if (data == null) return;
          final ArrayList<Uri> uris =
              ApiCompat.getSelectionUris(data);
          // The picked images go to the batch editor as a non-camera batch, named with this class
          // as the creator.
          BatchEditorData batchEditorData = new BatchEditorData();
          batchEditorData.mUris = uris;
          batchEditorData.isCamera = false;
          batchEditorData.objCreatorName =
              AdvancePDFActivity.class.getSimpleName();
          ServiceLocator.processBatchEditorData(
              instance, batchEditorData, new ActivityCallback(this));
          break;
        }
      case 86:
        {
          if (data != null) {
            final ArrayList<Uri> uris =
                FileHelper.getResultUris(data);
            // Works under a progress dialog with WorkTask mode 29; ResultCallback2 mode 13 closes
            // it on the UI thread. An empty list shows file_not_found instead.
            if (!uris.isEmpty()) {
              ActivityCallback callback = new ActivityCallback(this);
              ProgressDialogHelper progressDialog =
                  new ProgressDialogHelper(this);
              progressDialog.show();
              WorkTask workTask =
                  new WorkTask(uris, this, 29);
              TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, workTask)
                  .continueWith(
                      new ResultCallback2(progressDialog, this, callback, 13),
                      TaskResult.UI_THREAD_EXECUTOR);
              return;
            } else {
              ToastHelper.showToast(
                  ModuleAppConfig.instance, R.string.file_not_found, instance,
                  Toast.LENGTH_SHORT);
              return;
            }
          }
          break;
        }
      // Office documents from launchFilePicker, loaded by UriLoadTask under a progress dialog;
      // ResultCallback2 mode 5 ends it. Unlike 86, an empty URI list is not checked here.
      case 80:
        if (data != null) {
          ArrayList<Uri> uris =
              FileHelper.getResultUris(data);
          AdvancePDFActivity activity = instance;
          ActivityCallback callback = new ActivityCallback(this);
          ProgressDialogHelper progressDialog = new ProgressDialogHelper(activity);
          progressDialog.show();
          UriLoadTask loadTask = new UriLoadTask(uris, activity);
          TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, loadTask)
              .continueWith(
                  new ResultCallback2(progressDialog, activity, callback, 5),
                  TaskResult.UI_THREAD_EXECUTOR);
          return;
        }
        break;
    }
  }

  @Override
  public final void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Insets are applied again after the new configuration, and an active search runs again with
    // the text still in the search box.
    applyInsets();
    if (pdfView.isSearching()) {
      pdfView.search(
          pdfViewComponents.searchInput.getText().toString());
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advance_p_d_f_options);

    // The guard adds the back-press callback once, even if this path runs again with the field
    // already set.
    if (backPressCallback == null) {
      backPressCallback =
          new BackPressHandler(this, 0);
      getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }
    applyInsets();
    instance = this;
    pdfView = findViewById(R.id.pdfView);
    // Selection must be set up before the selection paint view is attached further down.
    pdfView.setupSelection();

    // Starts empty at position 0 with this activity as source; documentSet.openPdf later reads the
    // source back as the activity.
    DocumentSet pdfDataHolder = new DocumentSet(6);
    pdfDataHolder.sink = new ArrayList<>();
    pdfDataHolder.position = 0;
    pdfDataHolder.source = this;
    pdfListHolder = pdfDataHolder;

    // Tool-list documents come from database ids, and existing files come from fileList. A
    // document is added only when hasContent is true, so missing or empty files are skipped.
    PdfToolList pdfToolList = getIntent().getParcelableExtra("PDF_TOOL_LIST_DATA");
    if (pdfToolList != null) {
      if (pdfToolList.documentIds != null && !pdfToolList.documentIds.isEmpty()) {
        for (Long documentId : pdfToolList.documentIds) {
          FolderListItem document =
              CVDatabaseHandler.getInstance().getFolder(documentId);
          PdfDocument3 model = new PdfDocument3();
          model.items = new ArrayList<>();
          model.stamps = new LinkData();
          model.settings = new CompressionSettings();
          model.filters = new DocumentMeta();
          model.tempFiles = new HashSet<>();
          model.locked = false;
          model.pages = new ArrayList<>();
          model.extraFiles = new ArrayList<>();
          model.document = document;
          // The folder item from the database is used without a null check, so an unknown id
          // throws here.
          model.originalFile =
              document.buildFile(ModuleAppConfig.instance, null);
          if (model.hasContent()) ((ArrayList) pdfDataHolder.sink).add(model);
        }
      }
      if (pdfToolList.fileList != null && !pdfToolList.fileList.isEmpty()) {
        for (File file : pdfToolList.fileList) {
          if (file.exists()) {
            PdfDocument3 model = new PdfDocument3(file);
            if (model.hasContent()) ((ArrayList) pdfDataHolder.sink).add(model);
          }
        }
      }
      if (pdfToolList.operation != null) pdfDataHolder.owner = pdfToolList.operation;
    }

    // Only a fresh create drops edited state and wipes the PDF_TEMP_EDITED folder, so a new screen
    // starts from the original files while a restored one keeps its edited copies.
    if (savedInstanceState == null) {
      for (PdfDocument3 model : (ArrayList<PdfDocument3>) pdfDataHolder.sink) {
        model.setEdited(null);
        model.deleteEditedFile();
      }
      String tempPath = PdfExportUtils.getPdfTempDir("PDF_TEMP_EDITED").getPath();
      AppUtils3.deleteRecursively(new File(tempPath));
    }

    CollectorFactory controller = new CollectorFactory();
    controller.primary = this;
    controller.secondary = pdfDataHolder;
    controller.tertiary = pdfViewComponents;
    pdfViewController = controller;

    // Uses OPEN_PDF until another menu is chosen, and shares the same document set as the
    // controller.
    SelectionManager selectionManager = new SelectionManager(13, false);
    selectionManager.selectedMenu = BSMenu.OPEN_PDF;
    selectionManager.host = this;
    selectionManager.documents = pdfDataHolder;
    openActionHandler = selectionManager;

    AdvancePdfUiHelper uiHelper = new AdvancePdfUiHelper();
    uiHelper.keyboardHelper = new InputValidator();
    // No list entry is selected at the start, and loading is off.
    uiHelper.selectedIndex = -1;
    uiHelper.isLoading = false;
    uiHelper.activity = this;
    uiHelper.selectionManager = selectionManager;
    uiHelper.documents = pdfListHolder;
    uiHelper.dialogState = pdfViewController;
    TextView sizeText = findViewById(R.id.size_txt);
    uiHelper.recyclerView = findViewById(R.id.multiple_pdf_list_view);
    uiHelper.emptyView = findViewById(R.id.multi_doc_divider_view);
    uiHelper.searchContainer = findViewById(R.id.search_layout);
    uiHelper.closeSearchButton = findViewById(R.id.close_search);
    uiHelper.searchInput = findViewById(R.id.search_ed_text);
    uiHelper.searchUpButton = findViewById(R.id.up_search);
    uiHelper.searchDownButton = findViewById(R.id.down_search);
    // The same PDocSelection view is stored on the helper and set as the viewer's selection paint
    // view.
    PDocSelection selection = uiHelper.pdfView = findViewById(R.id.pdf_selection);
    uiHelper.actionButton = findViewById(R.id.pdf_open_button);
    uiHelper.searchBar = findViewById(R.id.pdf_loader);
    uiHelper.searchBar.setOnClickListener(new AdvancePdfViewClickListener(this, 2));
    pdfView.setSelectionPaintView(selection);
    Toolbar toolbar = findViewById(R.id.pdf_toolbar);
    uiHelper.toolbar = toolbar;
    uiHelper.appBar = findViewById(R.id.app_bar_layout);
    toolbar.setTitle(R.string.pdf_viewer);
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
    getWindow().getStatusBarColor();
    // The bottom menu host is stored as the helper's sizeLabel; the options menu is set up on it
    // further down.
    BottomMenuHost bottomMenu = uiHelper.sizeLabel = new BottomMenuHost(this);
    AdvancePdfWatermarkEditor viewHelper = new AdvancePdfWatermarkEditor(pdfListHolder, this);
    uiHelper.documentOptions = new WatermarkMenuHelper(this, bottomMenu, viewHelper);
    pdfViewComponents = uiHelper;
    // Helper task 7 runs on its own new thread, not on the main looper.
    new Thread(new AdvancePdfTask(uiHelper, 7)).start();

    // On a fresh create pdfViewComponents was still null when the controller took it above,
    // because the UI helper is only assigned just before. This line gives the controller the real
    // helper.
    pdfViewController.tertiary = pdfViewComponents;

    DocumentSet documentSet = pdfListHolder;
    if (savedInstanceState != null) {
      DocScannerUtils2.logCrashlytics("AdvancePDFActivity created from RestoreInstanceState");
      ArrayList<PdfDocument3> restoredList =
          savedInstanceState.getParcelableArrayList("PDF_DATA_MODEL_LIST");
      // A restored list replaces the tool-list documents only when it is non-empty.
      if (restoredList != null && !restoredList.isEmpty()) {
        documentSet.sink = restoredList;
      }
      try {
        // A missing key gives a null string, valueOf throws, and the operation ends up null
        // instead of crashing onCreate.
        documentSet.owner = PDFOperation.valueOf(savedInstanceState.getString("PDF_OPERATION"));
      } catch (Throwable e) {
        documentSet.owner = null;
      }
      // Falls back to 0 when the key is missing.
      documentSet.position = savedInstanceState.getInt("PDF_CURRENT_INDEX");
      boolean hasExistingDocument = false;
      // Restore counts as usable if any saved document's current file still exists on disk.
      for (PdfDocument3 model : (ArrayList<PdfDocument3>) documentSet.sink) {
        if (model != null && model.getCurrentFile().exists()) {
          hasExistingDocument = true;
          break;
        }
      }
      // Fall back to the externally shared files when no restored file is left
      if (!hasExistingDocument) {
        HashSet<Uri> uris = new HashSet<>();
        ArrayList<String> uriStrings =
            savedInstanceState.getStringArrayList("EXTERNAL_INTENT_PDF_LIST");
        if (uriStrings != null && !uriStrings.isEmpty()) {
          for (String uriString : uriStrings) {
            uris.add(Uri.parse(uriString));
          }
        }
        if (!uris.isEmpty()) {
          // Opens the saved shared URIs again only when no restored file survives.
          documentSet.openPdf(uris);
        }
      }
    } else {
      AdvancePDFActivity activity = (AdvancePDFActivity) documentSet.source;
      Intent intent = activity.getIntent();
      if (intent != null) {
        String action = intent.getAction();
        // Intents this app sent itself (rejected and closed), with no action or with an unsupported action, are
        // skipped. This keeps the same share from being opened twice.
        if (!activity.rejectSameAppIntent(intent)
            && !TextUtils.isEmpty(action)
            && ExternalIntentHelper.isShareOrViewAction(action)) {
          HashSet<Uri> uris = ExternalIntentHelper.getFileSet(intent);
          // A share or view intent with no readable file shows a toast and closes the screen.
          if (uris.isEmpty()) {
            Toast.makeText(
                    activity,
                    ModuleAppConfig.instance.getString(R.string.unable_to_decode_pdf_file),
                    Toast.LENGTH_SHORT)
                .show();
            activity.finish();
          } else {
            documentSet.openPdf(uris);
          }
        }
      }
    }

    resultRouter = new FolderSaveHelper(this);

    AdvancePdfUiHelper menuHelper = pdfViewComponents;
    // Nine fixed, non-selectable entries; their order here is the order passed to setupMenu, with
    // PdfToolListener mode 17 handling taps.
    ArrayList<EnumOptionItem> menuItems = new ArrayList<>();
    EnumOptionItem pdfOptionsItem = new EnumOptionItem(CommonMenuEnums.PDF_OPTIONS);
    pdfOptionsItem.selectable = false;
    menuItems.add(pdfOptionsItem);
    EnumOptionItem shareItem = new EnumOptionItem(CommonMenuEnums.SHARE);
    shareItem.selectable = false;
    menuItems.add(shareItem);
    EnumOptionItem saveItem = new EnumOptionItem(CommonMenuEnums.SAVE);
    saveItem.selectable = false;
    menuItems.add(saveItem);
    EnumOptionItem watermarkItem = new EnumOptionItem(CommonMenuEnums.WATERMARK);
    watermarkItem.selectable = false;
    menuItems.add(watermarkItem);
    EnumOptionItem compressItem = new EnumOptionItem(CommonMenuEnums.COMPRESS);
    compressItem.selectable = false;
    menuItems.add(compressItem);
    EnumOptionItem pageAdjustmentItem = new EnumOptionItem(CommonMenuEnums.PDF_PAGE_ADJUSTMENT);
    pageAdjustmentItem.selectable = false;
    menuItems.add(pageAdjustmentItem);
    EnumOptionItem editItem = new EnumOptionItem(CommonMenuEnums.EDIT);
    editItem.selectable = false;
    menuItems.add(editItem);
    EnumOptionItem openWithItem = new EnumOptionItem(CommonMenuEnums.OPEN_WITH);
    openWithItem.selectable = false;
    menuItems.add(openWithItem);
    EnumOptionItem printItem = new EnumOptionItem(CommonMenuEnums.PRINT);
    printItem.selectable = false;
    menuItems.add(printItem);
    menuHelper.sizeLabel.setupMenu(menuItems, null, new PdfToolListener(menuHelper, 17));

    // Thumbnails start from index 0, and then the current document opens in the viewer.
    pdfViewComponents.showThumbnails(0);
    openViewer();

    AdvancePdfUiHelper delayedHelper = pdfViewComponents;
    try {
      Looper mainLooper = Looper.getMainLooper();
      // Helper task 6 runs 750 ms later on the main looper; a failure to post is logged and does
      // not stop onCreate.
      new Handler(mainLooper).postDelayed(new AdvancePdfTask(delayedHelper, 6), 750L);
    } catch (Exception e) {
      ErrorLogger.log(e);
    }

    AdvancePdfUiHelper listenerHelper = pdfViewComponents;
    listenerHelper.closeSearchButton.setOnClickListener(new PdfViewerButtonClickListener(listenerHelper, 0));
    listenerHelper.searchUpButton.setOnClickListener(new PdfViewerButtonClickListener(listenerHelper, 1));
    listenerHelper.searchDownButton.setOnClickListener(new PdfViewerButtonClickListener(listenerHelper, 2));
    listenerHelper.searchInput.addTextChangedListener(new MultiTextWatcher(listenerHelper, 0));
    listenerHelper.activity.pdfView.setOnSelection(new PdfToolListener(listenerHelper, 10));
    // This runs after openViewer, so during create it replaces whatever listener openViewer put on
    // the action button.
    listenerHelper.actionButton.setOnClickListener(new PdfViewerButtonClickListener(listenerHelper, 3));
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    // Inflates the viewer menu with icons shown, then returns what the base class returns.
    ActivityUtils.inflateMenuWithIcons(
        inflater, this, R.menu.pdf_viewer_menu, menu, true);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final void onDestroy() {
    // Raising the generation makes every pending viewer callback stale, and cancelling the timeout
    // stops it from running after destruction.
    generation++;
    cancelTimeout();
    super.onDestroy();
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UtilBusEvent.EventForClose event) {
    // The sticky close event is removed before finishing, so a later registration does not get it
    // again.
    EventBus.getDefault().removeStickyEvent(event);
    finish();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    AdvancePdfUiHelper uiHelper = this.pdfViewComponents;
    AdvancePDFActivity activity = uiHelper.activity;
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      // Home goes through onBackPressed, which reaches the registered back-press callback.
      activity.onBackPressed();
    } else if (itemId == R.id.search_bar) {
      // While loading, search is refused with a toast; with no open documents it asks the user to
      // open one first.
      if (uiHelper.isLoading) {
        Toast.makeText(activity, R.string.please_wait_processing, Toast.LENGTH_LONG).show();
        return activity.superOnOptionsItemSelected(item);
      }
      if (((ArrayList) uiHelper.documents.sink).isEmpty()) {
        ToastHelper.showToast(
            ModuleAppConfig.instance,
            R.string.please_open_pdf_file_to_import_into_app,
            activity,
            Toast.LENGTH_SHORT);
      } else {
        // The toolbar is hidden while the search bar is shown, and closing the search has to bring
        // it back.
        uiHelper.toolbar.setVisibility(View.GONE);
        uiHelper.searchContainer.setVisibility(View.VISIBLE);
        uiHelper.keyboardHelper.showKeyboard(uiHelper.searchInput);
      }
    } else if (itemId == R.id.help) {
      // Help is refused while loading. With no help videos for the PDF tools key it opens the FAQ
      // screen at tab 2, otherwise a video dialog; errors are logged.
      if (uiHelper.isLoading) {
        Toast.makeText(activity, R.string.please_wait_processing, Toast.LENGTH_LONG).show();
        return activity.superOnOptionsItemSelected(item);
      }
      String key = YoutubeVideoKeyEnum.PDF_TOOLS_SCREEN.getKey();
      try {
        ArrayList videoList = DocUtils.loadHelpVideos(key);
        if (videoList.isEmpty()) {
          Intent intent = new Intent(activity, HelpAndFaqActivity.class);
          intent.putExtra("OPEN_TAB_INDEX_INTENT_KEY", 2);
          activity.startActivity(intent);
        } else {
          DocUtils.showHelpVideosDialog(activity, videoList);
        }
      } catch (Exception e) {
        ErrorLogger.log(e);
      }
    }
    // Every branch ends in the base handling, including the ones it handled here.
    return activity.superOnOptionsItemSelected(item);
  }

  /**
   * Any sticky String event on the default bus triggers a refresh, whatever its text.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onRefreshView(String message) {
    // The sticky message is consumed, and then the viewer reopens through openViewer, which makes
    // any earlier open stale.
    EventBus.getDefault().removeStickyEvent(message);
    openViewer();
  }

  @Override
  public final void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    DocumentSet pdfDataHolder = pdfListHolder;
    // Saved under the keys that onCreate reads back: the list, the operation name only when one is
    // set, and the position.
    outState.putParcelableArrayList("PDF_DATA_MODEL_LIST", (ArrayList<? extends Parcelable>) pdfDataHolder.sink);
    PDFOperation operation = (PDFOperation) pdfDataHolder.owner;
    if (operation != null) outState.putString("PDF_OPERATION", operation.name());
    outState.putInt("PDF_CURRENT_INDEX", pdfDataHolder.position);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop means sticky events wait until the screen is
    // visible again.
    EventBus.getDefault().register(this);
  }

  @Override
  public final void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  public final void onFolderIdSelectedPlaceholderGuard() {}

  /**
   * Created with the activity, so it is never null. Case 5 reads its listener and applyCrop reads
   * its resultListener.
   */
  public final ImageCropDialog pendingCallback =
      new ImageCropDialog(14, false);

  // Lets the menu handling reach the base implementation through the helper's activity
  private boolean superOnOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }
}
