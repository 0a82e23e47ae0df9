/*
 * Runnable that holds a kind code, a target and an argument, and on run applies one of two UI
 * updates chosen by kind. Kind 1 treats the target as a folder row holder and the argument as its
 * list item. Kind 11 treats them as an image screen and a title string. Every other kind returns
 * without doing anything.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.javascriptengine.EvaluationResultSizeLimitExceededException;
import androidx.javascriptengine.JavaScriptException;
import androidx.javascriptengine.common.LengthLimitExceededException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cv.docscanner.activity.ImageActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.G5;
import com.ironsource.G9;
import com.ironsource.I9;
import com.ironsource.Jg;
import com.ironsource.K2;
import com.ironsource.K9;
import com.ironsource.Ka;
import com.ironsource.U9;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable7 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable7(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // The casts below rely on the target and argument matching the kind given at construction;
        // a mismatch throws ClassCastException when the runnable runs, not when it is built.
        switch (kind) {
            case 1: {
                FolderViewHolder folderViewHolder = (FolderViewHolder) target;
                FolderListItem folderListItem = (FolderListItem) argument;
                // Resets the sync button background to the theme surface color, then drops this
                // item's document id from the shared static activeIds collection, so the id no
                // longer counts as active for any holder.
                folderViewHolder.syncButtonContainer.setBackgroundColor(ThemeColors.surfaceColor);
                FolderListItem.activeIds.remove(folderListItem.documentId);
                return;
            }
            case 11: {
                ImageActivity activity = (ImageActivity) target;
                String title = (String) argument;
                // Concatenating with an empty string turns the argument into text, so a null title
                // shows as the word null rather than failing.
                activity.toolbar.setTitle("" + title);
                return;
            }
            default:
                return;
        }
    }
}
