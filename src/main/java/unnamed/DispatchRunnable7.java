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

/**
 * One Runnable multiplexed by kind. Target and argument are cast per case, so a mismatched pair
 * fails with ClassCastException when run.
 */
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
        switch (kind) {
            case 0: {
                MenuOwner owner = (MenuOwner) target;
                BottomSheetMenu bottomSheetMenu = (BottomSheetMenu) argument;
                bottomSheetMenu.listener = new MultiCallbackAdapter(owner, 27);
                bottomSheetMenu.build().show();
                return;
            }
            case 1: {
                FolderViewHolder folderViewHolder = (FolderViewHolder) target;
                FolderListItem folderListItem = (FolderListItem) argument;
                folderViewHolder.syncButtonContainer.setBackgroundColor(ThemeColors.surfaceColor);
                // Restores the surface background and drops this document's id from the shared
                // activeIds set.
                FolderListItem.activeIds.remove(folderListItem.documentId);
                return;
            }
            case 3: {
                RecyclerItemBinder binder = (RecyclerItemBinder) target;
                MultiTypeViewHolder multiTypeViewHolder = (MultiTypeViewHolder) argument;
                // Reattaches the adapter, lets the secondary view wrap its height (-2 is
                // WRAP_CONTENT) and hides the primary view (8 is GONE). It then scrolls back to
                // the current position.
                RecyclerView recyclerView = binder.views.recyclerView;
                recyclerView.setAdapter(binder.host.getViewModel().adapter);
                ((RelativeLayout) multiTypeViewHolder.secondaryView).getLayoutParams().height = -2;
                ((LinearLayout) multiTypeViewHolder.primaryView).setVisibility(8);
                recyclerView.scrollToPosition(binder.currentPosition());
                return;
            }
            case 4: {
                SessionHolder sessionHolder = (SessionHolder) target;
                String unitId = (String) argument;
                // A null request skips the load, but the follow-up SessionTask is posted either
                // way.
                AdLoadRequest request = sessionHolder.buildRequest(false);
                if (request != null) {
                    sessionHolder.loadAd(request, unitId);
                }
                UiThreadRunner.post(sessionHolder.host, new SessionTask(sessionHolder, 1));
                return;
            }
            case 8: {
                SearchResponseCallback responseCallback = (SearchResponseCallback) target;
                String error = (String) argument;
                SearchResultsFragment fragment = responseCallback.owner;
                // Loading and the refresh spinner stop before the error toast. Duration 0 is
                // Toast.LENGTH_SHORT.
                fragment.stopLoading();
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                Toast.makeText(fragment.getContext(), error, 0).show();
                return;
            }
            case 11: {
                ImageActivity activity = (ImageActivity) target;
                String title = (String) argument;
                // Concatenation turns a null title into the text "null".
                activity.toolbar.setTitle("" + title);
                return;
            }
            case 12: {
                PdfDocumentHolder holder1 = (PdfDocumentHolder) target;
                PdfDocumentHolder holder2 = (PdfDocumentHolder) argument;
                // The first holder is always released and must be non-null; the second is
                // optional.
                holder1.release();
                if (holder2 != null) {
                    holder2.release();
                }
                return;
            }
            case 16: {
                DialogResultRelay relay = (DialogResultRelay) target;
                Bundle bundle = (Bundle) argument;
                ActionCallbackAdapter actionCallbackAdapter = relay.callback;
                // With no callback the bundle is dropped. The listener sees the bundle before the
                // dialog is dismissed, and then the relay clears its callback.
                if (actionCallbackAdapter != null) {
                    ResultDialog dialog = (ResultDialog) actionCallbackAdapter.delegate;
                    DialogResultListener resultListener = dialog.resultListener;
                    if (resultListener != null) {
                        resultListener.onResult(bundle);
                    }
                    dialog.dismiss();
                    relay.clearCallback(relay.callback);
                }
                return;
            }
            default:
                return;
        }
    }
}
