// Library cases of DispatchRunnable2 that no app code reaches (not compiled).

            case 0:
                /**
                 * The four slots carry different things for each type. For type 0, arg is the
                 * session, extra is the request and callback is the TotalCaptureResult. A slot
                 * that holds the wrong type fails at these casts with ClassCastException before
                 * any callback runs.
                 */
                CaptureCallbackForwarder forwarder = (CaptureCallbackForwarder) this.target;
                CameraCaptureSession camSession = (CameraCaptureSession) arg;
                CaptureRequest captureRequest = (CaptureRequest) extra;
                TotalCaptureResult captureResult = (TotalCaptureResult) callback;

                /**
                 * The session, request and result are passed on unchanged to the wrapped callback
                 * that the forwarder holds.
                 */
                forwarder.callback.onCaptureCompleted(camSession,captureRequest,captureResult);

                break;

            case 1:
                /**
                 * Type 1 has the same slot layout as type 0, except that the callback slot holds a
                 * CaptureFailure, which is routed to onCaptureFailed instead.
                 */
                CaptureCallbackForwarder forwarder2 = (CaptureCallbackForwarder) this.target;
                CameraCaptureSession camSession2 = (CameraCaptureSession) arg;
                CaptureRequest captureRequest2 = (CaptureRequest) extra;
                CaptureFailure captureResult2 = (CaptureFailure) callback;

                forwarder2.callback.onCaptureFailed(camSession2,captureRequest2,captureResult2);

                break;

            case 3:
                /**
                 * All four slots are cast and handed to a static method, and run() adds no logic
                 * of its own.
                 */
                D2.b.b(
                    (D2) this.target,
                    (D) this.arg,
                    (Tg) this.extra,
                    (C2) this.callback
                );
                break;

            case 4:
                /**
                 * This uses the same helper as type 3 but calls method c, and here the callback
                 * slot is cast to a different type.
                 */
                D2.b.c(
                    (D2) this.target,
                    (D) this.arg,
                    (Tg) this.extra,
                    (com.ironsource.i2) this.callback
                );
                break;

            case 5: {
                EventScheduler scheduler = (EventScheduler) this.target;
                OutputBuffer buffer = (OutputBuffer) this.arg;
                // This read happens outside the try, so a null buffer throws out of run() and
                // never reaches the schedule callback.
                String transportName = buffer.name;
                ScheduleCallback tcs = (ScheduleCallback) this.extra;
                // Despite its name, this variable holds the event to decorate, taken from the
                // callback slot.
                TransportEvent priority = (TransportEvent) this.callback;
                Logger logger = EventScheduler.LOGGER;
                try {
                    // The backend is looked up by the buffer's name each time this runs, so the
                    // result reflects whatever the registry holds at that moment.
                    TransportBackend backend = scheduler.backendRegistry.get(transportName);
                    // An unknown transport name fails the callback with IllegalArgumentException
                    // and does not throw.
                    if (backend == null) {
                        String message =
                                String.format(
                                "Transport backend '%s' is not registered", transportName);
                        // The warning is logged first and then the same text becomes the exception
                        // message.
                        logger.warning(message);
                        tcs.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // A registered backend that is not a DecoratingBackend throws
                        // ClassCastException here, and the catch below turns that into a failed
                        // callback.
                        TransportEvent processed = ((DecoratingBackend)backend).decorate(priority);
                        // The decorated event is persisted under the scheduler's guard before
                        // success is reported.
                        scheduler.guard.runLocked(new MultiCallback(scheduler, buffer, processed, 14));
                        // A null argument means success, and it is sent only after the locked
                        // write has returned.
                        tcs.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Only the exception message is logged, not the stack trace; the full
                    // exception goes to the callback.
                    logger.warning("Error scheduling event " + e.getMessage());
                    tcs.onSchedule(e);
                }
                break;
            }

            case 6: {
                FlagHolder holder = (FlagHolder) this.target;
                TenBitDynamicRange attrsMap = (TenBitDynamicRange) this.arg;
                Map te = Collections.emptyMap();
                ResultCompleter tcs = (ResultCompleter) this.callback;

                // Only RuntimeException is passed to the completer; checked exceptions and Errors
                // escape run().
                try {
                    holder.delegate.apply(attrsMap);
                    // Completion with a null value is signalled only after apply has returned
                    // normally.
                    tcs.set(null);
                } catch (RuntimeException e) {
                    // The completer is failed with the exception itself, not a wrapper, so callers
                    // see the original type.
                    tcs.setException(e);
                }
                break;
            }

            case 7: {
                FlagRunner flagRunner = (FlagRunner) this.target;
                TenBitDynamicRange attrsMap = (TenBitDynamicRange) this.arg;
                Map te = Collections.emptyMap();
                ResultCompleter tcs = (ResultCompleter) this.callback;

                try {
                    // Type 7 does the same as type 6, except that the delegate comes from a
                    // FlagRunner target.
                    flagRunner.delegate.apply(attrsMap);
                    tcs.set(null);
                } catch (RuntimeException e) {
                    tcs.setException(e);
                }
                break;
            }

            case 8: {
                TaskResultHandler task = (TaskResultHandler) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg;
                Context context = (Context) this.extra;
                ResultListener listener = (ResultListener) this.callback;
                try {
                    // Blocks the running thread until the task finishes, so this must not run on
                    // the main thread.
                    TaskResult result = (TaskResult) Tasks.await(taskCompletionSource.getTask());
                    // The handler runs only when the awaited task completed with a result, and it
                    // is given the context and listener from the slots.
                    task.handle(context, result, listener);
                } catch (InterruptedException | ExecutionException e) {
                    // When interrupted or failed the handler is never called and the listener
                    // hears nothing.
                    ErrorLogger.log(e);
                    if (e instanceof InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt flag, so it
                        // is set again here to let code further up still see the interruption.
                        Thread.currentThread().interrupt();
                    }
                }
                break;
            }

            case 11: {
                InMobiSdk.a(
                    (Context) this.target,
                    (String) this.arg,
                    (JSONObject) this.extra,
                    (SdkInitializationListener) this.callback
                );
                break;
            }

            case 12: {
                IronSourceNativeAdAdapter.a(
                    (IronSourceNativeAdAdapter) this.target,
                    (JSONObject) this.arg,
                    (NativeAdSmashListener) this.extra,
                    (String) this.callback
                );
                break;
            }

            case 13: {
                LevelPlayNativeAd.b(
                    (LevelPlayNativeAd) this.target,
                    (AdapterNativeAdData) this.arg,
                    (AdapterNativeAdViewBinder) this.extra,
                    (AdInfo) this.callback
                );
                break;
            }

            case 14: {
                Ma.b(
                    (Ma) this.target,
                    (U2) this.arg,
                    (com.ironsource.o3) this.extra,
                    (Long) this.callback
                );
                break;
            }

            case 15: {
                Ne.e(
                        (Ne) this.target,
                        (Context) this.arg,
                        (He) this.extra,
                        (Ne.b) this.callback
                );
                break;
            }

            case 16: {
                List<WorkScheduler> list = (List<WorkScheduler>) this.target;
                cmb generationalId = (cmb) this.arg;
                WorkConfig processor = (WorkConfig) this.extra;
                WorkDatabase workDatabase = (WorkDatabase) this.callback;
                // The old work is cancelled in every scheduler before it is scheduled again, so no
                // scheduler keeps a stale copy.
                for (WorkScheduler scheduler : list) {
                    // Each scheduler is asked to cancel by specId alone, so every generation of
                    // that spec is targeted.
                    scheduler.cancel(generationalId.specId);
                }
                // Scheduling runs once, after the loop, and receives the whole list of schedulers.
                SchedulerUtils.schedule(processor, workDatabase, list);
                break;
            }

            case 18: {
                TextureViewPreview SurfaceListenableFuture = (TextureViewPreview) this.target;
                Surface surface = (Surface) this.arg;
                FutureCompleter surfaceCompleter = (FutureCompleter) this.extra;
                PendingFuture listCompletableFuture = (PendingFuture) this.callback;
                DebugFlags.debug("TextureViewImpl", "Safe to release surface.");
                DialogCallback callback = SurfaceListenableFuture.pendingCallback;
                // The pending callback runs at most once and is then cleared.
                if (callback != null) {
                    // The pending callback is dispatched before the surface is released.
                    callback.dispatch();
                    SurfaceListenableFuture.pendingCallback = null;
                }

                // The surface is released whether or not the fields below still refer to it.
                surface.release();
                // Fields are cleared only if they still hold this surface's completer or future; a
                // newer surface set meanwhile is kept.
                if (SurfaceListenableFuture.surfaceCompleter == surfaceCompleter) {
                    SurfaceListenableFuture.surfaceCompleter = null;
                }

                if (SurfaceListenableFuture.surfaceFuture == listCompletableFuture) {
                    SurfaceListenableFuture.surfaceFuture = null;
                }
                break;
            }

            case 19: {
                com.vungle.ads.internal.load.c.a(
                    (File) this.target,
                    (com.vungle.ads.internal.load.c) this.arg,
                    (com.vungle.ads.internal.downloader.l) this.extra,
                    (com.vungle.ads.internal.load.i) this.callback
                );
                break;
            }

            case 20:{
                com.vungle.ads.internal.load.c.a(
                    (com.vungle.ads.internal.downloader.l) this.target,
                    (com.vungle.ads.internal.load.i) this.arg,
                    (com.vungle.ads.internal.load.c) this.extra,
                    (com.vungle.ads.internal.downloader.c) this.callback
                );
                break;
            }


            case 21: {
                // The arg, extra and callback slots all hold strings here, and they are passed in
                // slot order.
                com.inmobi.media.cp.a(
                    (com.inmobi.media.cp) this.target,
                    (String) this.arg,
                    (String) this.extra,
                    (String) this.callback
                );
                break;

            }


            case 22: {

                com.ironsource.gd gdTarget = (com.ironsource.gd) this.target;
                LevelPlayReward gdReward = (LevelPlayReward) this.arg;
                String  gdName = (String) this.extra;
                // The static method lives on a different class from the target's type, and the
                // target is passed in as its first argument.
                com.ironsource.fb.j(gdTarget, gdReward, gdName, (V0.a) this.callback);
                break;

            }
            // Every type not listed above, including out-of-range values, ends up here.

            case 9: {
                // Type 9 reads the controller through the loader, so every check below concerns
                // the loader's current controller.
                final BannerAdLoader pl = (BannerAdLoader) this.target;
                final BannerAdView contentView = (BannerAdView) this.arg;
                final AdResponse listener = (AdResponse) this.extra;
                final Activity activity = (Activity) this.callback;
                final BannerAdController container = pl.controller;

                // A stale load for a view that is no longer current is dropped.
                if (container.adView != contentView) {
                    // Returning here leaves every state flag untouched, so the newer load owns the
                    // view.
                    return;
                }

                // If the controller went inactive while loading, its state is reset instead of
                // showing the ad.
                if (!container.isActive()) {
                    container.reset();
                    return;
                }

                ads_mobile_sdk.b63 onPaidListener = (ads_mobile_sdk.b63) listener;
                // Both locals read the same field, so they name one object.
                ads_mobile_sdk.n13 bannerWatermark = onPaidListener.e;
                ads_mobile_sdk.n13 loadedBanner = onPaidListener.e;

                if (!BannerAdController.canShow(container, contentView,
                        ((ads_mobile_sdk.hm1) bannerWatermark.u.a("The backing field has not yet been initialized.")).l())) {
                    // When the controller refuses to show this view and value, the container is
                    // hidden and no listeners are attached.
                    container.hide();
                    return;
                }

                Log.d("DocScannerAds", "loaded placement=" + container.placement + " adapter="
                        + ((LoadedAd) loadedBanner.u.a("The backing field has not yet been initialized.")).getResponseInfo().b());

                // Marks the banner as loaded before the listeners are attached and visibility is
                // set.
                container.loaded = true;

                // The event listener is attached to the value that the banner holds before the
                // dispatcher is installed.
                AdEventListener eventListener = new AdEventListener(0);
                ((ads_mobile_sdk.hm1) loadedBanner.u.a("The backing field has not yet been initialized.")).j().a$2(eventListener);
                // The dispatcher captures the loader, activity and view, so later banner events
                // can find this load's context.
                BannerEventCallback dispatcher = new BannerEventCallback(pl, activity, contentView);
                // The dispatcher is stored as the value behind the banner's v property, replacing
                // any earlier one.
                loadedBanner.v.setValue(loadedBanner, ads_mobile_sdk.n13.C[0], dispatcher);

                // Loading is cleared before the view is made visible, so observers never see a
                // shown view that is still loading.
                container.setLoading(false);
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden container keeps its
                // layout space.
                contentView.setVisibility(container.hidden ? 4 : 0);
                // The loaded notification is sent last, after the view's visibility has been set.
                container.notifyLoaded(true);
                break;
            }

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.Tg;

    /**
     * Type 6 keeps extra as an empty map, and that slot is never read by its case.
     */
    public DispatchRunnable2(FlagHolder target, TenBitDynamicRange arg, ResultCompleter callback) {
        // The type code chooses the case in run(), so each constructor fixes which case this
        // instance executes.
        this.type = 6;
        this.target = target;
        this.arg = arg;
        this.extra = Collections.emptyMap();
        this.callback = callback;
    }

    public DispatchRunnable2(FlagRunner target, TenBitDynamicRange arg, ResultCompleter callback) {
        // Type 7 is built the same way as type 6, and its extra slot is also an empty map that is
        // never read.
        this.type = 7;
        this.target = target;
        this.arg = arg;
        this.extra = Collections.emptyMap();
        this.callback = callback;
    }

    /**
     * The boolean is accepted but not stored, so it has no effect on run().
     */
    public DispatchRunnable2(BannerAdLoader target, BannerAdView arg, AdResponse extra, boolean z, Activity callback) {
        // The boolean parameter only keeps this overload distinct; the four stored slots match
        // those of the other constructors.
        this.type = 9;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
        this.callback = callback;
    }


            case 10: {
                ((ItemHolder) this.target).submit((ImageCropDialog) this.arg, (Executor) this.extra, (CompletionListener) this.callback);
                break;
            }

                com.vungle.ads.internal.u2.a(
                    (com.vungle.ads.internal.u2) this.target,
                    (Context) this.arg,
                    (String) this.extra,
                    (InitCallback) this.callback
                );
