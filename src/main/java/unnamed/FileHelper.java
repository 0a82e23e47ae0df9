package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.misc.SORTBY;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.material.button.MaterialButton;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.docscanner.activity.ManualSaveToCloudActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewDocumentNameSettings;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The document list screen's helper (one per screen, built with the activity that shows the
 * list): the list's scroll state, the documents picked in a file chooser, and the bucket that
 * holds a list entry.
 */
public final class FileHelper {

    /** A file kept for the compress screen while it is open; its back press clears it. */
    public static java.io.File cachedFile;
    public final Activity context;

    public FileHelper(Activity context) {
        this.context = context;
    }

    /** The scroll state of the list, or null while it has no layout manager. */
    public static Parcelable saveState(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager == null ? null : layoutManager.onSaveInstanceState();
    }

    /** Puts back a scroll state taken by saveState. */
    public static void restoreState(RecyclerView recyclerView, Parcelable state) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    /**
     * The documents a chooser (ACTION_GET_CONTENT) returned: every item of a multiple pick, else
     * the one picked document; empty when nothing was picked.
     */
    public static ArrayList<Uri> getResultUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The id of the bucket that holds a document or a bucket of the list (its parent). */
    public static long getBucketId(Object item) {
        if (item instanceof FolderListItem) {
            return ((FolderListItem) item).parentId;
        }
        return ((BucketItem2) item).parentId;
    }

    /** Opens the PDF screen for the documents (op null: the PDF/JPEG choice); an empty list opens nothing. */
    public static void startPdfOperation(Activity activity, ArrayList documents, PDFOperation op) {
        LockStateHelper.markShown(documents);
        if (!documents.isEmpty()) {
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(activity).setFolderDataModels(documents).setPdfOperation(op));
        }
    }

    /** Asks the home screen to reload its list (fullRefresh also reloads the folder tree). */
    public static void refreshList(Activity activity, boolean fullRefresh) {
        UtilBusEvent.RefreshMainList event = new UtilBusEvent.RefreshMainList();
        EventBus.getDefault().post(fullRefresh ? event.fullRefresh() : event);
    }

    /** Opens the manual cloud upload screen for the documents with these ids. */
    public static void uploadToCloud(Activity activity, long[] documentIds) {
        Intent intent = new Intent(activity, ManualSaveToCloudActivity.class);
        intent.putExtra("CLOUD_UPLOAD_FOLDER_DATA_MODAL_Ids", documentIds);
        activity.startActivity(intent);
    }

    /** The date and time settings of new document names. */
    public static void showTimeDateSettings(Activity activity) {
        activity.startActivity(new Intent(activity, NewDocumentNameSettings.class));
    }

    /**
     * Unpins the documents when all are pinned, else pins them all; false when there is nothing to
     * change.
     */
    public static boolean togglePin(Activity activity, List<FolderListItem> documents) {
        if (documents.isEmpty()) {
            return false;
        }
        boolean allPinned = true;
        for (FolderListItem document : documents) {
            allPinned &= document.pinned;
        }
        for (FolderListItem document : documents) {
            CVDatabaseHandler.getInstance().setFolderPinned(document.documentId, !allPinned);
            document.pinned = !allPinned;
        }
        return true;
    }

    /** Manual order (sort row 3) has no direction: only the first button stays to apply it. */
    public static void updateSortButtons(MaterialButton ascButton, MaterialButton descButton, int selectedIndex) {
        descButton.setVisibility(selectedIndex == 3 ? View.GONE : View.VISIBLE);
    }

    /** Stores the chosen order under the sort key, closes the sort dialog and reloads the list. */
    public void applySort(String sortKey, SORTBY sortBy, AlertDialog dialog) {
        if (SortOrderHelper.writeSortOrder(sortKey, sortBy)) {
            refreshList(context, true);
        }
        dialog.dismiss();
    }

    /** Marks a document favourite (colour index 1), or clears the mark when it has it. */
    public static void setFavourite(Activity activity, FolderListItem document) {
        int favourite = document.colorIndex == 1 ? 0 : 1;
        CVDatabaseHandler.getInstance().setFolderFavorite(favourite, document.documentId);
        document.colorIndex = favourite;
        Toast.makeText(activity, favourite == 1 ? R.string.marked_as_favourite : R.string.marked_as_unfavourite, Toast.LENGTH_SHORT).show();
    }

    /**
     * The wait an HTTP Retry-After value asks for, in milliseconds from now: a number of seconds or
     * an HTTP date; 0 when it is missing, unreadable or already past.
     */
    public static long parseRetryAfter(long now, String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0L;
        }
        String text = value.trim();
        try {
            return Math.max(0L, Long.parseLong(text) * 1000L);
        } catch (NumberFormatException notSeconds) {
            try {
                java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US);
                format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
                return Math.max(0L, format.parse(text).getTime() - now);
            } catch (java.text.ParseException notDate) {
                return 0L;
            }
        }
    }

    /** The folder (bucket) a document lies in; null for a document at the top level. */
    public static BucketItem2 toBucket(FolderListItem document) {
        return CVDatabaseHandler.getInstance().getBucket(document.parentId);
    }

    /**
     * Offline OCR prompt (the batch page list's OCR with no connection): tells that the tool needs
     * the internet; Retry hands on to the listener (which runs the OCR), Cancel closes.
     */
    public static void showOcrPrompt(Activity activity, RefreshListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.these_tools_need_internet_connection_for_work_properly)
                .setPositiveButton(R.string.retry, (d, w) -> listener.onRefresh())
                .setNegativeButton(R.string.cancel, (d, w) -> d.dismiss())
                .show();
    }

    /**
     * Delete of the selected documents (the home screen's selection menu), as the folder delete
     * does it: a confirmation with the "move to trash" choice (remembered
     * under DELETE_REMEMBER_ME_KEY). Trash marks the pages of scanned documents as trashed; file
     * documents, and everything when trash is unticked, are deleted. Then the selection ends, the
     * optional callback runs and the lists refresh.
     */
    public void deleteDocuments(Activity activity, ArrayList<FolderListItem> documents, Runnable onDeleted, SelectionController selection) {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title(R.string.confirmation)
                .content(R.string.delete_confirm)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .checkBoxPrompt(activity.getString(R.string.move_to_trash), com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DELETE_REMEMBER_ME_KEY", true), null)
                .onPositive((dialog, which) -> {
                    boolean toTrash = dialog.isPromptCheckBoxChecked();
                    com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DELETE_REMEMBER_ME_KEY", toTrash);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                        ArrayList<FolderListItem> deleteNow = new ArrayList<>();
                        for (FolderListItem document : documents) {
                            if (toTrash && ExportHelper.isScannedDocument(document)) {
                                for (Object page : CVDatabaseHandler.getInstance().getImages(new PlacementOptions(document.documentId, Boolean.FALSE))) {
                                    CVDatabaseHandler.getInstance().trashImage((FileDataModel) page);
                                }
                            } else {
                                deleteNow.add(document);
                            }
                        }
                        AppUtils3.deleteItems(activity, deleteNow);
                        return null;
                    }).continueWith(result -> {
                        if (result.isFaulted()) {
                            Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                        }
                        if (selection != null && selection.actionMode instanceof androidx.appcompat.view.ActionMode) {
                            ((androidx.appcompat.view.ActionMode) selection.actionMode).finish();
                        }
                        if (onDeleted != null) {
                            onDeleted.run();
                        }
                        MainScreenController.refreshMainList();
                        return null;
                    }, TaskResult.UI_THREAD_EXECUTOR);
                })
                .show();
    }

    /**
     * The title of an edit entry of the document menus (advanced edit, edit PDF), set apart from
     * the plain entries in the theme's secondary colour.
     */
    public static android.text.SpannableString formatTitle(String title) {
        android.text.SpannableString styled = new android.text.SpannableString(title);
        styled.setSpan(new android.text.style.ForegroundColorSpan(ThemeColors.secondaryColor), 0, styled.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /**
     * "Send to me" of pages (the page screen's selection and its menu): each group of pages becomes
     * one PDF named title, built in the background, then goes by e-mail to the user's own addresses
     * (SendToMeHelper asks for one when none is stored). An error is shown as a toast.
     */
    public static void sendToMe(Activity activity, String title, ArrayList pageGroups) {
        ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            ArrayList<java.io.File> pdfs = new ArrayList<>();
            for (Object group : pageGroups) {
                ArrayList<java.io.File> files = new ArrayList<>();
                for (Object page : (List) group) {
                    java.io.File file = ((FileDataModel) page).getFile();
                    if (file != null && file.exists()) {
                        files.add(file);
                    }
                }
                if (!files.isEmpty()) {
                    String path;
                    try {
                        path = PdfExportUtils.createPdfFromSources(new PdfExportRequest(files, ScannerDirectories.getDocTempDir(), title), false);
                    } catch (Throwable th) {
                        throw ErrorLogger.wrap(th);
                    }
                    if (path != null) {
                        pdfs.add(new java.io.File(path));
                    }
                }
            }
            return pdfs;
        }).continueWith(result -> {
            progress.dismiss();
            if (result.isFaulted() || ((ArrayList) result.getResult()).isEmpty()) {
                Toast.makeText(activity, result.isFaulted() ? ErrorLogger.getErrorMessage(result.getError())
                        : activity.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                return null;
            }
            ArrayList<java.io.File> pdfs = (ArrayList<java.io.File>) result.getResult();
            new SendToMeHelper().start(activity, emails -> MiscHelper.showShareSuccess(activity, pdfs, emails));
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }

    /** The tag dialog of a document (the document menu's "tags" entry). */
    public static void addTag(Activity activity, FolderListItem document) {
        showTagDialog(activity, document.documentId, "folder");
    }

    /** The tag dialog of a folder (the folder menu's "tags" entry). */
    public static void showAddTagDialog(Activity activity, BucketItem2 folder) {
        showTagDialog(activity, folder.bucketId, "bucket");
    }

    /**
     * One switch per tag (category), on when the tag is linked to the item; a switch links or
     * unlinks it at once (TagToggleOptionModel). "Manage tags" opens the tag screen.
     */
    public static void showTagDialog(Activity activity, long id, String tableName) {
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter();
        for (Object category : CategoryDbUtils.loadAllCategories()) {
            adapter.add(new com.cv.docscanner.model.TagToggleOptionModel((DocumentFolderType) category, id, tableName));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        list.setAdapter(adapter);
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title(R.string.tags)
                .customView(list, false)
                .positiveText(R.string.done_button)
                .neutralText(R.string.manage_tags)
                .onNeutral((dialog, which) -> activity.startActivity(new Intent(activity, com.cv.docscanner.activity.TagActivity.class)))
                .show();
    }
}
