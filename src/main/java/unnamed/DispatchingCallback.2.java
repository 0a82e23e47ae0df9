// library cases of DispatchingCallback that no app code reaches; kept out of the build

    /**
     * Takes a snapshot. Quality and rotation come only from the first settings entry, so an empty
     * list throws before anything is submitted.
     */
    @Override
    public AsyncResult apply(Object obj) {
        CaptureHost captureHost = (CaptureHost) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        Void unused = (Void) obj;
        CapturePipeline pipeline = (CapturePipeline) captureHost.pipeline;
        // Quality defaults to 100 and rotation to 0 when the option is absent.
        Integer num = (Integer) ((CaptureSettings) arrayList.get(0)).options.retrieve(CaptureSettings.OPTION_QUALITY, Integer.valueOf(100));
        // Throws if retrieve returned null instead of unboxing later.
        num.getClass();
        int intValue = num.intValue();
        Integer num2 = (Integer) ((CaptureSettings) arrayList.get(0)).options.retrieve(CaptureSettings.OPTION_ROTATION, 0);
        num2.getClass();
        int intValue2 = num2.intValue();
        NodeHolder nodeHolder = ((PipelineOwner) pipeline.owner).processorNode;
        // Without a processor node no snapshot is requested and a failed result is returned
        // instead.
        if (nodeHolder != null) {
            RunnableDispatcherState runnableDispatcherState = (RunnableDispatcherState) nodeHolder.target;
            Completer completer = new Completer();
            completer.cancellationFuture = new SettableResult();
            CompleterFuture completerFuture = new CompleterFuture(completer);
            completer.future = completerFuture;
            completer.tag = DefaultTag.class;
            // Anything thrown while building or submitting the request fails the returned future
            // rather than the caller.
            try {
                SnapshotRequest snapshotRequest = new SnapshotRequest(intValue, intValue2, completer);
                runnableDispatcherState.runSafely(new TaskRunnable2(19, runnableDispatcherState, snapshotRequest), new FailureCallback(completer, 6));
                // The tag is replaced only after submission did not throw.
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                completerFuture.setException(e);
            }
            return ErrorLogger.wrap(completerFuture);
        }
        Exception exc = new Exception("Failed to take picture: pipeline is not ready.");
        return new FailedResult(exc, 1);
    }
