package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;

import java.util.ArrayList;

/**
 * What the home screen's multi-selection menu (DocumentSelectionCallback) does with the files
 * prepared for it: kind 0 = share them, 1 = open them in the PDF
 * screen (open as PDF), 2 = merge them into one PDF and share it, 3 = send them (share sheet), 4 = the split of a PDF document is done (opens the
 * parts in the PDF screen's split view when asked, as the document menu's split does).
 */
public final class MenuCallback implements FileListCallback, SplitCallback {
    public final DocumentSelectionCallback owner;
    public final int kind;

    public MenuCallback(DocumentSelectionCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemsSelected(ArrayList files) {
        switch (kind) {
            case 0:
                ShareHelper.sharePdf(files, owner.activity, null);
                return;
            case 1:
                openInPdfScreen(files, false);
                return;
            case 2: {
                // merge and share: the PDFs are joined page by page into one file in the temp folder.
                java.io.File merged = new java.io.File(ScannerDirectories.getDocTempDir(), "merged_" + System.currentTimeMillis() + ".pdf");
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                    DocScannerUtils.writeMergedArchive(files, new java.io.FileOutputStream(merged));
                    return merged;
                }).continueWith(result -> {
                    if (result.isFaulted()) {
                        Toast.makeText(owner.activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<java.io.File> output = new ArrayList<>();
                        output.add(merged);
                        ShareHelper.sharePdf(output, owner.activity, null);
                    }
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR);
                return;
            }
            default:
                // kind 3 (send to me): the user's own addresses (SendToMeHelper) get the files by e-mail,
                // as FileHelper.sendToMe sends pages.
                new SendToMeHelper().start(owner.activity, emails -> MiscHelper.showShareSuccess(owner.activity, files, emails));
                return;
        }
    }

    @Override
    public void onResult(SplitResult result) {
        if (result.showSplitDialog) {
            openInPdfScreen(result.files, true);
        } else {
            Toast.makeText(owner.activity, "PDF split successfully!", Toast.LENGTH_SHORT).show();
        }
        MainScreenController.refreshMainList();
    }

    private void openInPdfScreen(ArrayList files, boolean showSplitDialog) {
        PdfToolList toolList = new PdfToolList();
        toolList.fileList = files;
        Intent intent = new Intent(owner.activity, AdvancePDFActivity.class);
        intent.putExtra("PDF_TOOL_LIST_DATA", toolList);
        if (showSplitDialog) {
            intent.putExtra("show_split_dialog", true);
        }
        owner.activity.startActivity(intent);
    }
}
