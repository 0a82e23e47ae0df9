/*
 * Packs one of four deferred jobs into a Runnable. kind picks the job, and the three objects plus
 * the flag are its arguments, cast at run time to the types that job needs. Kind 0 registers a
 * metrics listener for an ImageEditor and sets its log session id on the banner loader's player
 * identity. The other kinds pass their arguments straight on to SDK methods, and any unknown kind
 * runs the last branch.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;

import com.ironsource.N3;

public final class MultiTaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * The two constructors differ only in where the flag sits in the argument list. first, second
     * and third keep their argument order in both.
     */
    public MultiTaskRunnable2(Object obj, Object obj2, Object obj3, boolean z, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                boolean logWithSubscriptions = this.flag;
                ImageEditor player = (ImageEditor) this.second;
                AdBannerLoader componentListener = (AdBannerLoader) this.third;
                MetricsListener playerId = MetricsListener.create(context);
                // When create returns null the job ends with a warning, and neither the listener
                // set nor the session id is touched.
                if (playerId == null) {
                    CoroutineContextCheck.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The flag only decides whether the new listener joins the player's analytics
                // listeners; the session id is set either way.
                if (logWithSubscriptions) {
                    PlaybackAnalytics analyticsCollector = player.analyticsCollector;
                    analyticsCollector.listeners.add(playerId);
                }
                LogSessionId logSessionId = playerId.getLogSessionId();
                // Locking on the banner loader keeps this write from interleaving with any other
                // code that synchronizes on that same object.
                synchronized (componentListener) {
                    PlayerIdentity create = componentListener.playerId;
                    create.setLogSessionId(logSessionId);
                }
                return;
            case 1:
                com.ironsource.fb.a.b((com.ironsource.p0) this.first, (String) this.second, (N3) this.third, this.flag);
                return;
            case 2:
                com.vungle.ads.internal.network.r.a((com.vungle.ads.internal.network.r) this.first,
                        (com.vungle.ads.internal.network.q) this.second, (String) this.third, this.flag);
                return;
            default:
                com.ironsource.sdk.controller.v.s.l((com.ironsource.sdk.controller.v.s) this.first, this.flag,
                        (String) this.second, (String) this.third);
                return;
        }
    }

    public MultiTaskRunnable2(Object obj, boolean z, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
    }
}
