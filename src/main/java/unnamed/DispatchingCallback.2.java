// Library cases of DispatchingCallback that no app code reaches (not compiled).

    @Override
    public AsyncResult apply(Object obj) {
        // Only the first CaptureSettings in the list is read: its quality option falls back to 100
        // and its rotation option to 0 when unset. An empty list makes ArrayList.get throw
        // IndexOutOfBoundsException before any pipeline work starts.
        CaptureHost captureHost = (CaptureHost) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        Void unused = (Void) obj;
        CapturePipeline pipeline = (CapturePipeline) captureHost.pipeline;
        Integer num = (Integer) ((CaptureSettings) arrayList.get(0)).options.retrieve(CaptureSettings.OPTION_QUALITY, Integer.valueOf(100));
        // getClass() serves as a null check, so a null stored for the option throws
        // NullPointerException here rather than at the unboxing below.
        num.getClass();
        int intValue = num.intValue();
        Integer num2 = (Integer) ((CaptureSettings) arrayList.get(0)).options.retrieve(CaptureSettings.OPTION_ROTATION, 0);
        num2.getClass();
        int intValue2 = num2.intValue();
        NodeHolder nodeHolder = ((PipelineOwner) pipeline.owner).processorNode;
        // Without a processor node there is nowhere to send the snapshot, so the call returns a
        // failed result at the end of the method instead of a pending future.
        if (nodeHolder != null) {
            RunnableDispatcherState runnableDispatcherState = (RunnableDispatcherState) nodeHolder.target;
            // The completer gets its cancellation future, its future and a tag before the request
            // is built, because both the snapshot request and the FailureCallback hold this
            // completer and report through it.
            Completer completer = new Completer();
            completer.cancellationFuture = new SettableResult();
            CompleterFuture completerFuture = new CompleterFuture(completer);
            completer.future = completerFuture;
            completer.tag = DefaultTag.class;
            try {
                SnapshotRequest snapshotRequest = new SnapshotRequest(intValue, intValue2, completer);
                // The snapshot task runs through runSafely on the processor's dispatcher state,
                // and the same completer goes to the FailureCallback. The tag is renamed to the
                // snapshot label only after submission succeeds.
                runnableDispatcherState.runSafely(new TaskRunnable2(19, runnableDispatcherState, snapshotRequest), new FailureCallback(completer, 6));
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                // Any exception from building or submitting the request completes the returned
                // future exceptionally, so the caller still gets a result rather than a thrown
                // exception.
                completerFuture.setException(e);
            }
            return ErrorLogger.wrap(completerFuture);
        }
        Exception exc = new Exception("Failed to take picture: pipeline is not ready.");
        return new FailedResult(exc, 1);
    }

    @Override
    public void onComplete(Task task) {
        ads_mobile_sdk.bi3 bi3Var = (ads_mobile_sdk.bi3) this.first;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
        // The completion source is removed from bi3Var.e while the monitor of bi3Var.f is held.
        synchronized (bi3Var.f) {
            bi3Var.e.remove(taskCompletionSource);
        }
    }

    @Override
    public Object execute() {
        int i = this.type;
        Object obj2 = this.second;
        UploadCoordinator uploadCoordinator = (UploadCoordinator) this.first;
        switch(i) {
            // Kind 4 deletes all given event ids with one SQL statement. An empty iterable skips
            // the statement, so no query with an empty id list is compiled.
            case 4:
                Iterable<Integer> iterable = (Iterable) obj2;
                EventStore eventStore = (EventStore) uploadCoordinator.eventStore;
                eventStore.getClass();
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(iterable));
                    eventStore.getDatabase().compileStatement(str).execute();
                }
                return null;
            default:
                // Every other kind treats the map as key string to dropped count and records each
                // entry in the health store with the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj2).entrySet()) {
                    ((EventStore) uploadCoordinator.healthStore).recordDroppedEvent(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        int i = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            // Kind 3 hands the surface to the preview's surface request on the camera callback
            // executor. The ResultListener receives the completer, and the returned string only
            // labels the future for debugging.
            case 3:
                TexturePreview texturePreview = (TexturePreview) obj2;
                Surface surface = (Surface) obj;
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
                texturePreview.surfaceRequest.provideSurface(surface, CameraExecutors.callbackExecutor(), new ResultListener(completer, 2));
                return "provideSurface[request=" + texturePreview.surfaceRequest + " surface=" + surface + "]";
            default:
                Executor executor = (Executor) obj2;
                Producer producer = (Producer) obj;
                // The cancelled flag is shared by the cancellation listener and the task, so a
                // cancel that arrives before the task runs on the executor can be seen by the
                // task.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancellationListener(new FlagTask(cancelled, 1), DirectExecutor.INSTANCE);
                executor.execute(new CompletingTask(cancelled, completer, producer, 1));
                return UnitValue.INSTANCE;
        }
    }

// Kinds and methods of DispatchingCallback that no app code constructs or calls (not compiled).
            case 6:
                ViewModeOptionModel viewModeOptionModel = (ViewModeOptionModel) listItem;
                ViewModeSelector batchEditorActivity = (ViewModeSelector) obj2;
                AdapterOptions adapterOptions = (AdapterOptions) obj;
                /**
                 * Reading mode is offered only with paid features, while every other view mode can
                 * always be chosen. A blocked choice shows the premium message and leaves the
                 * current selection unchanged.
                 */
                if (SubscriptionStatus.hasPaidFeatures() || viewModeOptionModel.viewMode != ViewerModeEnum.READING) {
                    // All options are deselected before this one is marked, so at most one option
                    // stays selected. The handler returns false in both branches.
                    adapterOptions.deselectAll();
                    viewModeOptionModel.withSetSelected(true);
                    batchEditorActivity.selectMode(viewModeOptionModel.viewMode);
                } else {
                    UiHelper.showMessage(batchEditorActivity.activity, ModuleAppConfig.instance.getString(com.cv.docscanner.R.string.reading_mode_premium_msg));
                }
                return false;
