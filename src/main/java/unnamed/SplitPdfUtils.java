/*
 * Splitting a PDF happens here in two halves: a dialog and a page-range writer. The dialog reads
 * the first selected file's page count and shows a list of split modes whose selection, through
 * SplitInputWatcher, switches which page inputs are visible. It then passes the live inputs, the
 * options and the caller's callback to SplitConfirmListener for the OK press. writePdfRange copies
 * one contiguous page span into a new file and checks the result. The smaller helpers pick an
 * output path in the temp directory, share a finished file, and remove the source document after a
 * split.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.SplitModeEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * Declared abstract and holding only static methods, so callers use it without an instance.
 */
public abstract class SplitPdfUtils {

    /**
     * Acts only when isSplittingNeeded is false and the source file still exists; a missing file
     * means no database delete, sync or refresh either.
     */
    public static void removeDocumentFile(File sourceFile, FolderListItem df, boolean isSplittingNeeded) {
        if(!isSplittingNeeded && sourceFile.exists()){
            // The result of delete is ignored, so the folder record is removed and the list
            // refreshed even if the file stays on disk.
            sourceFile.delete();

            if (df != null) {
                CVDatabaseHandler.getInstance().deleteFolder(df.documentId);
            }
            // Sync and refresh run even when df is null, covering a bare file with no folder
            // record.
            SyncScheduler.scheduleLocalChangeSync();
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
        }
    }

    /**
     * Only builds a path from the name DocScannerUtils2.uniqueFileName returns for the temp
     * directory; nothing is created on disk here.
     */
    public static File makeOutputFile(Activity activity, String fileWithoutExtension) {
        String dir = ScannerDirectories.getTempDirPath(activity);
        return new File(dir, DocScannerUtils2.uniqueFileName(dir, fileWithoutExtension));
    }

    /**
     * Does nothing when the file is null or absent; sharePdf takes a list, so the single file is
     * wrapped in one, and the success model carries the file name and source docId.
     */
    public static void shareSplitFile(Activity activity, File file, long docId) {
        try {
            if (file != null && file.exists()) {
                ArrayList<File> files = new ArrayList<>();
                files.add(file);
                com.cv.docscanner.model.SuccessInfoModel shared = new com.cv.docscanner.model.SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.shared_successfully));
                shared.setFileName(file.getName());
                shared.setOriginalDocument(docId, false);
                ShareHelper.sharePdf(files, activity, shared);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(activity, "Failed to save split PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only the first file in selectedFiles is read. Any failure while building the dialog, such as
     * an empty list or an unreadable PDF, is caught at the end and ends in a toast, and no dialog
     * is shown.
     */
    public static void showSplitDialog(Activity activity, ArrayList<File> selectedFiles,
                                       String outputFolderPath, boolean isLongPressClick,
                                       FolderListItem documentFolder, SplitCallback finalCallback) {

        try {
            View view = activity.getLayoutInflater().inflate(R.layout.inflate_split_document_layout,null);
            TextView pageNumberTxt = view.findViewById(R.id.total_doc_page_txt);

            TextInputEditText splitDocumentEditText = view.findViewById(R.id.split_document_ed);

            CheckBox checkBoxDeleteOldDocument = view.findViewById(R.id.check_boxDeleteOldDocument);
            CheckBox checkBoxSaveSplitDocument = view.findViewById(R.id.check_boxSaveShare);

            LinearLayout rangeLayoutContainer = view.findViewById(R.id.rangeLayoutContainer);
            TextInputEditText splitRange1 = view.findViewById(R.id.split_range1_document_ed);
            TextInputEditText splitRange2 = view.findViewById(R.id.split_range2_document_ed);
            TextInputEditText splitPages = view.findViewById(R.id.split_specific_pages_ed);
            TextInputLayout splitPagesContainer = view.findViewById(R.id.specificPagesContainer);
            RecyclerView optionsRv = view.findViewById(R.id.split_options_rv);
            ImageView hint_icon = view.findViewById(R.id.hint_icon);
            TextView hint_option = view.findViewById(R.id.hint_option);

            optionsRv.setLayoutManager(new LinearLayoutManager(activity));
            FastItemAdapter<SplitModeItem> colorAdapter = new FastItemAdapter<>();
            colorAdapter.withSelectable(true);
            // one mode at a time, and the chosen one stays chosen
            colorAdapter.getSelectExtension().withAllowDeselection(false);

            ArrayList<SplitModeItem> list = new ArrayList<>();
            for (SplitModeEnum mode : SplitModeEnum.getEntries()) {
                SplitModeItem item = new SplitModeItem(mode);
                // Of all the modes, only SPLIT_SHARE starts selected.
                item.withSetSelected(mode == SplitModeEnum.SPLIT_SHARE);
                list.add(item);
                hint_option.setText(ModuleAppConfig.instance.getString(R.string.split_page_desc));
            }
            colorAdapter.set(list);
            optionsRv.setAdapter(colorAdapter);
            View pageSplitContainer = view.findViewById(R.id.pageSplitContainer);
            IconDrawable infoIcon = new IconDrawable(activity, CommunityMaterial.Icon2.cmd_information_outline);
            infoIcon.sizeDp(4);
            infoIcon.color(Color.GRAY);
            infoIcon.invalidateSelf();
            infoIcon.paddingDp(24);
            infoIcon.setTint(Color.GRAY);

            hint_icon.setImageDrawable(infoIcon);

            // Holds the adapter and the input views so that each mode change can show or hide the
            // matching containers and hint.
            SplitInputWatcher colorChangeListener = new SplitInputWatcher(colorAdapter, pageSplitContainer, rangeLayoutContainer, splitPagesContainer, hint_option, splitDocumentEditText, activity, splitRange1, splitPages, 0);
            colorAdapter.getSelectExtension().withSelectionListener(colorChangeListener);
            // the preselected mode's inputs show from the start
            colorChangeListener.onSelectionChanged(list.get(0), true);


            // Defaults are to delete the old document and not to save a share copy.
            checkBoxDeleteOldDocument.setChecked(true);
            checkBoxSaveSplitDocument.setChecked(false);

            // Hidden checkboxes keep those defaults and are still passed to the confirm listener,
            // so a long press runs with delete checked and save unchecked.
            if (isLongPressClick) {
                checkBoxDeleteOldDocument.setVisibility(View.GONE);
                checkBoxSaveSplitDocument.setVisibility(View.GONE);

            } else {
                checkBoxDeleteOldDocument.setVisibility(View.VISIBLE);
                checkBoxSaveSplitDocument.setVisibility(View.VISIBLE);
            }

            File originalPdf = selectedFiles.get(0);
            // The reader is opened with no password just to count pages and is closed again right
            // after.
            PdfReader doc = new PdfReader(originalPdf.getPath(), null);

            // The folder's base name wins when present and non-empty; otherwise the file name,
            // extension included, is used.
            String docName = (documentFolder != null && !TextUtils.isEmpty(documentFolder.baseName))
                    ? documentFolder.baseName : originalPdf.getName();

            int pageCount = doc.getNumberOfPages();
            doc.close();
            pageNumberTxt.setText(ModuleAppConfig.instance.getString(R.string.number_of_pages) + " : " + pageCount);

            // Names over 30 characters are cut to 23 plus "...", e.g. a 40-character name shows as
            // 26 characters; a 30-character name stays whole.
            String shortTitle = (docName.length() > 30) ? docName.substring(0, 23) + "..." : docName;

            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title(shortTitle);
            dialogBuilder.customView(view, false);
            dialogBuilder.cancelable(false);
            dialogBuilder.canceledOnTouchOutside(false);
            // With autoDismiss off, pressing OK does not close the dialog on its own; only the
            // Cancel handler dismisses it explicitly.
            dialogBuilder.autoDismiss(false);
            dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
            // The listener gets the input views themselves rather than their text, because the
            // user edits them after this point, along with the page count read above.
            dialogBuilder.onPositive(new SplitConfirmListener(colorAdapter, activity, originalPdf, outputFolderPath,
                    documentFolder, isLongPressClick, checkBoxDeleteOldDocument, checkBoxSaveSplitDocument,
                    splitRange1, splitRange2, pageCount, splitDocumentEditText, splitPages, finalCallback));
            dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
            dialogBuilder.onNegative((dialog, which) -> dialog.dismiss());


            dialogBuilder.show();


        } catch (Exception e) {
            // ErrorLogger.log returns the text shown in the toast.
            Toast.makeText(activity, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }
    }

    // Page numbers are 1-based; an endPage of 0 or less means up to the last page.
    // The output file is deleted when writing fails.
    public static void writePdfRange(File inputPdf, File outputPdf, int startPage, int endPage) throws IOException {
        PdfReader srcDoc = new PdfReader(inputPdf.getPath(), null);
        try {
            // Out-of-range bounds are clamped: in a 10-page file, startPage 0 and endPage 15 copy
            // pages 1 to 10, while startPage 8 and endPage 3 leave end below start and throw.
            int start = Math.max(1, startPage);
            int end = srcDoc.getNumberOfPages();
            if (endPage > 0) {
                end = Math.min(endPage, end);
            }
            if (end < start)
                throw new IOException("The PDF page range is empty");


            Document VMDocument = new Document();
            // The document is closed inside this block so PdfCopy finishes writing before
            // try-with-resources closes the stream.
            try (FileOutputStream VMFos = new FileOutputStream(outputPdf)) {
                PdfCopy VMCopierWriter = new PdfCopy(VMDocument, VMFos);

                VMDocument.open();
                try {
                    for (int i = start; i <= end; ++i)
                        VMCopierWriter.addPage(VMCopierWriter.getImportedPage(srcDoc, i));
                    VMDocument.close();
                } finally {
                    VMDocument.close();
                }
            }
            // The copy must have end - start + 1 pages, e.g. pages 3 to 7 give 5; if the check
            // throws, the catch below deletes the output.
            PdfExportUtils.verifyPdfPageCount(outputPdf, end - start + 1, null);
        } catch (Throwable t) {
            outputPdf.delete();
            throw t;
        } finally {
            // The source reader is closed on every path, after any cleanup of the output.
            srcDoc.close();
        }
    }

}
