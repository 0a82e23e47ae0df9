// Library cases of DispatchRunnable7 that no app code reaches (not compiled).

import com.inmobi.ads.InMobiBanner;

import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;

            /**
             * Each case casts the untyped target and argument to the types its handler expects; a
             * wrong pairing fails with ClassCastException at the cast.
             */
            case 14:
                InMobiBanner.a((InMobiBanner) target, (ValueSupplier) argument);
                return;
            case 15:
                InlineStoreActivity.b((Map) target, (G5) argument);
                return;

            case 25:
                K9.b((InterstitialAd) target, (K9) argument);
                return;

            case 5: {
                BannerLoadCallback loadCallback = (BannerLoadCallback) target;
                BannerAdView ad = (BannerAdView) argument;
                AdBannerLoader sessionHolder = loadCallback.owner.session;
                // A result from a view that is no longer the session's current one is ignored, so
                // a late load from a replaced view cannot act on the session.
                if (sessionHolder.currentAdView == ad) {
                    // An inactive session only schedules a reload; the ad is neither compared nor
                    // announced.
                    if (!sessionHolder.isActive()) {
                        sessionHolder.scheduleReload();
                    } else {
                        BannerAdHandle bannerAd = ad.getBannerAd();
                        // A non-null ad handle that does not match what the session holds as
                        // loaded makes the session replace the ad. A null handle makes the
                        // condition false, so it falls through to the refresh branch.
                        if (bannerAd != null && !AdBannerLoader.matchesLoadedAd(sessionHolder, ad,
                                ((ads_mobile_sdk.hm1) ((ads_mobile_sdk.b63) bannerAd).e.u
                                .a("The backing field has not yet been initialized.")).l())) {
                            sessionHolder.replaceAd();
                        } else {
                            Log.d("DocScannerAds", "refreshed placement=" + sessionHolder.placement);
                            BannerRefreshListener refreshListener = sessionHolder.refreshListener;
                            // The refresh listener is optional; with none set, the refresh is only
                            // logged.
                            if (refreshListener != null) {
                                ((com.cv.docscanner.activity.BannerRefreshHandler) refreshListener).onRefreshed();
                            }
                        }
                    }
                }
                return;
            }

            case 2:
                G9.i((G9) target, (IronSourceError) argument);
                return;

            case 6: {
                NetworkCallbackHandle callbackHandle = (NetworkCallbackHandle) target;
                Network network = (Network) argument;
                AdBannerLoader sessionHolder = (AdBannerLoader) callbackHandle.owner;
                // Only the callback currently registered on the session may act; events from
                // earlier registrations are dropped.
                if (sessionHolder.networkCallback == callbackHandle) {
                    // The remembered network is cleared only when the event names that same
                    // network. A null network leaves it in place, but onNetworkChanged still runs.
                    if (network != null && network.equals(sessionHolder.lastNetwork)) {
                        sessionHolder.lastNetwork = null;
                    }
                    sessionHolder.onNetworkChanged();
                }
                return;
            }

            case 7:
                ((Continuation2) target).attach((ComposeHostView) argument);
                return;

            case 9:
                I9.c((I9) target, (IronSourceError) argument);
                return;

            case 10:
                I9.b((I9) target, (U9) argument);
                return;

            case 13: {
                ResultCallable callable = (ResultCallable) target;
                TaskCompletionSource source = (TaskCompletionSource) argument;
                try {
                    // The computation runs on this thread and settles the task source: a value
                    // completes it and any Exception fails it. Errors are not caught and propagate
                    // out of run.
                    source.setResult(callable.compute());
                } catch (Exception e) {
                    source.setException(e);
                }
                return;
            }

            case 17:
                IronSourceThreadManager.o((Runnable) target, (CountDownLatch) argument);
                return;

            case 18:
                ((Consumer3) target).accept((EventPayload) argument);
                return;

            case 19: {
                EvaluationCallback evaluationCallback = (EvaluationCallback) target;
                AssetFileDescriptor descriptor = (AssetFileDescriptor) argument;
                IsolateState isolate = evaluationCallback.isolate;
                ResultCompleter completer = evaluationCallback.completer;
                // The completer is dropped from the isolate's pending set before the read, so it
                // is removed on every path below, success or failure.
                isolate.removePending(completer);
                String result;
                try {
                    // Reads the descriptor's content as a string capped at the isolate's
                    // maxResultSize; going over the cap raises LengthLimitExceededException.
                    result = StreamUtils.readAsString(descriptor, isolate.maxResultSize, false);
                } catch (LengthLimitExceededException e) {
                    // The size-limit failure keeps the limit exception's message when it has one
                    // and is built without a message otherwise.
                    if (e.getMessage() != null) {
                        completer.fail(new EvaluationResultSizeLimitExceededException(e.getMessage()));
                        return;
                    }
                    completer.fail(new EvaluationResultSizeLimitExceededException());
                    return;
                } catch (IOException | UnsupportedOperationException e) {
                    // I/O and unsupported-operation failures become a JavaScriptException whose
                    // message starts with "Retrieving result failed: " and continues with text
                    // taken from the cause.
                    completer.fail(new JavaScriptException(MessageUtils.appendMessage(e, new StringBuilder("Retrieving result failed: "))));
                    return;
                }
                // Reached only after a successful read, so each path settles the completer exactly
                // once: either fail or complete.
                completer.complete(result);
                return;
            }

            case 20:
                ((Context) target).unbindService((BoundServiceConnection) argument);
                return;

            case 21: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) argument;
                // The static field is read into an unused local, which has no effect on the job.
                int ignored = JobInfoSchedulerService.a;
                // Passing false for wantsReschedule tells the job scheduler that this job is done
                // and should not be retried.
                service.jobFinished(parameters, false);
                return;
            }

            case 22:
                K2.T((Throwable) target, (K2) argument);
                return;

            case 23:
                K2.S((K2) target, (Map) argument);
                return;

            case 24:
                K2.R((K2) target, (Jg) argument);
                return;

            case 26:
                K9.c((IronSourceError) target, (K9) argument);
                return;

            case 27:
                Ka.q((LevelPlayAdError) target, (Ka) argument);
                return;

            case 28:
                Ka.o((Ka) target, (LevelPlayBannerAdViewListener) argument);
                return;

                Ka.m((Ka) target, (LevelPlayImpressionDataListener) argument);

// DispatchRunnable7.run kinds 12 (release PDF holders) and 16 (dialog result relay): no file constructs them; DialogResultRelay/ResultDialog exist nowhere, PdfDocumentHolder has no release()
            case 12: {
                PdfDocumentHolder holder1 = (PdfDocumentHolder) target;
                PdfDocumentHolder holder2 = (PdfDocumentHolder) argument;
                // The first holder is released unconditionally and must be non-null; the second
                // holder is optional.
                holder1.release();
                if (holder2 != null) {
                    holder2.release();
                }
                return;
            }
            case 16: {
                DialogResultRelay relay = (DialogResultRelay) target;
                Bundle bundle = (Bundle) argument;
                ActionCallbackAdapter actionCallbackAdapter = relay.callback;
                // With no callback attached, the bundle is dropped and the dialog is left open.
                if (actionCallbackAdapter != null) {
                    ResultDialog dialog = (ResultDialog) actionCallbackAdapter.delegate;
                    DialogResultListener resultListener = dialog.resultListener;
                    if (resultListener != null) {
                        resultListener.onResult(bundle);
                    }
                    // The dialog is dismissed even when it has no result listener. The relay then
                    // passes the callback it just used to clearCallback.
                    dialog.dismiss();
                    relay.clearCallback(relay.callback);
                }
                return;
            }

// DispatchRunnable7.run kinds 3 (recycler binder), 4 (ad load), 8 (search response): no file constructs them; RecyclerItemBinder/AdLoadRequest/SearchResponseCallback exist nowhere
            case 3: {
                RecyclerItemBinder binder = (RecyclerItemBinder) target;
                MultiTypeViewHolder multiTypeViewHolder = (MultiTypeViewHolder) argument;
                RecyclerView recyclerView = binder.views.recyclerView;
                // Re-attaches the view model's adapter before the scroll below, so the position
                // indexes that adapter's items.
                recyclerView.setAdapter(binder.host.getViewModel().adapter);
                ((RelativeLayout) multiTypeViewHolder.secondaryView).getLayoutParams().height = -2;
                ((LinearLayout) multiTypeViewHolder.primaryView).setVisibility(8);
                // The scroll happens after the secondary view's height is set to wrap content (-2)
                // and the primary view is hidden with GONE (8).
                recyclerView.scrollToPosition(binder.currentPosition());
                return;
            }
            case 4: {
                AdBannerLoader sessionHolder = (AdBannerLoader) target;
                String unitId = (String) argument;
                // A null request skips loading, but the follow-up session task is posted to the UI
                // thread in both cases.
                AdLoadRequest request = sessionHolder.buildRequest(false);
                if (request != null) {
                    sessionHolder.loadAd(request, unitId);
                }
                UiThreadRunner.post(sessionHolder.host, new SessionTask(sessionHolder, 1));
                return;
            }
            case 8: {
                SearchResponseCallback responseCallback = (SearchResponseCallback) target;
                String error = (String) argument;
                SearchResultsFragment fragment = responseCallback.owner;
                fragment.stopLoading();
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Loading is stopped and any pull-to-refresh spinner is ended before the error
                // text appears as a short toast (duration 0).
                Toast.makeText(fragment.getContext(), error, 0).show();
                return;
            }

// DispatchRunnable7.run kind 0 (bottom sheet menu of a MenuOwner): no file constructs it; MenuOwner exists nowhere
            case 0: {
                MenuOwner owner = (MenuOwner) target;
                BottomSheetMenu bottomSheetMenu = (BottomSheetMenu) argument;
                // An adapter backed by the owner becomes the menu's listener before the sheet is
                // built and shown.
                bottomSheetMenu.listener = new MultiCallbackAdapter(owner, 27);
                bottomSheetMenu.build().show();
                return;
            }
