/*
 * DeferredTask is a Runnable that selects one small action by its kind field and applies it to a
 * single target object. The actions include cancelling a future, releasing resources, removing a
 * handler callback, auto-scrolling a RecyclerView during a drag, clearing references, delivering a
 * pending value, and stream retry or hedging steps. Each case casts target to the type its kind
 * expects, so kind and target must be paired correctly when the task is built, or run() throws
 * ClassCastException. Kind 28 updates the shared stream state under the stream's lock and then
 * cancels or drains the new substream outside it. Kind 8 reposts itself on each animation frame
 * while scrolling is still needed.
 */
package unnamed;

// library cases of DeferredTask that no app code reaches (only kind 12 is built by app code, CropPreviewHolder); kept out
// of the build: 1, 2 fragment internals, 7, 13, 14, 15, 17, 18, 27, 28 gRPC transport/retry/flow control (with scheduleHedge),
// 11 media3 source, 16 material-dialogs internals, 23 PreferenceGroup internals.
public final class DeferredTask implements Runnable {
    // Starts a hedged attempt, or freezes hedging when no further attempt may be scheduled.
    private final void scheduleHedge() {
        // target is a CallbackHolder whose second slot holds the RetryingStream. The hedging
        // attempt count in the current state becomes the attempt number of the new substream.
        RetryingStream call = (RetryingStream) ((CallbackHolder) target).second;
        int nextAttempt = call.state.hedgingAttemptCount;
        // The substream is created before the lock is taken, so the lock covers only the state
        // swap. If the hedge turns out to be unneeded, this substream is cancelled after the lock
        // is released.
        ParseState state = call.createSubstream(nextAttempt, false);
        // saved and cancelled carry decisions out of the synchronized block, so cancelling,
        // scheduling and draining all run after the lock is released.
        ScheduledTask saved = null;
        boolean cancelled = false;

        synchronized (((RetryingStream) ((CallbackHolder) target).second).lock) {
            CallbackHolder holder = (CallbackHolder) target;
            // The holder's first slot is the ScheduledTask for this hedge. If it was cancelled
            // while waiting, the new substream is never added to the state.
            if (((ScheduledTask) holder.first).cancelled) {
                cancelled = true;
            } else {
                RetryingStream call2 = (RetryingStream) holder.second;
                // The state is replaced rather than changed: addActiveHedge returns a StreamState
                // that includes the new substream, and that result is stored back.
                call2.state = call2.state.addActiveHedge(state);
                RetryingStream call3 = (RetryingStream) ((CallbackHolder) target).second;
                boolean hedge = false;
                // Another hedge is planned only when the updated state still allows hedging and
                // the throttle, if present, holds more tokens than its threshold. With no
                // throttle, the token check is skipped. Example: 3 tokens against a threshold of 2
                // allow it; 2 tokens do not.
                if (call3.hasPotentialHedging(call3.state)) {
                    RetryThrottle throttle = ((RetryingStream) ((CallbackHolder) target).second).throttle;
                    hedge = throttle == null || throttle.tokenCount.get() > throttle.threshold;
                }
                if (!hedge) {
                    RetryingStream call4 = (RetryingStream) ((CallbackHolder) target).second;
                    StreamState current = call4.state;
                    // Freezing copies every field of the current state and sets the seventh
                    // argument, hedgingFrozen, to true. A state that is already frozen is kept as
                    // is, and clearing scheduledHedging records that no hedge is pending.
                    call4.state = !current.hedgingFrozen
                            ? new StreamState(current.buffer, current.drainedSubstreams, current.activeHedges,
                                    current.winningSubstream, current.cancelled, current.passThrough, true,
                                    current.hedgingAttemptCount)
                            : current;
                    ((RetryingStream) ((CallbackHolder) target).second).scheduledHedging = null;
                } else {
                    RetryingStream call5 = (RetryingStream) ((CallbackHolder) target).second;
                    // The new ScheduledTask shares the stream's lock. It is published in
                    // scheduledHedging inside the lock, before it has a future.
                    saved = new ScheduledTask(call5.lock);
                    call5.scheduledHedging = saved;
                }
            }
        }

        // The substream is cancelled outside the lock and is never drained on this path.
        if (cancelled) {
            state.data.cancel(RpcStatus.CANCELLED.withDescription("Unneeded hedging"));
            return;
        }

        // The next hedge is scheduled after the policy's hedgingDelayNanos, through a
        // CallbackHolder over the stream and the saved task. setFuture then binds the returned
        // future to the task already published. In both the scheduled and unscheduled cases, the
        // new substream is drained afterwards.
        if (saved != null) {
            RetryingStream stream = (RetryingStream) ((CallbackHolder) target).second;
            saved.setFuture(stream.scheduler.schedule(new CallbackHolder(23, stream, saved), stream.hedgingPolicy.hedgingDelayNanos, TimeUnit.NANOSECONDS));
        }
        ((RetryingStream) ((CallbackHolder) target).second).drain(state);
    }

    @Override
    public final void run() {
        // Each case casts target to its own expected type. A task built with a kind and a target
        // of a different type fails with ClassCastException here.
        switch (kind) {
            // second pass: 3 future cancel, 4, 5 resource release, 6 handler callback removal, 8 ItemTouchHelper drag scroll,
            // 9 callback slot clear, 10 LiveData postValue, 22 focus search
            case 3: {
                ((CancellableTask) target).cancel(true);
                return;
            }
            case 4: {
                ((ReleasableResource) target).release();
                return;
            }
            case 5: {
                // Releases every resource the group yields, in iteration order; an empty group
                // returns at once. The iterator is cast to ResourceIterator on every pass, so the
                // group must return that type.
                Iterator it = ((ResourceGroup) target).iterator();
                while (true) {
                    ResourceIterator iter = (ResourceIterator) it;
                    if (!iter.hasNext()) {
                        return;
                    }
                    ReleasableResource child = (ReleasableResource) iter.next();
                    child.release();
                }
            }
            case 6: {
                HandlerBinding wrapper = (HandlerBinding) target;
                OneShotRunnable notification = (OneShotRunnable) wrapper.callback;
                // getAndSet(null) clears the delegate atomically, so only the first run that finds
                // a non-null delegate removes the callback from the handler. Any later run does
                // nothing.
                if (notification.delegate.getAndSet(null) != null) {
                    ((Handler) wrapper.handler).removeCallbacks(notification);
                }
                return;
            }
            case 8: {
                // Nothing happens when no item is selected, and the task is not reposted in that
                // case.
                ItemDragHelper view = (ItemDragHelper) target;
                if (view.selected != null) {
                    long now = System.currentTimeMillis();
                    long lastTime = view.dragScrollStartTime;
                    long deltaMs;
                    // Long.MIN_VALUE marks that no scroll is in progress, so the first scrolling
                    // tick gets a delta of 0 ms. Later ticks measure time since scrolling began,
                    // not since the previous tick.
                    if (lastTime == Long.MIN_VALUE) {
                        deltaMs = 0;
                    } else {
                        deltaMs = now - lastTime;
                    }

                    RecyclerView.LayoutManager layoutManager = view.recyclerView.getLayoutManager();
                    // tmpRect is allocated once and reused on every tick.
                    // calculateItemDecorationsForChild fills it with the decoration insets around
                    // the dragged item.
                    if (view.tmpRect == null) {
                        view.tmpRect = new Rect();
                    }
                    layoutManager.calculateItemDecorationsForChild(view.selected.itemView, view.tmpRect);

                    int dx = 0;
                    int dy = 0;

                    if (layoutManager.canScrollHorizontally()) {
                        // left is the dragged item's current left edge. dx measures how far that
                        // edge sits beyond the left padding and inset. Example: startX 40, dragDx
                        // -30, inset 0 and padding 16 give left 10 and dx -6, a 6 px scroll to the
                        // left. With left 20, dx is 4, which is not negative, so it is zeroed.
                        int left = (int) (view.startX + view.dragDx);
                        dx = left - view.tmpRect.left - view.recyclerView.getPaddingLeft();
                        if (view.dragDx < 0.0f && dx >= 0) {
                            dx = 0;
                        } else if (view.dragDx > 0.0f) {
                            // Dragging right measures overflow past the inner right edge instead.
                            // Example: item width 100, left 250, inset 0, list width 360, padding
                            // 0 gives -10, clamped to 0. With left 280 the result is 20, so the
                            // list scrolls 20 px right.
                            int right = view.selected.itemView.getWidth() + left + view.tmpRect.right - (view.recyclerView.getWidth() - view.recyclerView.getPaddingRight());
                            dx = right > 0 ? right : 0;
                        } else if (!(view.dragDx < 0.0f)) {
                            dx = 0;
                        }
                    }
                    if (layoutManager.canScrollVertically()) {
                        // The vertical pass mirrors the horizontal one, using top, item height,
                        // top and bottom insets, and the list's vertical padding.
                        int top = (int) (view.startY + view.dragDy);
                        dy = top - view.tmpRect.top - view.recyclerView.getPaddingTop();
                        if (view.dragDy < 0.0f && dy >= 0) {
                            dy = 0;
                        } else if (view.dragDy > 0.0f) {
                            int maxY = view.selected.itemView.getHeight() + top + view.tmpRect.bottom - (view.recyclerView.getHeight() - view.recyclerView.getPaddingBottom());
                            dy = maxY > 0 ? maxY : 0;
                        } else if (!(view.dragDy < 0.0f)) {
                            dy = 0;
                        }
                    }

                    // A non-zero raw overflow is replaced by the callback's
                    // interpolateOutOfBoundsScroll result, which receives the item size and the
                    // elapsed milliseconds.
                    if (dx != 0) {
                        int width = view.selected.itemView.getWidth();
                        view.recyclerView.getWidth();
                        dx = view.callback.interpolateOutOfBoundsScroll(view.recyclerView, width, dx, deltaMs);
                    }
                    if (dy != 0) {
                        int height = view.selected.itemView.getHeight();
                        view.recyclerView.getHeight();
                        dy = view.callback.interpolateOutOfBoundsScroll(view.recyclerView, height, dy, deltaMs);
                    }

                    // When neither axis needs scrolling, the start time is reset, so a later
                    // scroll starts again from a zero delta, and the task is not reposted.
                    if (dx == 0 && dy == 0) {
                        view.dragScrollStartTime = Long.MIN_VALUE;
                    } else {
                        // The start time is set only on the first scrolling tick, so deltaMs keeps
                        // growing while scrolling continues.
                        if (view.dragScrollStartTime == Long.MIN_VALUE) {
                            view.dragScrollStartTime = now;
                        }
                        view.recyclerView.scrollBy(dx, dy);
                        if (view.selected != null) {
                            // The selected item is checked again because it may have been cleared
                            // since the check at the top.
                            view.moveIfNecessary(view.selected);
                        }
                        // Pending scrollRunnable posts are removed, then this task posts itself
                        // for the next animation frame. This repeats until both offsets come out
                        // zero or no item is selected.
                        view.recyclerView.removeCallbacks(view.scrollRunnable);
                        WeakHashMap animators = ViewCompatHelper.animatorMap;
                        view.recyclerView.postOnAnimation(this);
                    }
                }
                return;
            }
            case 9: {
                // Clearing both fields drops the slot's references to its callback and owner.
                CallbackSlot ref = (CallbackSlot) target;
                ref.callback = null;
                ref.owner = null;
                return;
            }
            case 10: {
                TaskHandle handle = (TaskHandle) target;
                Object stateVal;
                // The pending value is taken and reset to NOT_SET under the lock, so a value
                // posted after this point is kept for a later run. setValue is then called outside
                // the lock with the value that was taken.
                synchronized (handle.lock) {
                    stateVal = handle.pendingData;
                    handle.pendingData = TaskHandle.NOT_SET;
                }
                handle.setValue(stateVal);
                return;
            }
            case 22: {
                FocusHelper view = (FocusHelper) target;
                ViewGroup parent = view.container;
                // The container reports itself as the focusable view now available.
                parent.focusableViewAvailable(parent);
                return;
            }
            case 1: {
                if (!((androidx.fragment.app.i) target).b.isEmpty()) {
                    ((androidx.fragment.app.i) target).e();
                }
                return;
            }
            case 2: {
                ((androidx.fragment.app.z) target).z(true);
                return;
            }
            case 7: {
                // Both shutdown fields are cleared before shutdown is called, so the subchannel no
                // longer refers to the transport being closed. The transport closes with
                // UNAVAILABLE and an address-change description.
                Subchannel subchannel = (Subchannel) ((CallbackHolder) target).second;
                ClientTransport transport = subchannel.shutdownTransport;
                subchannel.shutdownTask = null;
                subchannel.shutdownTransport = null;
                transport.shutdown(RpcStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 11: {
                androidx.media3.exoplayer.source.b holder = (androidx.media3.exoplayer.source.b) target;
                // Each queue is reset, and its DRM session, if any, is released with that queue's
                // event dispatcher before session and format are cleared. After the loop, the
                // extractor is released only if present, and the extractor input is cleared in
                // every case.
                TrackQueue[] trackers = holder.v;
                int len = trackers.length;
                int idx = 0;
                while (idx < len) {
                    TrackQueue tracker = trackers[idx];
                    tracker.reset(true);
                    DrmSession buf = tracker.drmSession;
                    if (buf != null) {
                        buf.release(tracker.eventDispatcher);
                        tracker.drmSession = null;
                        tracker.format = null;
                    }
                    idx++;
                }
                SharedHelper helper = holder.n;
                MediaExtractor fact = (MediaExtractor) helper.extractor;
                if (fact != null) {
                    fact.release();
                    helper.extractor = null;
                }
                helper.extractorInput = null;
                return;
            }
            case 13: {
                ((io.grpc.internal.f) ((ChannelTask) target).channel).l0();
                return;
            }
            case 14: {
                ScheduledTask wrapper = (ScheduledTask) target;
                io.grpc.internal.f transport = (io.grpc.internal.f) wrapper.owner;
                SyncContext ctx = transport.x;
                ctx.checkInContext();
                ctx.checkInContext();
                ScheduledHandle handle = transport.k0;
                if (handle != null) {
                    handle.cancel();
                    transport.k0 = null;
                    transport.l0 = null;
                }
                ctx.checkInContext();
                if (transport.G) {
                    transport.F.d();
                }
                return;
            }
            case 15: {
                // Shutdown is not done on the calling thread; it is queued on the subchannel's
                // SyncContext as a SubchannelShutdownTask carrying the shared reason status.
                Subchannel subchannel = ((SubchannelWrapper) target).subchannel;
                RpcStatus reason = io.grpc.internal.f.s0;
                SyncContext ctx = subchannel.syncContext;
                SubchannelShutdownTask runnable = new SubchannelShutdownTask(subchannel, reason, 0);
                ctx.execute(runnable);
                return;
            }
            case 16: {
                com.afollestad.materialdialogs.d dialog = (com.afollestad.materialdialogs.d) target;
                MaterialDialog.Builder config = dialog.c_3;
                TextView label = dialog.l;
                int cur;
                int total;
                // Without a progress bar, cur and total are both -1, which gives a ratio of 1.0.
                // Example: progress 30 of 120 gives 0.25, formatted by percentFormat. A max of 0
                // gives NaN or infinity from the float division, not an exception.
                if (label != null) {
                    NumberFormat fmt = config.percentFormat;
                    ProgressBar bar = dialog.k;
                    cur = bar == null ? -1 : bar.getProgress();
                    ProgressBar bar2 = dialog.k;
                    total = bar2 == null ? -1 : bar2.getMax();
                    float ratio = (float) cur / total;
                    label.setText(fmt.format(ratio));
                }
                if (dialog.m != null) {
                    String template = config.numberFormat;
                    ProgressBar bar = dialog.k;
                    cur = bar == null ? -1 : bar.getProgress();
                    ProgressBar bar2 = dialog.k;
                    total = bar2 == null ? -1 : bar2.getMax();
                    // The template receives progress and max as its two integer arguments, each -1
                    // when no bar is present.
                    String formatted = String.format(template, Integer.valueOf(cur), Integer.valueOf(total));
                    dialog.m.setText(formatted);
                }
                return;
            }
            case 17: {
                LimitGrowTask state = (LimitGrowTask) target;
                long current = state.currentLimit;
                // Doubles the limit; if 2 * current overflows to a negative value, Math.max keeps
                // current, so the limit never shrinks. Example: 1024 becomes 2048. compareAndSet
                // succeeds only if the limit still equals current; otherwise nothing changes and
                // no warning is logged.
                long next = Math.max(2L * current, current);
                AdaptiveLimit g = (AdaptiveLimit) state.limit;
                if (g.value.compareAndSet(current, next)) {
                    AdaptiveLimit.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{g.name, Long.valueOf(next)});
                    return;
                }
                return;
            }
            case 18: {
                StreamBuffer state = (StreamBuffer) target;
                // The drain task is handed to the executor first. Then, under the buffer's lock,
                // the limit is lifted to Integer.MAX_VALUE and update() is called.
                state.executor.execute(state.drainTask);
                synchronized (((StreamBuffer) target).lock) {
                    ((StreamBuffer) target).limit = Integer.MAX_VALUE;
                    ((StreamBuffer) target).update();
                }
                return;
            }
            case 23: {
                synchronized (this) {
                    ((PreferenceGroup) target).N.clear();
                }
                return;
            }
            case 27: {
                RetryingStream stream = (RetryingStream) target;
                // onReady reaches the listener only while the stream is not closed.
                if (!stream.closed) {
                    stream.listener.onReady();
                }
                return;
            }
            case 28: {
                scheduleHedge();
                return;
            }
        }
    }
}
// run() default: gRPC RetriableStream's retry (app code builds only kind 12)
            default: {
                // The retry substream's attempt number is the previous substream's maxSize plus
                // one, and it is drained at once within this run.
                RetryContext wrapper = ((RetryTask) target).context;
                RetryingStream owner = (RetryingStream) wrapper.stream;
                ParseState orig = (ParseState) wrapper.substream;
                int probe = orig.maxSize + 1;
                MetadataKey tmp = RetryingStream.ATTEMPT_KEY;
                ParseState copy = owner.createSubstream(probe, false);
                ((RetryingStream) wrapper.stream).drain(copy);
                return;
            }

// kinds 19, 20, 21, 24, 25, 26: no file builds DeferredTask with these kinds (built: 4, 12;
// AsyncLoadTask asks for a kind 9 this class lacks); AppDialog, PendingOperation, ViewOwner, PagerItem, ProgressUpdater,
// PendingEntry exist in no file.
            case 19: {
                ((AppDialog) target).dismiss();
                return;
            }
            case 20: {
                PendingOperation parcel = (PendingOperation) target;
                parcel.execute();
                return;
            }
            case 21: {
                ViewOwner ref = (ViewOwner) target;
                ref.callback.invoke();
                return;
            }
            case 24: {
                PagerItem item = (PagerItem) target;
                item.refresh();
                return;
            }
            case 25: {
                ProgressUpdater task = (ProgressUpdater) target;
                // The activity is held weakly. The update is skipped if the activity has been
                // collected or is finishing, or if there is no progress view.
                Activity host = (Activity) task.activityRef.get();
                if (host != null && !host.isFinishing() && ((ProgressUpdater) target).progressView != null) {
                    boolean shouldAnim = false;
                    int dur = 0;
                    int maxVal = 0;
                    // animate, progress and max are read together under the lock, so the view gets
                    // one consistent snapshot and is updated outside the lock.
                    synchronized (((ProgressUpdater) target).lock) {
                        ProgressUpdater inner = (ProgressUpdater) target;
                        shouldAnim = inner.animate;
                        dur = inner.progress;
                        maxVal = inner.max;
                    }
                    CircleProgressView v = ((ProgressUpdater) target).progressView;
                    try {
                        if (shouldAnim) {
                            // The max value is set only when it differs. Example: a view max of
                            // 100 with maxVal 100 skips the setter. Any exception from the view
                            // calls is logged under the activity tag and not rethrown.
                            if (v.getMaxValue() != (float) maxVal) {
                                ((ProgressUpdater) target).progressView.setMaxValue((float) maxVal);
                            }
                            ((ProgressUpdater) target).progressView.i(300L, dur);
                        } else {
                            v.k();
                        }
                    } catch (Exception e) {
                        Log.e("NewBatchEditorActivity", "Error:", e);
                    }
                }
                return;
            }
            case 26: {
                PendingEntry holder = (PendingEntry) target;
                holder.owner.onComplete((PendingEntry) target);
                return;
            }
