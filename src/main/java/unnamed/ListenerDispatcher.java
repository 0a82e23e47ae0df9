/*
 * Keeps an insertion-ordered set of player listeners guarded by a private lock, and posts
 * formatted log tasks to the main thread. postLog renders each argument as text, quoting strings,
 * and posts a MultiTaskRunnable built from the owner view, description and rendered list.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListenerDispatcher implements YoutubePlayer {
    public final YoutubePlayerView owner;
    public final Handler mainHandler;
    public final Object lock;
    public final LinkedHashSet listeners;


    public ListenerDispatcher(YoutubePlayerView ownerInstance, ListenerRegistry3 reg) {
        this.owner= ownerInstance;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public final boolean addListener(YouTubePlayerListener listener) {
        synchronized (lock)
        {
            // LinkedHashSet.add returns false for a listener already present, so duplicates are
            // ignored and order of first registration is kept.
            return listeners.add(listener);
        }
    }



    public final void postLog(YoutubePlayerView ownerView, String description, Object... vararg1) {
        List<String> descList = new ArrayList<>(vararg1.length);
        for (final Object paramArr : vararg1)
        {
            if (paramArr instanceof String)
            {
                // String arguments are wrapped in single quotes, so abc is rendered as 'abc'.
                descList.add(StringBuilderHelper.appendAndBuild(new StringBuilder("'"), (String) paramArr, '\''));
            }
            else
            {
                // A null argument reaches toString here and throws NullPointerException.
                descList.add(paramArr.toString());
            }
        }

        MultiTaskRunnable multitaskRunnable = new MultiTaskRunnable(ownerView, description, descList, 23);
        // Posting to the main-looper Handler means the task runs on the main thread even when
        // postLog is called from another thread.
        mainHandler.post(multitaskRunnable);
    }

}
