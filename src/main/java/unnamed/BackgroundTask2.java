/*
 * Runs one deferred job chosen by `kind`, with its inputs passed as five untyped slots that each
 * branch casts to the types it needs. For kind 1 it renders the editor's output layer to a bitmap,
 * stepping down to lower export qualities on out-of-memory, then scales it, writes it to a file,
 * posts progress events, bumps a scan counter and updates the database records before returning
 * the file. Every other kind returns null. Callers must put objects of the right types in the slot
 * order that the chosen branch casts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler.FileMimeType;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class BackgroundTask2 implements Callable {

    /**
     * Selects the branch in call(); any value other than 1 falls to the default and yields null.
     */
    public final int kind;
    /**
     * For kind 1 the slots hold, in order, the editor activity, the image's load state, the
     * progress dialog helper, the requested export mode and the edit session that is closed when
     * the job ends.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * `kind` comes last in the parameter list even though it is stored first.
     */
    public BackgroundTask2(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object call() throws Exception {
        int kind = this.kind;
        switch (kind) {
            // Kind 0 (the compress screen's PDF save; built only in BannerFetchCallback.2.java) lies in BackgroundTask2.2.java.
            case 1: {
                PESEditActivity pESEditActivity = (PESEditActivity) this.first;
                BitmapUtils bitmapUtils = (BitmapUtils) this.second;
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.third;
                ExportModeEnum exportModeEnum = (ExportModeEnum) this.fourth;
                DocumentEditSession executor = (DocumentEditSession) this.fifth;
                try {
                    // A failed decode aborts before any progress is shown; the exception still
                    // passes through the wrapping catch below, and the session is still closed.
                    if (bitmapUtils.decodeFailed) {
                        throw DSException.create(ModuleAppConfig.instance.getString(R.string.unable_to_load_image_file), null, false);
                    }
                    progressDialogHelper.update(1, PESEditActivity.getSavingMessage(), true);
                    System.currentTimeMillis();
                    Bitmap bitmap;
                    try {
                        // Tries the requested mode first; on out-of-memory each retry moves one
                        // step down the getLowerQuality() chain, giving at most three attempts in
                        // all (requested, lower, lowest).
                        bitmap = ((EffectChain) pESEditActivity.getStateHandler().getState(EffectChain.class)).getOutputLayer().exportBitmap(exportModeEnum);
                    } catch (OutOfMemoryError firstError) {
                        // Retry with up to two lower export qualities.
                        AppLog.log("PESEditActivity: saving image failed 1st attempt");
                        // A mode with no lower quality ends the retries at once by rethrowing the
                        // original error.
                        ExportModeEnum lowerQuality = exportModeEnum.getLowerQuality();
                        if (lowerQuality == null) {
                            throw firstError;
                        }
                        try {
                            bitmap = ((EffectChain) pESEditActivity.getStateHandler().getState(EffectChain.class)).getOutputLayer().exportBitmap(lowerQuality);
                        } catch (OutOfMemoryError secondError) {
                            AppLog.log("PESEditActivity: saving image failed 2nd attempt");
                            ExportModeEnum lowestQuality = lowerQuality.getLowerQuality();
                            if (lowestQuality == null) {
                                // With no lower quality left, this rethrows the error from the
                                // first attempt, not secondError. An out-of-memory error on the third
                                // attempt below is not caught and propagates.
                                throw firstError;
                            }
                            bitmap = ((EffectChain) pESEditActivity.getStateHandler().getState(EffectChain.class)).getOutputLayer().exportBitmap(lowestQuality);
                        }
                    }
                    // Any of the attempts may return null instead of throwing, so the result is
                    // checked once after all of them.
                    if (bitmap == null) {
                        throw new DSException(ModuleAppConfig.instance.getString(R.string.unable_to_process_request), new Exception("Bitmap found null"), true);
                    }
                    AppLog.log("PESEditActivity: saving image got bitmap-" + bitmap.getWidth() + "|" + bitmap.getHeight());
                    Bitmap scaleBitmap = pESEditActivity.scaleBitmap(bitmap);
                    progressDialogHelper.update(1, PESEditActivity.getSavingMessage(), true);
                    Locale locale = ModuleAppConfig.currentLocale;
                    // The flag is true only when the source was PNG or GIF and false for every
                    // other mime type; the file is keyed by the model's id.
                    File saveBitmapFile = CommonUtilsKt.Companion.saveBitmapToFile(bitmapUtils.fileDataModel.id, scaleBitmap, bitmapUtils.mimeType == FileMimeType.PNG || bitmapUtils.mimeType == FileMimeType.GIF);
                    // Progress goes to 75 after the write and to 100 once the scaled bitmap is
                    // recycled.
                    pESEditActivity.getEventBus().post(new ProgressEvent(R.string.saving_image, 75));
                    System.currentTimeMillis();
                    android.util.Log.d(BitmapUtils.TAG, saveBitmapFile.getPath());
                    // The scaled bitmap is recycled right after the write, so nothing after this
                    // line may draw from it.
                    ActivityUtils.recycleQuietly(scaleBitmap);
                    pESEditActivity.getEventBus().post(new ProgressEvent(R.string.saved_successfully, 100));
                    // Set before the counter and database steps, so it stays true even if a later
                    // step throws.
                    bitmapUtils.saved = true;
                    try {
                        SharedPreferences sharedPreferences = ModuleAppConfig.instance.getPreferenceHelper().prefs;
                        // The counter starts from 0, so the first save stores 1; any failure here
                        // is swallowed and does not fail the save.
                        int scanCount = sharedPreferences.getInt("SCAN_COUNT", 0) + 1;
                        ModuleAppConfig.instance.getPreferenceHelper().putInt(scanCount, "SCAN_COUNT");
                    } catch (Exception unused) {
                    }
                    // Without editor state the file is still written and returned, but no database
                    // record is touched.
                    if (pESEditActivity.editorState != null) {
                        CVDatabaseHandler.getInstance().updateImageEditTime(bitmapUtils.fileDataModel.id);
                        CVDatabaseHandler.getInstance().updateFolderLastUsed(bitmapUtils.fileDataModel.folderId);
                        ColorOptionEnum colorOptionEnum = pESEditActivity.editorState.document.colorOptionEnum;
                        if (colorOptionEnum != null) {
                            // Stores the enum constant's name; with no colour option the existing
                            // value is kept.
                            bitmapUtils.fileDataModel.filterApplied = colorOptionEnum.name();
                        }
                        CVDatabaseHandler.getInstance().updateImageEdit(bitmapUtils.fileDataModel);
                    }
                    BillingUtils.logEvent("Edit Document Saved");
                    return saveBitmapFile;
                } catch (Throwable th) {
                    // Every throwable, including an out-of-memory error from the last attempt,
                    // leaves through ErrorLogger.wrap.
                    throw ErrorLogger.wrap(th);
                } finally {
                    // executor is closed after success and failure alike.
                    executor.close();
                }
            }
            // Kind 2 (Firebase Messaging internals) lies in BackgroundTask2.2.java.
            default: {
                return null;
            }
        }
    }
}
