// Library cases of InputDialogListener that no app code reaches (not compiled).
// (the app builds only the 5-argument preference-click form, PdfHeaderFooterSetting; moved: the CameraX surface-processing
// AsyncFunction role (apply + its constructor)
    @Override
    public final Future2 apply(Object obj) {
        // The constructor's shared generic fields are cast back to their roles here; only the
        // Surface comes in as the argument of apply.
        CaptureSession captureSession = (CaptureSession) this.context;
        RequestHolder requestHolder = (RequestHolder) this.target;
        OutputConfig outputConfig = (OutputConfig) this.value;
        OutputConfig outputConfig2 = (OutputConfig) this.extra;
        Surface surface = (Surface) obj;
        captureSession.getClass();
        surface.getClass();
        try {
            // If the request holder is already closed, checkOpen throws and the failure is
            // returned as an EmptyDeferred, so no consumer is built or linked.
            requestHolder.checkOpen();
        } catch (DeferrableSurface.SurfaceClosedException e) {
            return new EmptyDeferred(e, 1);
        }
        ConsumerHolder consumerHolder = new ConsumerHolder(surface, this.position, captureSession.config.size, outputConfig, outputConfig2);
        SurfaceListener surfaceListener = new SurfaceListener(requestHolder, 1);
        Completer completer = CaptureSessionStore.directExecutor();
        // The SurfaceListener for this holder runs when the consumer pipeline's future completes,
        // on the executor from CaptureSessionStore.directExecutor.
        consumerHolder.pipeline.future.addListener(surfaceListener, completer);
        // A holder takes a single consumer: a second apply on the same holder fails this check and
        // leaves the first consumer linked.
        ThreadUtil.checkState("Consumer can only be linked once.", requestHolder.consumer == null);
        requestHolder.consumer = consumerHolder;
        return CompositeBase.immediate(consumerHolder);
    }

    public InputDialogListener(CaptureSession captureSession, RequestHolder requestHolder, int i, OutputConfig outputConfig, OutputConfig outputConfig2) {
        this.context = captureSession;
        this.target = requestHolder;
        this.position = i;
        this.value = outputConfig;
        this.extra = outputConfig2;
    }
