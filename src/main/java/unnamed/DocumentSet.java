/*
 * Keeps a list of open PDF documents in sink, with the selected index in position, for the
 * AdvancePDFActivity held in source. Callers use it to add, remove, title, save and clear those
 * documents. Other constructors reuse the same general fields under a different kind. One of them
 * wires a copied-item entry, its list binding and its adapter so that onClick can delete the
 * entry. The document methods cast sink to an ArrayList of PdfDocument3 and source to the
 * activity, so they need those fields to hold exactly that.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models.CamFlash;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models.CamFocalPoint;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models.CamSide;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models.FlickerFrequency;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models.FootageScenery;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cab.models.WBalnc;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.CopyPasteComponentView;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzcv;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import kotlinx.coroutines.channels.BufferOverflow;

public final class DocumentSet implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    /**
     * The constructors set this to 8, 2, 11 or a given value; none of the shown methods reads it.
     */
    public int kind;
    public Object source;
    public Object sink;
    public Object owner;
    /**
     * Index of the current document in sink, or the adapter row that onClick removes;
     * removeCurrent sets it back to 0 once the list is empty.
     */
    public int position;

    /**
     * Returns an empty string when position is not a valid index, so callers can test the result
     * with TextUtils.isEmpty.
     */
    public String getCurrentTitle(boolean isWithExtension) {
        PdfDocument3 currentDoc = getCurrentDocument();
        if (currentDoc == null) {
            return "";
        }
        return currentDoc.getDisplayName(isWithExtension);
    }

    /**
     * Stops at the first document with an edited file; an empty list gives false.
     */
    public boolean hasModifiedDocument() {
        Iterator documents = ((ArrayList) sink).iterator();
        while (documents.hasNext()) {
            if (((PdfDocument3) documents.next()).hasEditedFile()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when position is outside the list, so every caller must check for null.
     */
    public PdfDocument3 getCurrentDocument() {
        if (DocScannerUtils2.isValidIndex(position, (ArrayList) sink)) {
            return (PdfDocument3) ((ArrayList) sink).get(position);
        }
        return null;
    }

    /**
     * Resets each document's working state but keeps the documents themselves in sink.
     */
    public void clearDocuments() {
        Iterator documents = ((ArrayList) sink).iterator();
        while (true) {
            if (documents.hasNext()) {
                PdfDocument3 document = (PdfDocument3) documents.next();
                document.deleteEditedFile();
                document.items = null;
                DocumentMeta docInfo = document.filters;
                // Puts the page-size choice back to automatic: no selected index, no explicit
                // size, auto on, custom off.
                docInfo.sizeIndex = -1;
                docInfo.pageSize = null;
                docInfo.pageSizeName = "Auto size";
                docInfo.autoSize = true;
                docInfo.customSize = false;
                Iterator extraFiles = document.extraFiles.iterator();
                while (extraFiles.hasNext()) {
                    ((File) extraFiles.next()).delete();
                }
            } else {
                return;
            }
        }
    }

    public boolean hasSingleDocument() {
        return ((ArrayList) sink).size() == 1;
    }

    /**
     * For example, with three documents and the current one titled "Scan", numDocs is 2. The
     * result is then "Scan", the and_other text, "2" and the and_other_documents text. An empty
     * title or any exception falls back to the default name.
     */
    public String getDisplayTitle() {
        String displayTitle;
        try {
            if (TextUtils.isEmpty(getCurrentTitle(false))) {
                displayTitle = PdfDocumentHolder.getDefaultName();
            } else if (hasSingleDocument()) {
                displayTitle = getCurrentTitle(false);
            } else {
                // Counts the documents other than the current one, so two open documents give 1
                // and choose the singular string.
                int numDocs = ((ArrayList) sink).size() - 1;
                String docTextIfNeeded = ModuleAppConfig.instance.getString(numDocs == 1 ? R.string.document : R.string.and_other_documents);
                displayTitle = getCurrentTitle(false) + " " + ModuleAppConfig.instance.getString(R.string.and_other) + " " + numDocs + " " + docTextIfNeeded;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            displayTitle = null;
        }
        return TextUtils.isEmpty(displayTitle) ? PdfDocumentHolder.getDefaultName() : displayTitle;
    }

    /**
     * Does nothing for a null or empty newDocs list. When isClearDocuments is set, it first cleans
     * up and drops every open document and clears the save and share targets. It then adds each
     * new file that is not already open and has content, and finally selects the last document in
     * the list.
     */
    public void addDocuments(boolean isClearDocuments, boolean hasChanges, ArrayList newDocs) {
        AdvancePDFActivity call = (AdvancePDFActivity) this.source;
        if (newDocs != null && !newDocs.isEmpty()) {
            if (isClearDocuments) {
                Iterator openDocs = ((ArrayList) sink).iterator();
                while (openDocs.hasNext()) {
                    ((PdfDocument3) openDocs.next()).cleanup();
                }
                ((ArrayList) sink).clear();
                if (call.pdfViewComponents != null) {
                    call.pdfViewComponents.getSaveOptions().targetFile = null;
                    call.pdfViewComponents.getShareOptions().targetFile = null;
                }
            }
            boolean alreadyOpen = false;
            boolean added = false;
            // The label lets one path match skip straight to the next requested file, so a
            // duplicate is never wrapped in a PdfDocument3.
            nextFile:
            for (File file : (ArrayList<File>) newDocs) {
                for (PdfDocument3 openDoc : (ArrayList<PdfDocument3>) sink) {
                    if (TextUtils.equals(openDoc.originalFile.getPath(), file.getPath())) {
                        alreadyOpen = true;
                        continue nextFile;
                    }
                }
                PdfDocument3 newDocument = new PdfDocument3(file);
                newDocument.hasEdits = hasChanges;
                if (newDocument.hasContent()) {
                    ((ArrayList) sink).add(newDocument);
                    added = true;
                }
            }
            if (alreadyOpen) {
                String message = ModuleAppConfig.instance.getString(R.string.one_or_more_docs_already_open);
                // The singular message depends on how many files were requested, not on how many
                // were duplicates.
                if (newDocs.size() == 1) {
                    message = ModuleAppConfig.instance.getString(R.string.this_docs_already_open);
                }
                MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(call);
                materialDialog.content(message);
                materialDialog.positiveText(R.string.ok);
                materialDialog.show();
                // Returns only when duplicates were found and nothing was added. With no
                // duplicates, the viewer is refreshed even if every file lacked content.
                if (!added) {
                    return;
                }
            }
            if (!((ArrayList) sink).isEmpty()) {
                // New documents are appended, so the last index points at the most recently added
                // one.
                position = ((ArrayList) sink).size() - 1;
            }
            call.pdfViewComponents.showThumbnails(position);
            call.openViewer();
        }
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog d, DialogAction whichButton) {
        // Deletes the file whose path is stored in copiedText, then removes that row from the item
        // adapter. The empty view is shown only when the adapter in sink has no rows left.
        new File(((CopiedItem) this.source).copiedText).delete();
        CopyPasteDeleteBinder binding = (CopyPasteDeleteBinder) this.owner;
        binding.itemAdapter.remove(position);
        int itemCount = ((com.mikepenz.fastadapter.FastAdapter) sink).getItemCount();
        CopyPasteComponentView componentView = binding.componentView;
        if (itemCount == 0) {
            componentView.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        componentView.emptyView.setVisibility(View.GONE);
    }

    /**
     * For example, removing index 2 from three documents leaves index 2 invalid, so position moves
     * to 1. Removing index 0 keeps position 0, which now points at the next document. An empty
     * list sets position to 0.
     */
    public void removeCurrent() {
        PdfDocument3 currentDocument = getCurrentDocument();
        if (currentDocument != null) {
            currentDocument.cleanup();
            if (DocScannerUtils2.isValidIndex(position, (ArrayList) sink)) {
                ((ArrayList) sink).remove(position);
            }
            if (!DocScannerUtils2.isValidIndex(position, (ArrayList) sink) && !((ArrayList) sink).isEmpty()) {
                position = ((ArrayList) sink).size() - 1;
            }
            if (((ArrayList) sink).isEmpty()) {
                position = 0;
            }
        }
    }

    /**
     * Any Throwable while building or starting the dialog is logged, then a toast is shown and the
     * activity is finished.
     */
    public void openPdf(HashSet outputCategories) {
        AdvancePDFActivity parent = (AdvancePDFActivity) this.source;
        try {
            // ActionCallback is a one-method interface: the opened PDFs
            // join this set, replacing it unless the dialog adds to the current selection.
            FileOpenDialog openDialog = new FileOpenDialog(parent, outputCategories, new SelectionListener() {
                @Override
                public void onItemsChanged(ArrayList items, boolean addToSelection) {
                    // Choosing without addToSelection replaces the whole set. Either way the
                    // documents are marked as unchanged.
                    addDocuments(!addToSelection, false, AdvancePDFActivity.toPageList(items));
                }

                @Override
                public void onItemSelected(com.mikepenz.fastadapter.IItem item) {
                }
            });
            openDialog.start();
        } catch (Throwable notNeededError) {
            ErrorLogger.log(notNeededError);
            Toast.makeText(parent, ModuleAppConfig.instance.getString(R.string.unable_to_decode_pdf_file), Toast.LENGTH_SHORT).show();
            parent.finish();
        }
    }

    /**
     * For every document with an edited file, copies the edit over the original and deletes the
     * edited copy. It then recounts the pages, stores the database record and adds its id to
     * activeIds. A failure in that record update is logged and the loop moves on. All working
     * state is cleared afterwards.
     */
    public void saveEditedDocuments() {
        for (PdfDocument3 document : (ArrayList<PdfDocument3>) sink) {
            File originalFile = document.originalFile;
            FolderListItem record = document.document;
            if (!document.hasEditedFile()) {
                continue;
            }
            PdfDocument3.replaceFile(document.editedFile, originalFile);
            document.editedFile.delete();
            if (record != null) {
                try {
                    record.pageTotal = DocMenuActions.countPdfPages(originalFile);
                    CVDatabaseHandler.getInstance().updateFolderDetails(record);
                    FolderListItem.activeIds.add(record.documentId);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }
        clearDocuments();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sets kind 8, a new plain Object in source, empty references and position 0.
     */
    public DocumentSet() {
        this.kind = 8;
        this.source = new Object();
        this.sink = null;
        this.owner = null;
        this.position = 0;
    }

    /**
     * Sets only kind, so the reference fields stay null and position stays 0.
     */
    public DocumentSet(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind 2 with the values that onClick reads: the binding, the copied item, its row index
     * and its adapter.
     */
    public DocumentSet(CopyPasteDeleteBinder binding, CopiedItem document, int position, com.mikepenz.fastadapter.FastAdapter adapter) {
        this.kind = 2;
        this.owner = binding;
        this.source = document;
        this.position = position;
        this.sink = adapter;
    }

    /**
     * Sets kind 11, storing the int in position, the string in owner, and the two lists in source
     * and sink.
     */
    public DocumentSet(String cache, int maximumDiskSize, ArrayList maximumMemorySize, ArrayList cachedImages) {
        this.kind = 11;
        this.position = maximumDiskSize;
        this.owner = cache;
        this.source = maximumMemorySize;
        this.sink = cachedImages;
    }

};
