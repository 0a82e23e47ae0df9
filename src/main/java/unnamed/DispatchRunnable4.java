/*
 * A Runnable that carries up to three objects and an int; run() picks one of five jobs by kind.
 * The jobs are: passing an AdapterErrorType, int and String to A.h; reporting a document list item
 * action; scheduling a scroll anchor; decoding an entry into a shared map; or attempting an
 * upload. The two typed constructors fix kind 1 and kind 2, while the general one accepts any
 * kind, and every kind above 3 runs the upload job.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.ironsource.A;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target, holder, extra;
    public final int position;

    /**
     * Fields are stored untyped and run() casts them per kind, so each object must have the type
     * its kind expects or run() throws ClassCastException.
     */
    public DispatchRunnable4(int position, int kind, Object target, Object holder, Object extra) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.position = position;
        this.extra = extra;
    }

    public DispatchRunnable4(DocumentActionHandler target, FolderListItem holder, AbstractItem extra, int position) {
        kind = 1;
        this.target = target;
        this.holder = holder;
        this.extra = extra;
        this.position = position;
    }

    public DispatchRunnable4(ScrollAnchorHelper target, String str, RecyclerView holder, int position) {
        kind = 2;
        this.target = target;
        extra = str;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                A.h((A)target, (AdapterErrorType)holder, position,
                        (String)extra);
                return;
            case 1: {
                DocumentActionHandler target = (DocumentActionHandler)this.target;
                FolderListItem holder = (FolderListItem)this.holder;
                AbstractItem extra = (AbstractItem)this.extra;
                int position = this.position;
                // Casts the list item to FileDataModel, so a kind 1 runnable built with any other
                // item fails here with ClassCastException.
                target.owner.listener.onItemAction(holder, (FileDataModel)extra, position);
                return;
            }
            case 2: {
                ScrollAnchorHelper target = (ScrollAnchorHelper)this.target;
                String extra = (String)this.extra;
                RecyclerView holder = (RecyclerView)this.holder;
                final int position = this.position;
                // getClass() throws NullPointerException here when the helper is null.
                target.getClass();
                TaskRunnable ex = new TaskRunnable(19, target, extra);
                // Runs now when the helper is attached, otherwise keeps the task for later.
                if (target.attachedHost == null) {
                    target.pendingTask = ex;
                } else {
                    ex.run();
                }
                // The scroll listener is added either way, whether the task ran now or was kept.
                holder.addOnScrollListener(new AnchorScrollListener(holder, extra, position));
                return;
            }
            case 3: {
                SelectionManager target = (SelectionManager)this.target;
                byte[] holder = (byte[])this.holder;
                int position = this.position;
                Map extra = (Map)this.extra;
                DecodedEntry tf = target.decode(position, holder);
                // Runnables sharing one map can decode on several threads while each put happens
                // under the map's lock. A later entry with the same key replaces an earlier one.
                synchronized (extra) {
                    extra.put(tf.header.key, tf);
                }
                return;
            }
            default: {
                UploadTask target = (UploadTask)this.target;
                OutputBuffer holder = (OutputBuffer)this.holder;
                int position = this.position;
                Runnable extra = (Runnable)this.extra;
                ConnectionHandle connection = (ConnectionHandle)target.guard;
                try {
                    // The critical section with CriticalSectionTask runs before the connectivity
                    // check, on every attempt.
                    ConnectionHandle lockedConnection = (ConnectionHandle)target.eventStore;
                    Objects.requireNonNull(lockedConnection);
                    connection.runCritical(new CriticalSectionTask(lockedConnection, 1));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager)((Context)target.context).getSystemService("connectivity")).getActiveNetworkInfo();
                    // A null active network counts as offline; when connected, the upload runs at
                    // once and the method returns.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        target.upload(holder, position);
                        return;
                    }
                    // When offline, MultiActionListener runs inside the critical section instead
                    // of an upload.
                    connection.runCritical(new MultiActionListener(target, holder, position, 11));
                } catch (SynchronizationException ex) {
                    // Retries later with the next attempt number.
                    ((SelectionManager)target.scheduler).schedule(holder, position + 1, false);
                }
                finally {
                    // The callback in extra runs on every path: after an upload, when offline,
                    // after a reschedule, and before any other exception propagates.
                    extra.run();
                }
            }
        }
    }
}
