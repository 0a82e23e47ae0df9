/*
 * Tracks the handlers and inputs of one host and routes them into a shared EventProcessor, which
 * holds the handler stack and the dispatch state. Two insertion-ordered sets keep any handler or
 * input from being added twice.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class EventDispatcher {
    /**
     * Host this dispatcher belongs to
     */
    public final DispatchingCallback host;

    /**
     * Handler stack and dispatch state
     */
    public final EventProcessor handlerQueue = new EventProcessor();

    /**
     * Each add returns false for a repeat, and that skips the rest of the calling method.
     */
    public final LinkedHashSet handlers = new LinkedHashSet();
    public final LinkedHashSet registered = new LinkedHashSet();

    public EventDispatcher(DispatchingCallback panelView) {
        this.host = panelView;
    }

    public static void registerHandler(EventDispatcher dispatcher, RequestHandle requestHandle) {
        // These getClass calls throw NullPointerException for a null dispatcher or handle before
        // any state changes.
        dispatcher.getClass();
        requestHandle.getClass();
        if (dispatcher.handlers.add(requestHandle)) {
            EventProcessor handlerQueue = dispatcher.handlerQueue;
            handlerQueue.getClass();
            if (requestHandle.group == null) {
                // addFirst puts the newest handler ahead of older ones. Setting group marks it as
                // owned, so registering it with another dispatcher reaches the failure branch.
                handlerQueue.handlerStack.addFirst(requestHandle);
                requestHandle.group = dispatcher;
                handlerQueue.refreshEnabledState();
            } else {
                ErrorHelper.fail("Handler '", requestHandle, "' is already registered with a dispatcher");
            }
        }
    }

    /**
     * Registers an input with the default priority
     *
     * @param statusBarEvent The input
     */
    public final void enqueue(EventInput statusBarEvent) {
        if (this.registered.add(statusBarEvent)) {
            this.handlerQueue.addInput(this, statusBarEvent, -1);
        }
    }

    /**
     * Registers an input with the given priority
     *
     * @param type The priority, 0 or 1
     */
    public final void enqueueWithPriority(PriorityInput localNotification, int type) {
        // Only 0 and 1 pass. For example, 2 is rejected before the input is recorded, so it stays
        // out of registered.
        if (type != 1 && type != 0) {
            CoroutineErrors.throwIllegalArgumentMessage(StringFormatter.concatIntPrefix(type, "Unsupported priority value: "));
            return;
        }
        if (this.registered.add(localNotification)) {
            this.handlerQueue.addInput(this, localNotification, type);
        }
    }

    /**
     * Begin dispatching from the given {@link EventInput} if no dispatch is in progress.
     */
    public final void beginDispatch(EventInput prevEvent, DispatchEvent reason) {
        EventProcessor handlerQueue = this.handlerQueue;
        handlerQueue.getClass();
        // A non-zero state means a dispatch is already running, and the call is ignored. Otherwise
        // the handler resolved for -1 becomes active. With a null reason, only the fields change.
        if (handlerQueue.dispatchState == 0) {
            RequestHandle requestHandle = handlerQueue.resolveHandler(-1);
            handlerQueue.activeHandler = requestHandle;
            handlerQueue.dispatchState = -1;
            handlerQueue.activeInput = prevEvent;
            if (reason != null) {
                if (requestHandle != null) {
                    requestHandle.onRemoved(reason);
                }
                StateStore internalBus = handlerQueue.stateStore;
                InProgressState debugRequestHandle = new InProgressState(reason);
                internalBus.getClass();
                internalBus.updateState(null, debugRequestHandle);
            }
        }
    }


}
