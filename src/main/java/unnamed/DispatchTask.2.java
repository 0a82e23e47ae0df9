// Library cases of DispatchTask that no app code reaches (not compiled).

            case 2: {
                // The host's source must be the stream type; any other source fails here with
                // ClassCastException.
                FirestoreStream s6Var = (FirestoreStream) ((BottomMenuHost) target).source;
                GrpcLog.debug(s6Var.getClass().getSimpleName(), "(%x) Stream is open", new Object[] { System.identityHashCode(s6Var) });
                // Opening the stream sets its state and clears the accumulated backoff in one
                // step.
                s6Var.state = Stream.State.Open;
                s6Var.backoff.reset();
                // At most one health check is queued per stream. While one is pending, reopening
                // queues no other. A new check runs 10000 ms later on the worker queue under the
                // stream's timer id.
                if (s6Var.healthCheck == null) {
                    s6Var.healthCheck = s6Var.workerQueue.enqueueAfterDelay(s6Var.timerId, 10000L, new StreamTask(s6Var, 1));
                    return;
                }
                return;
            }

            case 5:
                AdQualityBridge.a((AdQualityBridge) target);
                return;

            case 6: {
                SemanticsDelegate delegate = (SemanticsDelegate) target;
                // Each step has its own trace section, and the finally blocks close the section
                // even if the step throws.
                Trace.beginSection("measureAndLayout");
                try {
                    delegate.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    delegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // The flag is cleared only after both steps return normally. If either step
                // throws, it stays true.
                delegate.checkingForSemanticsChanges = false;
                return;
            }

            case 7: {
                // Advances every registered spring by one frame, then reposts itself through the
                // choreographer while any spring remains registered.
                final AnimationFrameHandler handler = (AnimationFrameHandler) ((AnimationFrameHandler) target).owner.payload;
                final long uptimeMillis = SystemClock.uptimeMillis();
                final ArrayList callbacks = handler.callbacks;
                // There are two clock reads: uptimeMillis stamps each spring's frame time, and
                // uptimeMillis2 decides whether a start delay has passed.
                final long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i3 = 0; i3 < callbacks.size(); i3++) {
                    final SpringAnimator hs = (SpringAnimator) callbacks.get(i3);
                    // Null slots belong to springs that finished during an earlier pass. They are
                    // skipped here and pruned after the loop.
                    if (hs == null) {
                        continue;
                    }
                    final TimeMap delayed = handler.delayedStartTimes;
                    final Long startTime = (Long) delayed.get(hs);
                    if (startTime != null) {
                        // still waiting for its start delay
                        if (startTime >= uptimeMillis2) {
                            continue;
                        }
                        // Once the delay has passed, the entry is dropped so later frames skip
                        // this check.
                        delayed.remove(hs);
                    }
                    final long lastFrameTime = hs.lastFrameTime;
                    // A zero frame time marks the first frame after a start. That frame only
                    // records the time and applies the current value, with no physics step.
                    if (lastFrameTime == 0L) {
                        hs.lastFrameTime = uptimeMillis;
                        hs.setPropertyValue(hs.value);
                        continue;
                    }
                    hs.lastFrameTime = uptimeMillis;
                    final float g2 = SpringAnimator.getFrameHandler().durationScale;
                    // Elapsed time is divided by the duration scale: 16 ms at scale 0.5 gives a 32
                    // ms step. A zero scale yields a step of 2147483647 ms instead of a division
                    // by zero.
                    final long a = g2 == 0.0F ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / g2);
                    boolean finished;
                    // An end request snaps straight to the final position, adopting any pending
                    // target first, and finishes without simulating.
                    if (hs.endRequested) {
                        // Float.MAX_VALUE is the sentinel for "no pending final position".
                        if (hs.pendingPosition != Float.MAX_VALUE) {
                            hs.spring.finalPosition = hs.pendingPosition;
                            hs.pendingPosition = Float.MAX_VALUE;
                        }
                        hs.value = (float) hs.spring.finalPosition;
                        hs.velocity = 0.0F;
                        hs.endRequested = false;
                        finished = true;
                    }
                    else {
                        final SpringModel m = hs.spring;
                        final float b3 = hs.value;
                        final float a2 = hs.velocity;
                        // With a pending target the step is split in half. The first half runs
                        // toward the old final position; the target is then swapped in and the
                        // second half continues from that state. A step of 33 gives two 16 ms
                        // halves, and integer division drops 1 ms.
                        if (hs.pendingPosition != Float.MAX_VALUE) {
                            final long half = a / 2L;
                            MotionState state = m.updateValues(b3, a2, half);
                            final SpringModel m2 = hs.spring;
                            m2.finalPosition = hs.pendingPosition;
                            hs.pendingPosition = Float.MAX_VALUE;
                            state = m2.updateValues(state.value, state.velocity, half);
                            hs.value = state.value;
                            hs.velocity = state.velocity;
                        }
                        else {
                            final MotionState state = m.updateValues(b3, a2, a);
                            hs.value = state.value;
                            hs.velocity = state.velocity;
                        }
                        // The value is clamped into [minValue, maxValue] before the rest test.
                        final float value = hs.value = Math.min(hs.value = Math.max(hs.value, hs.minValue), hs.maxValue);
                        final SpringModel m3 = hs.spring;
                        // The spring comes to rest only when both its speed and its distance to
                        // the final position fall below the spring's thresholds. It then snaps
                        // exactly to the final position with zero velocity.
                        if (Math.abs(hs.velocity) < m3.velocityThreshold && Math.abs(value - (float) m3.finalPosition) < m3.valueThreshold) {
                            hs.value = (float) hs.spring.finalPosition;
                            hs.velocity = 0.0F;
                            finished = true;
                        }
                        else {
                            finished = false;
                        }
                    }
                    // Clamps again, because the end and snap branches may have set a value outside
                    // the bounds, and pushes the result to the animated property.
                    hs.setPropertyValue(hs.value = Math.max(hs.value = Math.min(hs.value, hs.maxValue), hs.minValue));
                    if (finished) {
                        final ArrayList k2 = hs.endListeners;
                        // A stopped spring is removed from the shared frame handler's start-delay
                        // map. Its callback slot is set to null rather than removed, so indexes
                        // held by any loop over that list stay valid. listDirty asks for
                        // compaction later.
                        hs.running = false;
                        final AnimationFrameHandler b4 = SpringAnimator.getFrameHandler();
                        b4.delayedStartTimes.remove(hs);
                        final ArrayList list = b4.callbacks;
                        final int indexOf = list.indexOf(hs);
                        if (indexOf >= 0) {
                            list.set(indexOf, null);
                            b4.listDirty = true;
                        }
                        // A zeroed frame time makes a later restart go through the first-frame
                        // branch again.
                        hs.lastFrameTime = 0L;
                        hs.startValueSet = false;
                        for (int n3 = 0; n3 < k2.size(); n3++) {
                            // Null listener entries are skipped here and removed afterwards in a
                            // backward pass, so removals do not shift entries not yet visited.
                            if (k2.get(n3) != null) {
                                final SeekEndListener listener = (SeekEndListener) k2.get(n3);
                                final float b5 = hs.value;
                                final SeekController controller = listener.controller;
                                final MultiHandler noop_HANDLER_19 = MultiHandler.NOOP_HANDLER_19;
                                final TransitionGroup h = controller.transition;
                                // A final value below 1 takes the reset path: play time is driven
                                // through the total duration, the reset action runs, and the first
                                // child's saved clone parent is notified with true. A value of 1
                                // or more notifies the whole group with false.
                                if (b5 < 1.0f) {
                                    final long totalDuration = h.totalDuration;
                                    final TransitionBase child = h.getTransitionAt(0);
                                    final TransitionBase cloneParent = child.cloneParent;
                                    // The clone parent is detached before the play-time calls and
                                    // kept for the notification at the end of this branch.
                                    child.cloneParent = null;
                                    // Play time is set in two calls: first to -1 from the
                                    // controller's current time, then to the total duration from
                                    // -1. The controller then records the total duration as its
                                    // current time.
                                    h.setCurrentPlayTime(-1L, controller.currentPlayTime);
                                    h.setCurrentPlayTime(totalDuration, -1L);
                                    controller.currentPlayTime = totalDuration;
                                    final Runnable resetAction = controller.resetToStartAction;
                                    if (resetAction != null) {
                                        resetAction.run();
                                    }
                                    h.currentAnimators.clear();
                                    if (cloneParent != null) {
                                        cloneParent.notifyListeners(cloneParent, noop_HANDLER_19, true);
                                    }
                                }
                                else {
                                    h.notifyListeners(h, noop_HANDLER_19, false);
                                }
                            }
                        }
                        for (int size = k2.size() - 1; size >= 0; --size) {
                            if (k2.get(size) == null) {
                                k2.remove(size);
                            }
                        }
                    }
                }
                // Compaction runs only after the loop, backward so removals do not shift slots not
                // yet visited. On API 33 and above, an empty list also unregisters the scale
                // listener.
                if (handler.listDirty) {
                    for (int j = callbacks.size() - 1; j >= 0; --j) {
                        if (callbacks.get(j) == null) {
                            callbacks.remove(j);
                        }
                    }
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.scaleListener.unregister();
                    }
                    handler.listDirty = false;
                }
                // The next frame is requested only while callbacks remain, so the loop stops
                // itself once every spring has finished and been pruned.
                if (callbacks.size() > 0) {
                    final BottomMenuHost e = handler.frameScheduler;
                    final DispatchTask d = handler.frameTask;
                    ((Choreographer) e.payload).postFrameCallback(new FrameCallbackTask(d));
                }
                return;
            }

            case 14:
                ResourceHelper.release(((ResourceHolder)target).resource, null);
                return;

            case 15:
                ((AudioReleaseTask)target).finish(-1, new Checks(25));
                return;

            case 17: {
                final Slider slider = (Slider)target;
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                return;
            }

            case 19:
                ResourceHelper.release(((ClosableHolder)target).resource, null);
                return;

            case 23: {
                final ProcessingRequest h2 = (ProcessingRequest)((ChannelHolder)((CaptureCallbackAdapter)target).holder).request;
                // A channel without a current request ignores the start event.
                if (h2 != null) {
                    DebugFlags.debug("ProcessingRequest", "onCaptureStarted: request ID = " + h2.requestId);
                    final CaptureCallbackState h3 = h2.callback;
                    CameraKeyMapper.checkMainThread();
                    // The started flag is set only for a request that has not been aborted, and
                    // setting it a second time changes nothing.
                    if (!h3.aborted && !h3.captureStarted) {
                        h3.captureStarted = true;
                    }
                }
                return;
            }

            case 24:
                ((CarouselLayoutManager)target).requestLayout();
                return;

            case 4: {
                final Activity activity = (Activity) target;
                // A finishing activity is not recreated.
                if (activity.isFinishing()) {
                    return;
                }
                final Handler g = ActivityRecreateHelper.mainHandler;
                Method f4 = ActivityRecreateHelper.relaunchMethod;
                final int sdk_INT = Build.VERSION.SDK_INT;
                // From API 28, the platform recreate is used directly.
                if (sdk_INT >= 28) {
                    activity.recreate();
                    return;
                }
                // The reflective path needs a stop method, and on API 26 and 27 also the relaunch
                // method. Failing that, or when the token or main-thread read is null, control
                // reaches the plain recreate at the end.
                if (((sdk_INT != 26 && sdk_INT != 27) || f4 != null) && (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.stopMethodLegacy != null)) {
                    try {
                        final Object object = ActivityRecreateHelper.tokenField.get(activity);
                        if (object != null) {
                            Object object2 = ActivityRecreateHelper.mainThreadField.get(activity);
                            if (object2 != null) {
                                final Application application = activity.getApplication();
                                final RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                // The lifecycle callbacks are registered before recreation. Their
                                // follow-up task is posted in finally, so it is queued on the main
                                // handler even if the relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                g.post(new DispatchRunnable5(3, callbacks, object));
                                final boolean b = sdk_INT == 26 || sdk_INT == 27;
                                try {
                                    if (b) {
                                        final Integer l = 0;
                                        final Boolean b2 = Boolean.FALSE;
                                        // On API 26 and 27 the relaunch method is invoked on the
                                        // main-thread object with the token and fixed arguments;
                                        // other levels in this branch call recreate.
                                        f4.invoke(object2, new Object[] { object, null, null, l, b2, null, null, b2, b2 });
                                    }
                                    else {
                                        activity.recreate();
                                    }
                                }
                                finally {
                                    g.post(new DispatchRunnable5(4, application, callbacks));
                                }
                                // Returning here skips the final recreate, so a successful
                                // reflective path recreates the activity only once.
                                return;
                            }
                        }
                    }
                    catch (Throwable t) {
                        // falls back to a plain recreate below
                    }
                }
                activity.recreate();
                return;
            }

            case 9: {
                final Throwable t2 = (Throwable)target;
                // This case always throws. A memory error is rethrown as a new OutOfMemoryError
                // with the original as its cause, so the error type is kept; anything else is
                // wrapped in a RuntimeException.
                if (t2 instanceof OutOfMemoryError) {
                    final OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (24.3.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    outOfMemoryError.initCause(t2);
                    throw outOfMemoryError;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (24.3.1).", t2);
            }

            case 10: {
                final CollectorFactory factory = (CollectorFactory)target;
                ((CollectorFactory) factory.parent).checkState();
                // The action runs early only when a task is scheduled, and the schedule is
                // cancelled before the action runs. With nothing scheduled, only the state check
                // happens.
                if (factory.scheduledTask != null) {
                    factory.cancelScheduled();
                    ((Runnable) factory.action).run();
                }
                return;
            }

            case 11: {
                final PendingCounter d3 = (PendingCounter)target;
                final Object lock = d3.lock;
                synchronized (lock) {
                    // A closed counter ignores the call; otherwise the count is decremented under
                    // the lock.
                    if (!d3.closed) {
                        final long remaining = d3.remaining -= 1L;
                        // Reaching exactly zero calls onComplete. Going below zero records an
                        // IllegalStateException in error instead. For example, remaining 1 to 0
                        // completes, and a further call from 0 to -1 records the error.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                final IllegalStateException ex = new IllegalStateException();
                                // Taking the same lock again here does not block, because Java
                                // monitors are reentrant.
                                synchronized (d3.lock) {
                                    d3.error = ex;
                                }
                            }
                            else {
                                d3.onComplete();
                            }
                        }
                    }
                    return;
                }
            }

// DispatchTask.run kinds 25 (refresh spinner), 26 (cloud sync settings dialog), 27 (slide-down panel), 28 (pending action): no file constructs DispatchTask with these kinds (HsdpReportCacheTask's 27 is a 3-argument form of another class); RefreshController/SlideDownPanel/PendingActionHolder exist nowhere, CloudSyncSetting is left out
            case 25:
                ((RefreshController)target).setRefreshing(true);
                return;
            case 26: {
                final CloudSyncSetting.SettingsFragment fragment = (CloudSyncSetting.SettingsFragment)target;
                final CloudSyncSetting p = fragment.getSettingActivity();
                // The sync dialog is shown only when getSettingActivity returns non-null;
                // otherwise nothing happens.
                if (p != null) {
                    SyncDialogs.show(fragment.syncConfig, p.syncManager, fragment);
                    return;
                }
                return;
            }
            case 27: {
                final SlideDownPanel obj = (SlideDownPanel)target;
                // Slides the panel down by its own height over 200 ms; the listener acts when the
                // animation ends.
                obj.panelView.animate().translationYBy((float)obj.panelView.getHeight()).setDuration(200L).setListener(new AnimationEndListener(obj, 0));
                return;
            }
            case 28: {
                final PendingActionHolder holder = (PendingActionHolder)target;
                final Runnable b6 = holder.pendingAction;
                if (b6 != null) {
                    // The action runs before the field is cleared, so if it throws, the pending
                    // action stays set.
                    b6.run();
                    holder.pendingAction = null;
                    return;
                }
                return;
            }

// DispatchTask.run kind 20 (background task launch): no file constructs it; BackgroundTaskOwner/SuspendTask/TaskLauncher exist nowhere
            case 20: {
                final BackgroundTaskOwner owner = (BackgroundTaskOwner)target;
                TaskLauncher.launch(new SuspendTask(owner, null, 4));
                return;
            }

// DispatchTask.run kinds 12/13 (state broadcast receiver): no file constructs them; ReceiverRegistration/StateBroadcastReceiver exist nowhere
            case 12: {
                final ReceiverRegistration registration = (ReceiverRegistration)target;
                ((Context)registration.context).unregisterReceiver((StateBroadcastReceiver)registration.receiver);
                return;
            }
            case 13: {
                final StateBroadcastReceiver t3 = (StateBroadcastReceiver)target;
                // The panel state changes only when the receiver's settings are enabled.
                if (t3.settings.enabled) {
                    t3.owner.panel.setState(3, false);
                }
                return;
            }

// DispatchTask.run default (DeferredUpdate): only kinds 24 (LayoutChangeDispatcher kind 0, material carousel copy) and 29 (ProviderFactory, androidx navigation-event copy) would reach it, and no file builds either of those; DeferredUpdate exists nowhere
            default:
                /**
                 * Any kind without its own case is treated as a DeferredUpdate; any other target
                 * type fails the cast.
                 */
                DeferredUpdate.execute((DeferredUpdate)target);
