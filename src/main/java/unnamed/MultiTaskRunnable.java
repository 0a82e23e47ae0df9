/*
 * Runs one of two deferred UI actions chosen by taskId, with its inputs carried in three untyped
 * fields that each case casts to the types it needs. Id 1 shows a progress dialog only while the
 * activity is alive and the flag is still false. Id 12 builds a banner for an activity and app
 * enum and hands it to a listener. Other ids do nothing. Any throwable, checked or not, leaves run
 * unwrapped through rethrow.
 */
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

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.StartStopToken;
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
import com.google.firebase.concurrent.UiExecutor;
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

public final class MultiTaskRunnable implements Runnable
{

    /**
     * The types held in first, second and third depend on taskId. Passing arguments that don't
     * match the id fails with ClassCastException inside run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int taskId;


    public MultiTaskRunnable(Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        try {
            int taskId = this.taskId;
            int isRunning = 0;
            boolean reschedule = true;
            switch (taskId) {
                case 1: {
                    ExternalIntentHelper externalIntentHelper = (ExternalIntentHelper) this.first;
                    AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                    ProgressDialogHelper cancelable = (ProgressDialogHelper) third;
                    // If the flag was set true before this runs, the dialog stays hidden. A
                    // destroyed activity also skips it, so no window is shown on it.
                    if (!ActivityUtils.isActivityDestroyed(externalIntentHelper)) {
                        if (!atomicBoolean.get()) {
                            cancelable.show();
                        }
                    }
                    return;
                }
                case 12:
                    ((BannerDataListener) this.first).onDataFetchSuccessfull(BannerLoader.buildBanner((Activity) this.second, (OurAppEnum) third));
                    return;
                default:
                    return;
            }
        } catch (Throwable thrown) {
            // The throwable is not wrapped, so callers see its original type.
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is and no
        // RuntimeException is ever returned. The return type only lets callers write throw
        // rethrow(...) so the compiler accepts the flow.
        throw (T) thrown;
    }

}
