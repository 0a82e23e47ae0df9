package unnamed;

import android.app.Activity;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Save-menu targets of the compress screen (called from PdfCompressMenuHandler
 * and the two ResultCallback2 stages they feed): kind 0 is told the folder the user picked for
 * "phone storage", kind 1 the "send to me" addresses. Either way the files are made as for an
 * upload (PdfCompressMenuHandler.saveFile); kind 0 then copies them into the folder
 * (ResultCallback2 kind 10) and opens the success screen, kind 1 mails them (ResultCallback2 kind 11).
 */
public final class SaveTargetCallback implements ResultListener, SendToMeHelper.RecipientCallback {
    public final CompressedPdfActionHandler handler;
    public final ShareBottomSheet model;
    public final int kind;

    public SaveTargetCallback(CompressedPdfActionHandler handler, ShareBottomSheet model, int kind) {
        this.handler = handler;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void deliver(UriFilePair picked) {
        BannerFetchCallback state = handler.fileSettings;
        CompressedPDFActivity activity = handler.activity;
        ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.show();
        PdfCompressMenuHandler.saveFile(state, progress, model)
                .continueWith(new ResultCallback2(state, progress, picked, 10), TaskResult.BACKGROUND_EXECUTOR)
                .continueWith(result -> {
                    progress.dismiss();
                    if (result.isFaulted()) {
                        DocScannerUtils2.showAlert(activity, null, ErrorLogger.getErrorMessage(result.getError()));
                    } else if (result.getResult() != null) {
                        ShareHelper.startSuccessActivity(activity, (SuccessInfoModel) result.getResult());
                    }
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onRecipients(String[] emails) {
        BannerFetchCallback state = handler.fileSettings;
        ProgressDialogHelper progress = new ProgressDialogHelper(handler.activity);
        progress.show();
        PdfCompressMenuHandler.saveFile(state, progress, model)
                .continueWith(new ResultCallback2(state, progress, emails, 11), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Copies the files into the picked folder (a document tree) under their own names and returns
     * the success screen's model ("saved successfully", the files, the thumbnail). Runs off the
     * main thread; a failed copy throws.
     */
    public static SuccessInfoModel saveToFolder(Activity activity, UriFilePair picked, ArrayList<File> files, String thumbFile) throws Exception {
        androidx.documentfile.provider.DocumentFile folder = androidx.documentfile.provider.DocumentFile.fromTreeUri(activity, picked.uri);
        for (File file : files) {
            androidx.documentfile.provider.DocumentFile target = folder.createFile(DocScannerUtils2.mimeTypeOf(file.getPath()), file.getName());
            try (InputStream in = new FileInputStream(file);
                 OutputStream out = activity.getContentResolver().openOutputStream(target.getUri())) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        SuccessInfoModel success = new SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.saved_successfully));
        if (!files.isEmpty()) {
            success.setFileName(files.get(0).getName());
        }
        success.setThumbFile(thumbFile);
        success.setFilesCount(files.size());
        return success;
    }
}
