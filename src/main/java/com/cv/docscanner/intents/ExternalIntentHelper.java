/*
 * Base activity for the screens that take documents from other apps. It refuses intents that carry
 * this app's own flag and collects the URIs an intent hands over. It reads them on a background
 * thread while a delayed task is scheduled on the main looper. A decode failure shows a toast and
 * opens the main screen before finishing; finishAndReturnToMain opens that screen only when a
 * one-shot preference asks for it.
 */
package com.cv.docscanner.intents;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MultiTaskRunnable;
import unnamed.ProcessCallback;
import unnamed.ProgressDialogHelper;
import unnamed.ResultCallback2;
import unnamed.TaskResult;
import unnamed.Utils2;

public class ExternalIntentHelper extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * A non-empty message is added after the localized error in parentheses, so "bad header" shows
     * as the error followed by (bad header). The main screen is then started from activity, and
     * this activity finishes.
     */
    public final void showDecodeImageError(Activity activity, String message) {
        String messageText = TextUtils.isEmpty(message) ? "" : Utils2.concatThree("(", message, ")");
        Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.unable_to_decode_image_file) + messageText, Toast.LENGTH_LONG).show();
        startActivity(new Intent(activity, AppMainActivity.class));
        finish();
    }

    public final void showDecodePdfError(ExternalIntentPdfToImage activity) {
        Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.unable_to_decode_pdf_file), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(activity, AppMainActivity.class));
        finish();
    }

    /**
     * True means the intent came from this app: a toast is shown and the activity is already
     * finishing, so callers return at once.
     */
    public final boolean rejectSameAppIntent(Intent intent) {
        if (intent.getBooleanExtra("DOC_SCANNER_INTENT_FLAG", false)) {
            Toast.makeText(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(R.string.import_not_allowed_with_same_app), Toast.LENGTH_SHORT).show();
            finish();
            return true;
        }
        return false;
    }

    /**
     * The files another app hands over: the intent's data URI (view, edit) and its EXTRA_STREAM
     * URI or URIs (send, send-multiple). Empty, never null, when there are none or no intent.
     */
    public static HashSet<Uri> getFileSet(Intent intent) {
        // Kept as a set, so a URI given both as data and as stream counts once.
        HashSet<Uri> uris = new HashSet<>();
        if (intent == null) {
            return uris;
        }
        if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null) {
                for (Uri uri : streams) {
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            }
        } else {
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream != null) {
                uris.add(stream);
            }
        }
        return uris;
    }

    public static boolean isShareOrViewAction(String action) {
        return action != null && (Intent.ACTION_SEND.equals(action)
                || Intent.ACTION_EDIT.equals(action)
                || Intent.ACTION_VIEW.equals(action)
                || Intent.ACTION_SEND_MULTIPLE.equals(action));
    }

    /**
     * Schedules MultiTaskRunnable on the main looper 1000 ms ahead and starts readIntentUris on
     * the background executor; ResultCallback2 receives the result on the UI thread. Both are
     * given the same progress dialog and the same processCompleted flag.
     */
    public static void processIntentAsync(ExternalIntentHelper activity, Intent intent, ProcessCallback callback) {
        ProgressDialogHelper progressDialog = new ProgressDialogHelper(activity);
        AtomicBoolean processCompleted = new AtomicBoolean(false);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new MultiTaskRunnable(activity, processCompleted, progressDialog, 1), 1000L);

        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> readIntentUris(intent)).continueWith(new ResultCallback2(progressDialog, processCompleted, callback, 4), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * The documents a send, send-multiple, edit or view intent hands over, as Uris: the streams of a
     * send, else the intent's data, else its clip data. No document gives an empty list.
     */
    public static unnamed.ExportResult readIntentUris(Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        String action = intent.getAction();
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null) uris.addAll(streams);
        } else if (Intent.ACTION_SEND.equals(action)) {
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (stream != null) uris.add(stream);
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        // Clip data is consulted only when the streams and the data gave nothing, and null URIs in
        // it are dropped.
        if (uris.isEmpty() && intent.getClipData() != null) {
            for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                Uri uri = intent.getClipData().getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        }
        // The message is null here; createImportCallback passes it to the decode error, which then
        // shows no parentheses.
        return new unnamed.ExportResult(uris, null);
    }

    public static void finishAndReturnToMain(Activity activity) {
        // The preference acts once: when it is set, it is cleared and the main screen is opened
        // before this activity finishes; when it is unset, the activity just finishes.
        boolean importAsLastView = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("EXTERNAL_INTENT_BACK_ACTIVITY", false);

        if (importAsLastView) {
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("EXTERNAL_INTENT_BACK_ACTIVITY", false);
            activity.startActivity(new Intent(activity, AppMainActivity.class));
        }

        activity.finish();
    }

}
