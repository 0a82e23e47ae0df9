/*
 * Watches one camera's status. The constructor resolves the CameraManager and builds a scope on
 * the main scope, named CXCP-CameraStatusMonitor and carrying an error handler built from onError.
 * It then sets up an availability flag, a state holder that starts at UnknownCameraStatus, an
 * event channel and the flows over them, and launches the monitoring job in that scope last. close
 * cancels that job and then closes the scope.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

/**
 * Monitors the status of a specific camera.
 */
public final class CameraStatusMonitor implements AutoCloseable {

    public final ScopeHandle scope;
    public final CancellableTask monitorJob;
    public final CameraManager cameraManager;
    public final TaskCoordinator coroutineContext;
    public final String cameraId;
    public final CompletionFlag availability;
    public final MutableStateHolder lifecycleState;
    public final ChannelFlowDelegate stateCollector;
    public final WithRetry eventChannel;
    public final EventStream eventFlow;

    public final ResourceResult statusFlow;

    public CameraStatusMonitor(
            ValueProvider3 cameraManager, TaskCoordinator coroutineContext, String cameraId, Callback5 onError) {
        super();
        this.coroutineContext = coroutineContext;
        this.cameraId = cameraId;
        this.cameraManager = (CameraManager) cameraManager.get();

        // The error handler is added to the scope's context, so failures in coroutines launched
        // there reach onError through it.
        var errorHandler = new MonitorErrorHandler(onError);
        var monitorScope = ImageSettings.plusElement(errorHandler, coroutineContext.mainScope
                .plus(new CoroutineNameContext("CXCP-CameraStatusMonitor")));
        this.scope = ScopeUtils.createScope(monitorScope);

        this.availability = AtomicFlagFactory.create(false);
        this.lifecycleState = StateFactory.create(UnknownCameraStatus.INSTANCE);
        this.stateCollector = new ChannelFlowDelegate(this.lifecycleState);
        eventChannel = SharedFlowFactory.create(0, 0, null, 7);
        this.eventFlow = new EventStream(this.eventChannel);
        // The status flow block is handed this, so it can read the state and event fields assigned
        // just above.
        this.statusFlow = ColorUtils.buildFlow(new StatusFlowBlock(this, null, 8));

        // Launched only after every field is assigned, because MonitorBlock receives this and
        // would otherwise see unset fields.
        monitorJob = ObjectUtils.launch(scope, null, null, new MonitorBlock(this, null, 3), 3);
    }

    /**
     * Cancels the monitoring job and its scope.
     */
    @Override
    public void close() {
        // Runs while availability is false, its initial value. The job is
        // cancelled before its scope is closed.
        if (!availability.get()) {
            ScopeHandle scope = this.scope;
            monitorJob.cancel(null);
            ScopeUtils.closeScope(scope, null);
        }
    }
}
