/*
 * Gathers recognised text for a list of pages from the local database and exports it. If any page
 * has no text, a dialog asks the user to recognise those pages first. A background task then does
 * that, and the export runs afterwards on the UI thread. The export builds one text with a title
 * per page and then either saves it as a timestamped .txt file, with a dialog showing the path, or
 * copies it to the clipboard. showPageImage recognises the image already shown, or loads the page
 * if there is no usable bitmap.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.newocr.AFTER_OCR_ACTION;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.COLUMN_OCR_MODE;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public final class OcrTextExporter {

    public OcrActivity activity;

    public static COLUMN_OCR_MODE defaultColumnMode = COLUMN_OCR_MODE.SINGLE_COLUMN;

    public final void copyToClipboard(String tempText) {
        String text = tempText;
        Context context = this.activity;

        // Null or empty text does nothing; no toast is shown.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("TextScanner", text);
            clipboard.setPrimaryClip(clip);

            Toast.makeText(
                    context,
                    ModuleAppConfig.instance.getString(R.string.text_copied_to_clipboard),
                    Toast.LENGTH_LONG
            ).show();
        } catch (Exception e) {
            // A missing service or a failure while copying is only logged, and the user sees no
            // toast.
            ErrorLogger.log(e);
        }
    }

    public final void handleOcrResults(final ArrayList<FileDataModel> imageList, final AFTER_OCR_ACTION after_ocr_action) {
        //Get the images that are not ocred
        final ArrayList<FileDataModel> nonOcredImageList = new ArrayList<>();

        // Every page is looked up; any page whose stored text is null or empty is queued for
        // recognition.
        for (int i = 0; i < imageList.size(); i++) {
            String ocrText = LocalDatabase.getInstance().getOcrText(imageList.get(i).id, "image_ocr_text");
            if (TextUtils.isEmpty(ocrText)) {
                nonOcredImageList.add(imageList.get(i));
            }
        }

        //If number of non ocred pages are greater than 0 then show the dialog and ask the user to first ocr all the images
        if (nonOcredImageList.size() > 0) {
            try {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this.activity);
                builder.content(ModuleAppConfig.instance.getString(R.string.multiple_ocr_not_found));
                builder.positiveText(R.string.ok);
                builder.onPositive((dialog, which) -> {
                    // The pages without text are recognised first
                    // (OcrFileTask's OCR kind), then every page is exported as asked.
                    ProgressDialogHelper progress = new ProgressDialogHelper(this.activity);
                    progress.show();
                    // The task runs on the background executor. The continuation runs on the UI
                    // thread, dismisses the progress dialog and exports the full list, not only
                    // the pages just recognised.
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new OcrFileTask(progress, nonOcredImageList)).continueWith(result -> {
                        progress.dismiss();
                        exportOcrText(imageList, after_ocr_action);
                        return null;
                    }, TaskResult.UI_THREAD_EXECUTOR);
                });
                builder.negativeText(R.string.cancel);
                builder.onNegative(new DismissAction2(3));
                builder.show();
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else {
            // When every page already has text, the export starts at once without a dialog.
            exportOcrText(imageList, after_ocr_action);
        }
    }

    public final void exportOcrText(ArrayList<FileDataModel> imageList, AFTER_OCR_ACTION after_ocr_action) {
        String textToExport = "";

        int pageImage = 0;
        while (pageImage < imageList.size()) {
            String ocrText = LocalDatabase.getInstance().getOcrText(imageList.get(pageImage).id, "image_ocr_text");
            // The title defaults to a 1-based page number and is replaced by the page name when
            // that is non-empty. For example, an unnamed second page is titled "Page 2".
            String pageTitle = "Page " + (pageImage+1);
            if (!TextUtils.isEmpty(imageList.get(pageImage).name)) {
                pageTitle = imageList.get(pageImage).name;
            }
            if (TextUtils.isEmpty(ocrText)) {
                // A page without text contributes its title and three newlines to concatStrings3.
                // A page with text contributes its title, a newline, the text and a blank line.
                textToExport = Utils2.concatStrings3(textToExport, pageTitle, "\n\n\n");
            } else {
                textToExport = textToExport + pageTitle + "\n" + ocrText + "\n\n";
            }
            pageImage++;
        }

        if (after_ocr_action == AFTER_OCR_ACTION.SAVE) {
            try {
                String baseDirPath = ScannerDirectories.getBaseDir(ModuleAppConfig.instance);
                File saveDirToExport = new File(baseDirPath, "ocrtext");

                //If the directory does not exits then create it
                if (!saveDirToExport.exists()) {
                    // The mkdir result is not checked; if the folder is still missing, opening the
                    // stream in writeTextFile fails.
                    saveDirToExport.mkdir();
                }

                // Milliseconds in the name keep each export in a separate file.
                String outputPdfFileName = "OcrText_" + System.currentTimeMillis() + ".txt";

                writeTextFile(saveDirToExport, outputPdfFileName, textToExport);
            } catch (Exception e) {
                ErrorLogger.log( e);
            }
        } else if (after_ocr_action == AFTER_OCR_ACTION.COPY) {
            copyToClipboard(textToExport);
        }
    }

    public final void showPageImage(FileDataModel fileDataModel) {

        // Only a BitmapDrawable that still has a live bitmap is sent to recognition. A null or
        // recycled bitmap ends the call without loading anything.
        if ((activity.ocrImageView.getDrawable() instanceof BitmapDrawable) && activity.ocrImageView.getDrawable() != null) {
            Bitmap bitmap = ((BitmapDrawable) activity.ocrImageView.getDrawable()).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            activity.runOcrOnBitmap(bitmap, fileDataModel);
            return;
        }
        // Any other drawable, or none, loads the page image in "FULL_SCAN" mode.
        activity.loadDocumentImage(fileDataModel, "FULL_SCAN");
    }

    public final void writeTextFile(File sdCard, String outputPdfFileName, String outputText) {
        File file = new File(sdCard, outputPdfFileName);
        // The string path names the same file as file, which is used for the dialog.
        String filepath = Utils2.concatThree(String.valueOf(sdCard), File.separator, outputPdfFileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filepath);
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, a toast shows the value returned by the logger and
            // nothing is written.
            Toast.makeText(activity, ErrorLogger.log(e), Toast.LENGTH_LONG).show();
            return;
        }
        // No charset is given, so the platform default charset encodes the text.
        OutputStreamWriter writer = new OutputStreamWriter(out);

        boolean saved = false;
        try {
            writer.append(outputText);
            writer.close();
            // saved becomes true only after both append and close succeed. The finally block still
            // closes both streams quietly on every path.
            saved = true;
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            DocScannerUtils2.closeQuietly(writer);
            DocScannerUtils2.closeQuietly(out);
        }

        // The success dialog shows only when the write completed.
        if (saved) {
            String momo = ModuleAppConfig.instance.getString(R.string.saved_successfully);
            showSavedDialog(momo, file.getPath());
        }
    }

    public final void showSavedDialog(String title, final String filePath) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(title);
        builder.content(filePath);
        builder.positiveText(R.string.copy_path);
        // The positive and neutral buttons each get an OcrDialogAction with the same path, using
        // modes 0 and 1.
        builder.onPositive(new OcrDialogAction(this, filePath, 0));
        builder.negativeText(R.string.close);
        builder.onNegative(new DismissAction2(4));
        builder.neutralText(R.string.open_file);
        builder.onNeutral(new OcrDialogAction(this, filePath, 1));
        builder.show();
    }

}
