/*
 * Runs one of several background jobs, chosen by taskId when call() executes: merging items into a
 * PDF stored for a folder, numbering image names and saving them, copying document files, and
 * importing images for a batch editor. Each job reads its inputs from the three untyped fields set
 * at construction and casts them to the types it expects, so the arguments must match the id. Any
 * Throwable leaving a job is rethrown from call() as the original object, checked ones included.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.work.impl.WorkDatabase;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.activity.SignatureImportActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.BatchEditorHelper;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.BEditorCropData;
import com.cv.docscanner.model.CropFilterComputerModel;
import com.cv.docscanner.model.FilterBatchModel;
import com.cv.docscanner.scanner.NativeScanner;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.yubico.yubikit.piv.KeyType;
import com.yubico.yubikit.piv.Slot;

import java.io.File;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class PendingTask implements Callable {
    /**
     * Selects the job in call(); only 2, 3, 4 and 6 do any work.
     */
    public final int taskId;
    /**
     * The inputs are typed per job; id 2, for example, expects an Activity here, a FolderListItem
     * in second and an ArrayList of items in third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes the id at 5, which call() handles through its default branch, so it returns null.
     */
    public PendingTask(FilterBatchModel.Viewholder viewholder, FilterBatchModel model, File file) {
        this.taskId = 5;
        this.first = viewholder;
        this.second = model;
        this.third = file;
    }

    /**
     * Parameters arrive in the order first, third, second, so a caller's second argument lands in
     * the third field and its third argument in the second.
     */
    public PendingTask(Object first, Object third, Object second, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object call() {
        // A wrong cast or a failing job surfaces through the outer catch, which rethrows the same
        // Throwable.
        try {
            switch (this.taskId) {
                case 2: {
                    Activity activity = (Activity) this.first;
                    ArrayList items = (ArrayList) this.third;
                    FolderListItem folder = (FolderListItem) this.second;

                    try {
                        // The returned path is checked before use, since the merge result may be
                        // absent or empty.
                        String pdfPath = PdfExportUtils.mergeToPdfFile(activity, items, folder);
                        File pdfFile = new File(pdfPath);
                        // A missing or zero-length PDF skips the copy, the page count and the
                        // database update, and the job still returns null.
                        if (pdfFile.exists() && pdfFile.length() > 0L) {
                            File outputFile = folder.buildFile(activity, null);
                            DocScannerUtils2.copyFile(pdfFile, outputFile);
                            // The document's page count is read from the copied output file, and
                            // the folder row is updated before the temporary PDF is deleted.
                            folder.pageTotal = DocMenuActions.countPdfPages(outputFile);
                            CVDatabaseHandler.getInstance().updateFolderDetails(folder);
                            pdfFile.delete();
                        }
                    } catch (Throwable t) {
                        // Any failure is reported and then passed on to the caller.
                        ErrorLogger.log(t);
                        throw t;
                    }

                    return null;
                }
                case 3: {
                    ArrayList images = (ArrayList) this.first;
                    EditText nameInput = (EditText) this.third;
                    CompoundButton numberingCheck = (CheckBox) this.second;
                    // Each pass names one image and writes it to the database; index runs up to
                    // images.size(), so an empty list returns null at once.
                    int index = 0;

                    while (true) {
                        if (index < images.size()) {
                            // The input text is reread on every pass, so all images share the same
                            // base name and differ only by number.
                            String name = String.valueOf(nameInput.getText());
                            if (!TextUtils.isEmpty(name)) {
                                name = DocScannerUtils2.sanitizeFileName(name, false);
                            }

                            // Worked cases for the image at index 0: if sanitizing leaves
                            // "Receipt", numbering on gives "Receipt 1" and numbering off keeps
                            // "Receipt"; empty input with numbering on gives "1", and with
                            // numbering off clears the name to "".
                            if (!TextUtils.isEmpty(name) || numberingCheck.isChecked()) {
                                if (numberingCheck.isChecked()) {
                                    if (TextUtils.isEmpty(name)) {
                                        name = String.valueOf(index + 1);
                                    } else {
                                        StringBuilder builder = new StringBuilder(name).append(" ");
                                        int number = index + 1;
                                        builder.append(number);
                                        name = builder.toString();
                                    }
                                }
                            } else {
                                name = "";
                            }

                            ((FileDataModel) images.get(index)).name = name;
                            CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                            FileDataModel image = (FileDataModel) images.get(index);
                            SQLiteDatabase database;
                            ContentValues values;
                            // Locking the shared handler keeps this update from interleaving with
                            // other code synchronized on it; the index also advances inside the
                            // lock.
                            synchronized (handler) {
                                database = handler.getDatabase();
                                values = new ContentValues();
                                values.put("image_name", image.name);
                                // The values are passed to touchModificationDate before the
                                // update, so whatever it adds is written in the same row update as
                                // the name.
                                CVDatabaseHandler.touchModificationDate(values, false);
                                // The row is matched by image_id, with the id concatenated into
                                // the where clause and no bound arguments.
                                database.update("image_items", values, "image_id=" + image.id, (String[]) null);
                                ++index;
                            }
                            continue;
                        }

                        return null;
                    }
                }
                case 4: {
                    FolderListItem folder = (FolderListItem) this.first;
                    ArrayList files = (ArrayList) this.third;
                    TRANSFER_TYPE transferType = (TRANSFER_TYPE) this.second;

                    try {
                        // Blocks the worker thread for one second before the copy starts; an
                        // interrupt here ends the job with InterruptedException.
                        Thread.sleep(1000L);
                        AppUtils2Kt.copyDocumentFiles(folder, files, transferType);
                        return null;
                    } catch (Exception e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorLogger.wrap(t);
                    }
                }
                case 6: {
                    try {
                        Activity activity = (Activity) this.first;
                        ProgressDialogHelper callback = (ProgressDialogHelper) this.third;
                        BatchEditorData editorData = (BatchEditorData) this.second;
                        // A destroyed activity ends the job with null before any progress is shown
                        // or any images are imported.
                        if (ActivityUtils.isActivityDestroyed(activity)) {
                            return null;
                        } else {
                            // Progress restarts at 0 with a warning message, and the import's
                            // result becomes the task's result.
                            callback.update(0, ModuleAppConfig.instance.getString(R.string.please_do_not_minimize_or_close_the_app_while_processing), false);
                            return CommonUtilsKt.importImages(activity, editorData, callback);
                        }
                    } catch (Exception e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorLogger.wrap(t);
                    }
                }
                default: {
                    // Ids without a case, 5 included, do no work.
                    return null;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping: the cast to T is unchecked
     * and erased, so the compiler accepts it while the original object is thrown. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(t), though the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
