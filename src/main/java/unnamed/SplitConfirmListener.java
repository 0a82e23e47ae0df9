package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.SplitModeEnum;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

/**
 * OK of the split dialog (SplitPdfUtils.showSplitDialog). The chosen
 * mode's input is checked against the page count first; a bad value marks its field and the
 * dialog stays open. Then, off the main thread, the parts are written (SplitPdfUtils
 * .writePdfRange): "split" gives pages 1..n and n+1..last, a range gives its pages, "split by page"
 * gives one PDF per page (all pages, or the comma separated pages typed). From the home screen
 * (not the long-press path of the PDF screen) each part becomes a document beside the source and
 * the source document is removed when "delete old document" is checked. The callback gets the
 * parts, with the save/share box as the flag that opens them in the PDF screen.
 */
public final class SplitConfirmListener implements MaterialDialog.SingleButtonCallback {
    public final FastItemAdapter<SplitModeItem> adapter;
    public final Activity activity;
    public final File sourcePdf;
    public final String outputName;
    public final FolderListItem document;
    public final boolean isLongPressClick;
    public final CheckBox deleteOldDocument;
    public final CheckBox saveShare;
    public final EditText rangeStart;
    public final EditText rangeEnd;
    public final int pageCount;
    public final EditText splitPage;
    public final EditText pages;
    public final SplitCallback callback;

    public SplitConfirmListener(FastItemAdapter<SplitModeItem> adapter, Activity activity, File sourcePdf, String outputName,
                                FolderListItem document, boolean isLongPressClick, CheckBox deleteOldDocument, CheckBox saveShare,
                                EditText rangeStart, EditText rangeEnd, int pageCount, EditText splitPage, EditText pages,
                                SplitCallback callback) {
        this.adapter = adapter;
        this.activity = activity;
        this.sourcePdf = sourcePdf;
        this.outputName = outputName;
        this.document = document;
        this.isLongPressClick = isLongPressClick;
        this.deleteOldDocument = deleteOldDocument;
        this.saveShare = saveShare;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.pageCount = pageCount;
        this.splitPage = splitPage;
        this.pages = pages;
        this.callback = callback;
    }

    /** A page number typed in the field, or -1 when it is empty, not a number or outside 1..pageCount. */
    private int readPage(EditText input) {
        try {
            int page = Integer.parseInt(String.valueOf(input.getText()).trim());
            return page >= 1 && page <= pageCount ? page : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void markInvalid(EditText input) {
        input.setError(ModuleAppConfig.instance.getString(R.string.please_enter_valid_page_number));
        input.requestFocus();
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Set<SplitModeItem> selected = adapter.getSelectExtension().getSelectedItems();
        SplitModeEnum mode = selected.isEmpty() ? SplitModeEnum.SPLIT_SHARE : selected.iterator().next().mode;
        // Each range is {first page, last page}, both 1-based and inclusive.
        final ArrayList<int[]> ranges = new ArrayList<>();
        if (mode == SplitModeEnum.SPLIT_SHARE) {
            int page = readPage(splitPage);
            if (page < 1 || page >= pageCount) {
                markInvalid(splitPage);
                return;
            }
            ranges.add(new int[]{1, page});
            ranges.add(new int[]{page + 1, pageCount});
        } else if (mode == SplitModeEnum.SPLIT_RANGE) {
            int first = readPage(rangeStart);
            int last = readPage(rangeEnd);
            if (first < 0) {
                markInvalid(rangeStart);
                return;
            }
            if (last < first) {
                markInvalid(rangeEnd);
                return;
            }
            ranges.add(new int[]{first, last});
        } else {
            String typed = String.valueOf(pages.getText()).trim();
            if (TextUtils.isEmpty(typed)) {
                for (int page = 1; page <= pageCount; page++) {
                    ranges.add(new int[]{page, page});
                }
            } else {
                for (String part : typed.split(",")) {
                    int page;
                    try {
                        page = Integer.parseInt(part.trim());
                    } catch (NumberFormatException e) {
                        page = -1;
                    }
                    if (page < 1 || page > pageCount) {
                        markInvalid(pages);
                        return;
                    }
                    ranges.add(new int[]{page, page});
                }
            }
        }
        dialog.dismiss();
        final boolean addAsDocuments = !isLongPressClick && document != null;
        final boolean deleteSource = addAsDocuments && deleteOldDocument.isChecked();
        final boolean openParts = !isLongPressClick && saveShare.isChecked();
        final String baseName = DocScannerUtils2.baseName(TextUtils.isEmpty(outputName) ? sourcePdf.getName() : outputName);
        final ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
            ArrayList<File> parts = new ArrayList<>();
            for (int i = 0; i < ranges.size(); i++) {
                String partName = baseName + "_" + (i + 1);
                File part;
                long id = DocScannerUtils2.uniqueId();
                if (addAsDocuments) {
                    // A document's file is <id>.pdf in the documents folder (as ImportUriTask stores them).
                    part = new File(ScannerDirectories.getDocumentsDir(activity), id + ".pdf");
                } else {
                    part = SplitPdfUtils.makeOutputFile(activity, partName + ".pdf");
                }
                SplitPdfUtils.writePdfRange(sourcePdf, part, ranges.get(i)[0], ranges.get(i)[1]);
                if (addAsDocuments) {
                    FolderListItem.activeIds.add(MiscHelper.registerFile(document.parentId, new FileInfo(part, partName + ".pdf", id)));
                }
                parts.add(part);
            }
            SplitPdfUtils.removeDocumentFile(sourcePdf, document, !deleteSource);
            return new SplitResult(parts, openParts);
        }).continueWith(result -> {
            progress.dismiss();
            if (result.isFaulted()) {
                Toast.makeText(activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_LONG).show();
            } else if (callback != null) {
                callback.onResult((SplitResult) result.getResult());
            }
            return null;
        }, TaskResult.UI_THREAD_EXECUTOR);
    }
}
