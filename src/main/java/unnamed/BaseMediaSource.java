/*
 * Tracks the callers of one media source and drives its lifecycle hooks. prepareSource binds the
 * source to the first caller's thread and starts preparation, refreshSourceInfo caches each new
 * timeline and pushes it to every prepared caller, and releaseSource resets the shared state after
 * the last caller leaves. enableInternal and disableInternal run when the set of enabled callers
 * turns non-empty or empty.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSourceApi {
    public final ArrayList eventListeners;
    /**
     * Currently enabled callers; adding the same caller twice keeps it once.
     */
    public final HashSet enabledListeners;
    public final ListenerRegistry2 drmEventDispatcher;
    public final ListenerRegistry2 mediaSourceEventDispatcher;
    public Looper looper;
    public MediaTimeline timeline;
    public PlayerIdentity playerId;

    public BaseMediaSource() {
        super();
        this.eventListeners = new ArrayList(1);
        this.enabledListeners = new HashSet(1);
        this.drmEventDispatcher = new ListenerRegistry2((CopyOnWriteArrayList) (new CopyOnWriteArrayList()), 0, null);
        this.mediaSourceEventDispatcher = new ListenerRegistry2((CopyOnWriteArrayList) (new CopyOnWriteArrayList()), 0, null);
    }

    public final void removeEventListener(ResultCallback4 mediaSourceCaller) {
        // The snapshot is taken before the removal, so disableInternal runs only when this call
        // empties the set, not when the set was already empty.
        boolean why2 = this.enabledListeners.isEmpty();
        this.enabledListeners.remove(mediaSourceCaller);
        if (!why2 && this.enabledListeners.isEmpty()) {
            this.disableInternal();
        }

    }

    public void disableInternal() {
    }

    public final void addEventListener(ResultCallback4 mediaSourceCaller) {
        // Throws NullPointerException if the source was never prepared or has been fully released,
        // because looper is null then.
        this.looper.getClass();
        // The snapshot is taken before adding, so enableInternal runs only for the first enabled
        // caller.
        boolean why2 = this.enabledListeners.isEmpty();
        this.enabledListeners.add(mediaSourceCaller);
        if (why2) {
            this.enableInternal();
        }

    }

    public void enableInternal() {
    }

    public final void prepareSource(ResultCallback4 mediaSourceCaller, DataTransferListener mediaTransferListener, PlayerIdentity playerId) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // All callers must share one thread: the check fails unless the source is unbound or
        // already bound to the current thread.
        boolean why = looper == null || looper == myLooper;
        ObjectUtils.checkArgument(why);
        this.playerId = playerId;
        MediaTimeline timeline = this.timeline;
        this.eventListeners.add(mediaSourceCaller);
        // The first caller binds the looper and is enabled directly, without enableInternal,
        // before prepareSourceInternal runs. A later caller gets the cached timeline at once if
        // there is one; otherwise it waits for refreshSourceInfo.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledListeners.add(mediaSourceCaller);
            this.prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            this.addEventListener(mediaSourceCaller);
            mediaSourceCaller.onResult(this, timeline);
        }
    }

    public abstract void prepareSourceInternal(DataTransferListener mediaTransferListener);

    public final void refreshSourceInfo(MediaTimeline timeline) {
        this.timeline = timeline;
        Iterator<ResultCallback4> iterator = this.eventListeners.iterator();

        while (iterator.hasNext()) {
            iterator.next().onResult(this, timeline);
        }

    }

    public final void releaseSource(ResultCallback4 mediaSourceCaller) {
        // The last release clears looper, timeline, playerId and the enabled set before
        // releaseSourceInternal; any earlier release only disables that caller.
        this.eventListeners.remove(mediaSourceCaller);
        if (this.eventListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListeners.clear();
            this.releaseSourceInternal();
        } else {
            this.removeEventListener(mediaSourceCaller);
        }

    }

    public abstract void releaseSourceInternal();

    public final void removeMediaSourceEventListener(SourceEventListener eventListener) {
        CopyOnWriteArrayList listenerAndHandlerList = this.mediaSourceEventDispatcher.listeners;
        // The loop walks a copy-on-write snapshot, so removing entries inside it is allowed. Every
        // holder whose settings is this exact instance is removed, and removeDrmEventListener does
        // the same with listener.
        Iterator<EventHolder> iterator = listenerAndHandlerList.iterator();

        while (true) {
            EventHolder listenerAndHandler;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                listenerAndHandler = iterator.next();
            }
            while (listenerAndHandler.settings != eventListener);

            listenerAndHandlerList.remove(listenerAndHandler);
        }
    }

    public final void removeDrmEventListener(DrmEventListener drmEventListener) {
        CopyOnWriteArrayList dispatcher = this.drmEventDispatcher.listeners;
        Iterator<HandlerHolder> iterator = dispatcher.iterator();

        while (true) {
            HandlerHolder holder;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                holder = iterator.next();
            }
            while (holder.listener != drmEventListener);

            dispatcher.remove(holder);
        }
    }
}
