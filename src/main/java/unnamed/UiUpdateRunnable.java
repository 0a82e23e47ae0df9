package unnamed;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cv.bellafen.helpvideolibrary.YoutubeVideoListActivity;

import java.util.ArrayList;

/**
 * Hands the help playlist's answer (YoutubeVideoCallback, an OkHttp thread) to the video list on the
 * UI thread. Kind 1: payload is the list of YoutubeVideoItem rows, shown in place of the old ones (or
 * after them when append is set). Kind 2: payload is the error text, shown as a toast. Either way
 * the refresh spinner stops and the empty view is updated.
 */
public final class UiUpdateRunnable implements Runnable {
    public final YoutubeVideoCallback callback;
    public final Object payload;
    public final boolean append;
    public final int kind;

    public UiUpdateRunnable(YoutubeVideoCallback callback, Object payload, boolean append, int kind) {
        this.callback = callback;
        this.payload = payload;
        this.append = append;
        this.kind = kind;
    }

    @Override
    public void run() {
        YoutubeVideoListActivity activity = callback.activity;
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 1) {
            ArrayList items = (ArrayList) payload;
            if (append) {
                activity.videoItems.add(items);
            } else {
                activity.videoItems.set(items);
            }
        } else {
            Toast.makeText(activity, String.valueOf(payload), Toast.LENGTH_SHORT).show();
        }
        SwipeRefreshLayout refreshLayout = activity.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        activity.updateEmptyView();
    }
}
