/*
 * Routes Handler messages by a type fixed at construction and casts the target to a different
 * class for each type. Type 0 attaches a pending panel's view, posts an error report describing
 * the panel's component state, then clears the holder and recycles it. Type 1 hands events with
 * what 1 to a presenter and queues events with what 2. Any other type treats messages with what 0
 * as a release notice for a banner fetch callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public final class MessageDispatcher implements Handler.Callback {
    public final Object target;
    public final int type;

    public MessageDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = this.type;
        switch (i) {
            case 0:
                CollectorFactory controller = (CollectorFactory) this.target;
                PanelHolder lc = (PanelHolder) message.obj;
                // The view is inflated only if the holder arrived without one. It is inflated
                // without attaching because addView below attaches it.
                if (lc.view == null) {
                    lc.view = ((PanelInflater) controller.inflater).inflate(lc.layoutResId, lc.parent, false);
                }
                PanelView panel = lc.panel;
                View view = lc.view;
                ViewGroup viewGroup = lc.parent;
                viewGroup.addView(view);
                ComponentView abstractMainComponentView = panel.component;
                Context context = panel.getContext();
                JSONObject state;
                try {
                    // A failure while building the state snapshot is logged and replaced by an
                    // empty object, so the report is still posted.
                    JSONObject fields = new JSONObject();
                    ViewGroup parentView = abstractMainComponentView.parentView;
                    // Each entry records a class name, or the text "null" when the field is unset.
                    fields.put("parentView", parentView == null ? "null" : parentView.getClass().getName());
                    fields.put("toolView", abstractMainComponentView.toolView == null ? "null" : PanelView.class.getName());
                    PanelTool tool = abstractMainComponentView.tool;
                    fields.put("tool", tool != null ? tool.getClass().getName() : "null");
                    fields.put("isActivated", abstractMainComponentView.isActivated);
                    fields.put("isInited", abstractMainComponentView.isInited);
                    state = new JSONObject();
                    state.put("AbstractMainComponentView", fields);
                } catch (Exception e) {
                    CrashLogger.logException(e);
                    state = new JSONObject();
                }
                // With an empty snapshot, the message reads "Unable to attach panel {}".
                Exception ex = new Exception("Unable to attach panel ".concat(state.toString()));
                panel.post(new ErrorReportTask(abstractMainComponentView, panel, context, ex, 1));
                PanelPool panelPool = (PanelPool) controller.controller;
                // Every field is cleared before recycling, so the pooled holder keeps no reference
                // to the view, parent, panel or data.
                lc.data = null;
                lc.parent = null;
                lc.layoutResId = 0;
                lc.view = null;
                lc.panel = null;
                panelPool.recycler.recycle(lc);
                return true;
            case 1:
                PresenterHolder presenterHolder = (PresenterHolder) this.target;
                int i2 = message.what;
                if (i2 == 1) {
                    presenterHolder.dispatch((PendingEvent) message.obj);
                    return true;
                } else if (i2 != 2) {
                    return false;
                } else {
                    PendingEvent ev = (PendingEvent) message.obj;
                    presenterHolder.queue.enqueue(ev);
                    return false;
                }
            default:
                if (message.what != 0) {
                    return false;
                }
                BannerFetchCallback callback = (BannerFetchCallback) this.target;
                WeakRefHolder releasedHolder = (WeakRefHolder) message.obj;
                // Under the callback's lock, release with code 2 happens only if the holder is
                // still the current or pending one. A stale holder is skipped, but the message
                // still counts as handled.
                synchronized (callback.lock) {
                    if (((WeakRefHolder) callback.current) == releasedHolder || ((WeakRefHolder) callback.pending) == releasedHolder) {
                        callback.release(releasedHolder, 2);
                    }
                }
                return true;
        }
    }
}
