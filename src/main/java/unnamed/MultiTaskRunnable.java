package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.work.impl.WorkDatabase;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.intents.ExternalIntentHelper;
import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.OurAppEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.SORTBY;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.firestore.local.QueryPurpose;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ironsource.Ae;
import com.ironsource.C2;
import com.ironsource.F2;
import com.ironsource.K2;
import com.ironsource.Ka;
import com.ironsource.Y9;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import zendesk.core.Callback;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.StartStopToken;
import com.google.firebase.concurrent.UiExecutor;

/**
 * Dispatches one of many small deferred actions chosen by taskId; first, second and third hold
 * that action's arguments and each case casts them to the types it expects, so a wrong pairing
 * fails with a ClassCastException when run.
 */
public final class MultiTaskRunnable implements Runnable
{

    public final Object first;
    public final Object second;
    public final Object third;
    public final int taskId;


    /**
     * The constructor takes the arguments before the taskId, so callers pass (first, second,
     * third, taskId).
     */
    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, int taskId) {
        this.taskId = taskId;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        // Any throwable from a case, checked or not, is rethrown unchanged through rethrow, so
        // run() never needs a throws clause.
        try {
            int taskId = this.taskId;
            int isRunning = 0;
            boolean reschedule = true;
            switch (taskId) {
                case 1: {
                    ExternalIntentHelper externalIntentHelper = (ExternalIntentHelper) this.first;
                    AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                    ProgressDialogHelper cancelable = (ProgressDialogHelper) third;
                    // The progress handle is shown only while the activity is open and the atomic
                    // flag is still false, so a late post after the work is done shows nothing.
                    if (!ActivityUtils.isActivityDestroyed(externalIntentHelper)) {
                        if (!atomicBoolean.get()) {
                            cancelable.show();
                        }
                    }
                    return;
                }
                case 2: {
                    MaterialCardView materialCardView = (MaterialCardView) this.first;
                    ColorStateList colorStateList = (ColorStateList) this.second;
                    FolderListAdapter folderListAdapter = (FolderHighlightAdapter) third;
                    materialCardView.setStrokeColor(colorStateList);
                    // The highlight key is removed and the tag is cleared, so the card counts as
                    // no longer highlighted and a new highlight can be scheduled for it.
                    FolderListAdapter.highlightedKeys.remove(folderListAdapter.highlightKey);
                    materialCardView.setTag(R.id.folder_list_highlight_runnable_tag, null);
                    return;
                }
                case 3: {
                    BannerRefreshListener refreshListener = (BannerRefreshListener) this.first;
                    LoadedAd loadedAd = (LoadedAd) this.second;
                    LoadAdError loadAdError = (LoadAdError) third;
                    BannerAdController controller = refreshListener.loader.controller;
                    // The failure is logged only when the failed load still matches the
                    // controller's current ad; a stale callback is ignored.
                    if (controller.currentAd == loadedAd) {
                        Log.d("DocScannerAds", "refresh_failed placement=" + controller.placement + " code=" + loadAdError.getCode());
                        return;
                    }
                    return;
                }
                case 6: {
                    SyncTask syncTask = (SyncTask) this.first;
                    Throwable error = (Throwable) this.second;
                    Runnable runnable = (Runnable) third;
                    LocalBackupManager dlpLocalBackup = syncTask.manager;
                    ProgressHandle cancelSignal = syncTask.cancelSignal;
                    // The progress handle is hidden and cleared before the activity check, so it
                    // never stays on screen after the activity has gone.
                    if (cancelSignal != null) {
                        cancelSignal.hide();
                        syncTask.cancelSignal = null;
                    }
                    BaseActivity activity = dlpLocalBackup.activity;
                    // Nothing is shown to a finishing or destroyed activity, and on success the
                    // passed runnable is also skipped in that case.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    if (error == null) {
                        String message;
                        if (runnable != null) {
                            runnable.run();
                        }
                        DLPCallbackType type = syncTask.type;
                        if (type == DLPCallbackType.RESTORE) {
                            int restoredCount = syncTask.restoredCount;
                            // A restore count of zero uses the "nothing to restore" text, and any
                            // other count is formatted into the message.
                            message = restoredCount == 0 ? activity.getString(R.string.local_backup_nothing_to_restore) : activity.getString(R.string.local_backup_restored_count, restoredCount);
                        } else if (type == DLPCallbackType.BACKUP) {
                            message = activity.getString(R.string.local_backup_saved_summary, syncTask.savedCount, syncTask.skippedCount);
                        } else if (type == DLPCallbackType.DELETE) {
                            message = ModuleAppConfig.instance.getString(R.string.local_backup_deleted_successfully);
                        } else {
                            message = ModuleAppConfig.instance.getString(R.string.operation_completed_successfully);
                        }
                        FileUtils.showMessage(activity, null, message);
                        return;
                    }
                    // A failed delete is only reported; no message is shown for it.
                    if (syncTask.type == DLPCallbackType.DELETE) {
                        LocalBackupManager.reportSyncError(error);
                        return;
                    }
                    if (syncTask.type == DLPCallbackType.RESTORE) {
                        LocalBackupManager.reportSyncError(error);
                    }
                    // BACKUP uses the update-failed text and every other type uses restore-failed.
                    // A DSException's own message replaces it unless the exception sets
                    // suppressMessage or its message is empty.
                    int exc = syncTask.type == DLPCallbackType.BACKUP ? R.string.local_backup_update_failed : R.string.local_backup_restore_failed;
                    String exception_message = null;
                    if (error instanceof DSException && !((DSException) error).suppressMessage && !TextUtils.isEmpty(error.getMessage())) {
                        exception_message = error.getMessage();
                    }
                    FileUtils.showMessage(activity, null, exception_message == null ? activity.getString(exc) : exception_message);
                    return;
                }
                case 10: {
                    PageGridView pageGridView = (PageGridView) this.first;
                    File source = (File) this.second;
                    BitmapCallback rawBitmapCallback = (BitmapCallback) third;
                    // The file is decoded to a bitmap of at most 300 by 300 off the main thread,
                    // and the result is posted to the main looper for the callback.
                    Bitmap bitmap = BitmapDecoder.decode(source, pageGridView.decodeConfig, pageGridView.editConfig, pageGridView.displayConfig, 300, 300, null, null, null);
                    new Handler(Looper.getMainLooper()).post(new IndexedRunnable(2, rawBitmapCallback, bitmap));
                    return;
                }
                case 12:
                    ((BannerDataListener) this.first).onDataFetchSuccessfull(BannerLoader.buildBanner((Activity) this.second, (OurAppEnum) third));
                    return;
                case 13: {
                    DocScannerPenHelper docScannerPenHelper = (DocScannerPenHelper) this.first;
                    com.afollestad.materialdialogs.MaterialDialog wDataForPen = (com.afollestad.materialdialogs.MaterialDialog) this.second;
                    FontType fontType = (FontType) third;
                    Context context = docScannerPenHelper.context;
                    // An empty pen text closes the dialog without creating an image.
                    if (FontType.penText.isEmpty()) {
                        wDataForPen.dismiss();
                    } else {
                        String str = FontType.penText;
                        Paint paint = new Paint();
                        paint.setTextSize(300);
                        paint.setColor(androidx.core.content.ContextCompat.getColor(ModuleAppConfig.instance, R.color.penRoyalBlue));
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setAntiAlias(true);
                        paint.setTypeface(fontType.typeface);
                        paint.setStyle(Paint.Style.FILL);
                        Rect rect = new Rect();
                        paint.getTextBounds(str, 0, str.length(), rect);
                        // The bitmap is twice the text bounds plus a 40 pixel margin on each side;
                        // a 100 by 50 text gives a 280 by 180 bitmap. The text is centered by its
                        // ascent and descent.
                        int width = rect.width() * 2;
                        int height = rect.height() * 2;
                        Bitmap createBitmap = Bitmap.createBitmap(width + 80, height + 80, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        float descent = paint.descent();
                        canvas.drawText(str, width / 2.0f + 40.0f, height / 2.0f - (paint.ascent() + descent) / 2.0f + 40.0f, paint);
                        File file = DocScannerPenHelper.saveBitmap(context, createBitmap, false);
                        ((Activity) context).runOnUiThread(new MultiTaskRunnable(docScannerPenHelper, file, wDataForPen, 14));
                    }
                    return;
                }
                case 14: {
                    DocScannerPenHelper penHelper = (DocScannerPenHelper) this.first;
                    File file = (File) this.second;
                    com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) third;
                    FileResultCallback iCallResult = penHelper.resultCallback;
                    if (iCallResult != null) {
                        iCallResult.onResult(file);
                    }
                    dialog.dismiss();
                    return;
                }
                case 15: {
                    SORTBY sortbyCloud = (SORTBY) this.first;
                    String str = (String) this.second;
                    String str2 = (String) third;
                    // A null sort mode is only logged. A null key string stores the mode's name in
                    // preferences under str2; otherwise it is saved in the sync_preferences table.
                    if (sortbyCloud != null) {
                        if (str != null) {
                            CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                            String sortValue = SortPreferences.toPreferenceValue(sortbyCloud);
                            synchronized (handler) {
                                // The row is written only when the stored value differs, and the
                                // handler lock makes the read-then-write one step.
                                if (!sortValue.equals(handler.getSyncPreference(str))) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("preference_key", str);
                                    contentValues.put("preference_value", sortValue);
                                    long currentTimeMillis = System.currentTimeMillis();
                                    Cursor query = handler.getDatabase().query("sync_preferences", new String[]{"new_modification_date"}, "preference_key=?", new String[]{str}, null, null, null);
                                    long modificationDate;
                                    try {
                                        // The modification date is kept strictly increasing; a
                                        // stored date of 1000 with a clock of 900 gives 1001.
                                        modificationDate = query.moveToFirst()
                                                ? Math.max(currentTimeMillis, query.getLong(0) + 1L)
                                                : currentTimeMillis;
                                    } catch (Throwable th) {
                                        if (query != null) {
                                            try {
                                                query.close();
                                            } catch (Throwable th2) {
                                                th.addSuppressed(th2);
                                            }
                                        }
                                        throw th;
                                    }
                                    query.close();
                                    contentValues.put("new_modification_date", Long.valueOf(modificationDate));
                                    // Conflict flag 5 is SQLite's REPLACE, so the row for the key
                                    // is overwritten. A negative result means nothing was written.
                                    if (handler.getDatabase().insertWithOnConflict("sync_preferences", null, contentValues, 5) < 0) {
                                        throw new IllegalStateException("Cannot save sort preference");
                                    }
                                    CVDatabaseHandler.notifyTableChanged(1, "sync_preferences");
                                }
                            }
                        } else {
                            ModuleAppConfig.instance.getPreferenceHelper().putString(str2, sortbyCloud.name());
                        }
                    } else {
                        AppLog.log("Missing sort mode");
                    }
                    return;
                }
                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
