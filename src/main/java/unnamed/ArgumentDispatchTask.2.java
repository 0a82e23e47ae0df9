// Library cases of ArgumentDispatchTask that no app code reaches (not compiled).

    /**
     * Type 1 keeps the error as target and fe as argument, matching the casts run() makes for that
     * case.
     */
    public ArgumentDispatchTask(Fe fe, IronSourceError error) {
        this.type = 1;
        this.argument = fe;
        this.target = error;
    }

                Oe.j((com.ironsource.cf) target, (Fe) argument);

            } else if (i == 1) {
                Oe.f((Fe) argument, (IronSourceError) target);

            } else if (i == 2) {
                Of.b((WeakReference) target, (AdCallbackHolder) argument);

            } else if (i == 3) {
                ((StateRegistry) target).update((StateKey) argument, UnitValue.INSTANCE);

            } else if (i == 7) {
                ((SurfaceProviderCallback) target).onSurfaceRequested((CameraSurfaceRequest) argument);

            } else if (i == 8) {
                androidx.camera.view.d previewHost = (androidx.camera.view.d) target;
                CameraSurfaceRequest surfaceRequest = (CameraSurfaceRequest) argument;
                previewHost.a.l.b(surfaceRequest);

            } else if (i == 9) {
                CaptureProcessingRequest processingRequest = (CaptureProcessingRequest) target;
                Bitmap bitmap = (Bitmap) argument;
                CameraLog.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + processingRequest.requestId);
                PictureRequestTracker tracker = processingRequest.callback;
                // The tracker is read only after the main-thread check passes.
                Threads.checkMainThread();
                // An aborted request drops the postview bitmap; otherwise the app callback runs on
                // the request's own executor.
                if (!tracker.aborted) {
                    PictureRequest pictureRequest = tracker.pictureRequest;
                    pictureRequest.appExecutor.execute(new CallbackDispatchTask(8, pictureRequest, bitmap));
                }

            } else if (i == 10) {
                CaptureProcessingRequest processingRequest2 = (CaptureProcessingRequest) target;
                ImageFrame imageFrame = (ImageFrame) argument;
                CameraLog.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + processingRequest2.requestId);
                PictureRequestTracker tracker2 = processingRequest2.callback;
                Threads.checkMainThread();
                // An aborted request closes the frame here, since nothing else receives it;
                // otherwise it passes to the app-executor task.
                if (tracker2.aborted) {
                    imageFrame.close();
                } else {
                    // The final result must follow the capture callback; markComplete runs only
                    // after this check passes.
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", tracker2.captureFuture.isDone());
                    tracker2.markComplete();
                    PictureRequest pictureRequest2 = tracker2.pictureRequest;
                    pictureRequest2.appExecutor.execute(new CallbackDispatchTask(10, pictureRequest2, imageFrame));
                }

            } else if (i == 11) {
                CaptureProcessingRequest processingRequest3 = (CaptureProcessingRequest) target;
                SavedImageResult savedImageResult = (SavedImageResult) argument;
                CameraLog.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + processingRequest3.requestId);
                PictureRequestTracker tracker3 = processingRequest3.callback;
                Threads.checkMainThread();
                if (!tracker3.aborted) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", tracker3.captureFuture.isDone());
                    tracker3.markComplete();
                    PictureRequest pictureRequest3 = tracker3.pictureRequest;
                    // Type 26 on the app executor hands the saved-file result to the capture
                    // callback.
                    pictureRequest3.appExecutor.execute(new ArgumentDispatchTask(26, pictureRequest3, savedImageResult));
                }

            } else if (i == 12) {
                CaptureProcessingRequest processingRequest4 = (CaptureProcessingRequest) target;
                ImageCaptureException imageCaptureException = (ImageCaptureException) argument;
                CameraLog.debugWithCause("ProcessingRequest", "onProcessFailure: request ID = " + processingRequest4.requestId, imageCaptureException);
                PictureRequestTracker tracker4 = processingRequest4.callback;
                Threads.checkMainThread();
                if (!tracker4.aborted) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", tracker4.captureFuture.isDone());
                    tracker4.markComplete();
                    Threads.checkMainThread();
                    PictureRequest pictureRequest4 = tracker4.pictureRequest;
                    // Type 25 on the app executor hands the error to the capture callback.
                    pictureRequest4.appExecutor.execute(new ArgumentDispatchTask(25, pictureRequest4, imageCaptureException));
                }

            } else if (i == 14) {
                ((androidx.media3.exoplayer.source.b) target).A((SourcePeriod) argument);

            } else if (i == 24) {
                ((RequestQueueHolder) target).pendingRequests.remove((PictureRequestTracker) argument);

            } else if (i == 25) {
                PictureRequest pictureRequest5 = (PictureRequest) target;
                ImageCaptureException imageCaptureException2 = (ImageCaptureException) argument;
                CaptureCallbackHolder callbackHolder = pictureRequest5.callback;
                // Without a callback it fails with the one-callback message instead of delivering
                // the error.
                if (callbackHolder != null) {
                    callbackHolder.onError(imageCaptureException2);
                } else {
                    StateErrors.throwIllegalState("One and only one callback is allowed.");
                }

            } else if (i == 26) {
                PictureRequest pictureRequest6 = (PictureRequest) target;
                SavedImageResult savedImageResult2 = (SavedImageResult) argument;
                CaptureCallbackHolder callbackHolder2 = pictureRequest6.callback;
                // Both callback and result must be set; a null fails here before any activity
                // state changes.
                Objects.requireNonNull(callbackHolder2);
                Objects.requireNonNull(savedImageResult2);
                FileUtils.logEvent("CameraX: Capture Img end");
                NewCameraXActivity newCameraXActivity = (NewCameraXActivity) callbackHolder2.host;
                // Capture flags are cleared before the UI refresh so it shows the idle state.
                newCameraXActivity.isCapturing = false;
                newCameraXActivity.isProcessing = false;
                newCameraXActivity.refreshCaptureUi();
                CapturedImageData imageData = (CapturedImageData) callbackHolder2.payload;
                Log.e("mytag", "completeImageProcessing: called");
                int mode = ScanDefaults.defaultMode;
                Long targetDocumentId = newCameraXActivity.targetDocumentId;
                // Only a positive id counts as a target document; null or 0 means none.
                boolean hasTargetDocument = targetDocumentId != null && targetDocumentId.longValue() > 0;
                // Processing runs on the background executor; its continuation runs on the UI
                // thread.
                TaskResult.callInBackground(TaskResult.BACKGROUND_EXECUTOR, new ImageProcessingTask(newCameraXActivity, imageData, mode, ScanSession.current())).continueWith(new ImageProcessingContinuation(newCameraXActivity, hasTargetDocument), TaskResult.UI_THREAD_EXECUTOR);
                newCameraXActivity.runOnUiThread(new CaptureUiTask(callbackHolder2, 0));

            } else if (i == 27) {
                TextureSurfaceHost surfaceHost = (TextureSurfaceHost) target;
                CameraSurfaceRequest surfaceRequest2 = (CameraSurfaceRequest) argument;
                CameraSurfaceRequest currentRequest = surfaceHost.surfaceRequest;
                // Clears the request only while it is still the current one; a newer request keeps
                // its surface.
                if (currentRequest != null && currentRequest == surfaceRequest2) {
                    surfaceHost.surfaceRequest = null;
                    surfaceHost.currentSurface = null;
                }
                CompletionHandle releaseHandle = surfaceHost.releaseHandle;
                // The handle is completed and then dropped, so a repeat run finds it null and does
                // nothing more.
                if (releaseHandle != null) {
                    releaseHandle.complete();
                    surfaceHost.releaseHandle = null;
                }

            } else if (i == 13) {
                ListenerRegistry registry = (ListenerRegistry) target;
                StateUpdate update = (StateUpdate) argument;
                // The lock is held for the whole loop, so code taking the same lock cannot change
                // the list while listeners are notified.
                synchronized (registry.lock) {
                    Iterator it = registry.listeners.iterator();
                    while (it.hasNext()) {
                        ((StateListener) it.next()).onStateChanged(update, false);
                    }
                }

            } else if (i == 17) {
                RemoteSyncStore remoteStore = (RemoteSyncStore) target;
                ConnectivityMonitor$NetworkStatus networkStatus = (ConnectivityMonitor$NetworkStatus) argument;
                OnlineStatusTracker statusTracker = remoteStore.onlineStatusTracker;
                // Skips the restart when the status already matches the tracked state (reachable
                // and online, or unreachable and offline) or the network is disabled; every other
                // case restarts the streams.
                if ((!networkStatus.equals(ConnectivityMonitor$NetworkStatus.REACHABLE) || !((OnlineState) statusTracker.currentState).equals(OnlineState.ONLINE)) && ((!networkStatus.equals(ConnectivityMonitor$NetworkStatus.UNREACHABLE) || !((OnlineState) statusTracker.currentState).equals(OnlineState.OFFLINE)) && remoteStore.networkEnabled)) {
                    FirestoreLog.debug("RemoteStore", "Restarting streams for network reachability change.");
                    remoteStore.restartNetwork();
                }
