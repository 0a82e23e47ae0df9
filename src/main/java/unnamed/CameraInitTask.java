/*
 * Bundles five deferred actions behind one ValueSupplier, chosen by kind and fed by four untyped
 * slots whose meaning depends on the kind. Kinds 0 and 1 build camera pipeline objects, time each
 * build and log the duration under the CXCP tag when debug logging is on. Kind 2 retargets a
 * repeating animation, and kind 3 loads the bundled player page into a web view. Any other kind
 * moves a queued work item into a foreground service. Callers must fill the slots with the types
 * the chosen branch casts to, or invoke() fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.work.impl.foreground.SystemForegroundService;

import com.pierfrancescosoffritti.androidyoutubeplayer.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class CameraInitTask implements ValueSupplier {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    /**
     * Slots are assigned per kind; each case in invoke() shows which type it expects in each slot.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 1, so invoke() creates a CameraPipe; the config goes in third and the context in
     * first.
     */
    public CameraInitTask(CameraPipeSource third, Context first, CameraThreadSource second, CameraInteropConfig fourth) {
        this.kind = 1;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 4, which reaches the default foreground branch; here the context is stored in
     * first and the updater in second.
     */
    public CameraInitTask(bmb updater, UUID id, ForegroundDetails details, Context context) {
        this.kind = 4;
        this.second = updater;
        this.third = id;
        this.fourth = details;
        this.first = context;
    }

    /**
     * General form: the caller picks the kind and must order the slots the way that case reads
     * them.
     */
    public CameraInitTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        try {
            // Fields are copied to locals once so that each case can cast them to its own types.
            int kind = this.kind;
            Object third = this.third;
            Object second = this.second;
            Object fourth = this.fourth;
            Object first = this.first;
            switch (kind) {
                case 0: {
                    Context context = (Context) first;
                    CameraThreadSource threads = (CameraThreadSource) second;
                    CameraProviderDeps deps = (CameraProviderDeps) third;
                    CropSelection cropSelection = (CropSelection) fourth;
                    // The trace section brackets the whole build so its time shows in system
                    // traces, and it is closed just before returning.
                    Trace.beginSection("CameraFactoryAdapter#appComponent");
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // The pipe comes from a lazy holder, so the first call here may construct it.
                    CameraPipeInstance pipe = (CameraPipeInstance) ((LazyValue) deps.lazyPipe).getValue();
                    CameraDevices devices = (CameraDevices) deps.devices;
                    CameraCoordinatorHandle coordinator = (CameraCoordinatorHandle) deps.coordinator;
                    // These getClass() calls act as null checks and throw a NullPointerException
                    // before any of the values reach the component.
                    pipe.getClass();
                    cropSelection.getClass();
                    devices.getClass();
                    // The channel holder collects every dependency, and the component is then
                    // built from it in one step.
                    ChannelHolder channelHolder = new ChannelHolder(0);
                    channelHolder.context = context;
                    channelHolder.threads = threads;
                    channelHolder.pipe = pipe;
                    channelHolder.selection = cropSelection;
                    channelHolder.devices = devices;
                    channelHolder.coordinator = coordinator;
                    CameraAppComponent component = new CameraAppComponent(channelHolder);
                    if (LogConfig.isDebugLoggable("CXCP")) {
                        // Elapsed nanoseconds are divided by 1,000,000 to get milliseconds; for
                        // example 2,500,000 ns logs as "Created CameraFactoryAdapter in 2.500 ms".
                        Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(String.format("%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(((double) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0d)}, 1))));
                    }
                    Trace.endSection();
                    return component;
                }
                case 1: {
                    CameraPipeSource config = (CameraPipeSource) third;
                    Context context = (Context) first;
                    CameraThreadSource threads = (CameraThreadSource) second;
                    CameraInteropConfig interop = (CameraInteropConfig) fourth;
                    // The finally block ends the trace section even when pipe creation throws.
                    try {
                        Trace.beginSection("Create CameraPipe");
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The pipe is configured with the context returned by applicationContext,
                        // not the one passed in.
                        Context appContext = ContextUtil.applicationContext(context);
                        appContext.getClass();
                        Executor executor = threads.executor;
                        // The caller's executor is wrapped before it is handed to PipeThreading.
                        androidx.camera.core.impl.utils.executor.b sequential = new androidx.camera.core.impl.utils.executor.b(executor);
                        PipeThreading threading = new PipeThreading(sequential, 119);
                        CropSelection cropSelection = config.selection;
                        // Camera options combine both halves of the config's CropSelection with
                        // the interop settings.
                        PipeCameraOptions cameraOptions = new PipeCameraOptions((CameraPipeOptions) cropSelection.left, (CropSelection) cropSelection.right, interop);
                        CameraPipeInstance pipe = CameraPipeFactory.create(new PipeConfig(appContext, threading, cameraOptions));
                        if (LogConfig.isDebugLoggable("CXCP")) {
                            Log.d("CXCP", "Created CameraPipe in ".concat(String.format("%.3f ms", Arrays.copyOf(new Object[]{Double.valueOf(((double) (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos)) / 1000000.0d)}, 1))));
                        }
                        return pipe;
                    } finally {
                        Trace.endSection();
                    }
                }
                case 2: {
                    Float initial = (Float) first;
                    RepeatingAnimation animation = (RepeatingAnimation) second;
                    Float target = (Float) third;
                    ValueConverter converter = (ValueConverter) fourth;
                    // Only a change of the start or end value rebuilds the animation, so repeating
                    // the same pair leaves running state untouched. Float.equals compares values,
                    // so a new boxed 1.0f that matches a stored 1.0f counts as no change.
                    if (!initial.equals(animation.initialValue) || !target.equals(animation.targetValue)) {
                        animation.initialValue = initial;
                        animation.targetValue = target;
                        PlanSelection planSelection = DocNameHolder.defaultSelection;
                        animation.animation = new TargetAnimation(converter, planSelection, initial, target, null);
                        ((MutableStateHolder) animation.transition.updatePending).setValue(Boolean.TRUE);
                        // Clearing finished and setting restartPending makes the next frame in
                        // StepperCallback restart this animation from the current scaled play
                        // time.
                        animation.finished = false;
                        animation.restartPending = true;
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 3: {
                    PlayerHost host = (PlayerHost) first;
                    ActionCallbackAdapter actionCallbackAdapter = (ActionCallbackAdapter) second;
                    String videoId = (String) third;
                    LoadVideoAction loadVideoAction = (LoadVideoAction) fourth;
                    // The view is configured before the page loads, so JavaScript, autoplay
                    // without a user gesture and both bridge objects are in place when the page's
                    // scripts run.
                    YoutubePlayerView youtubePlayerView = host.webView;
                    PlayerControls playerControls = new PlayerControls(loadVideoAction, 14);
                    youtubePlayerView.getClass();
                    youtubePlayerView.playerControls = playerControls;
                    WebSettings settings = youtubePlayerView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    // -1 is WebSettings.LOAD_DEFAULT.
                    settings.setCacheMode(-1);
                    youtubePlayerView.addJavascriptInterface(youtubePlayerView.fullscreenHelper, "YouTubePlayerBridge");
                    youtubePlayerView.addJavascriptInterface(youtubePlayerView.listenerRegistry, "YouTubePlayerCallbacks");
                    InputStream openRawResource = youtubePlayerView.getResources().openRawResource(R.raw.ayp_youtube_player);
                    openRawResource.getClass();
                    String page;
                    try {
                        // Any exception while reading is replaced by a RuntimeException with a
                        // fixed message, and the outer handler closes the stream before rethrowing
                        // it.
                        try {
                            InputStreamReader reader = new InputStreamReader(openRawResource, "utf-8");
                            // Lines are rejoined with "\n", so the page uses one line ending
                            // throughout.
                            page = CollectionUtils.joinToString(ThreadUtil.readLines(new BufferedReader(reader)), "\n", null, null, 0, null, 62);
                        } catch (Exception parseError) {
                            throw new RuntimeException("Can't parse HTML file.");
                        }
                    } catch (Throwable readError) {
                        try {
                            throw readError;
                        } finally {
                            CloseSupport.closeFinally(openRawResource, readError);
                        }
                    }
                    // On success the stream is closed here rather than by the handler above.
                    openRawResource.close();
                    // Placeholders are filled in order: a video id abc becomes the JavaScript
                    // literal 'abc', a null id becomes undefined, and the player vars text comes
                    // from the adapter's toString().
                    String html = StringOps.replace(StringOps.replace(page, "<<injectedVideoId>>", videoId != null ? "'" + videoId + "'" : "undefined"), "<<injectedPlayerVars>>", actionCallbackAdapter.toString());
                    // The origin player var is used as the page's base URL, and a missing key
                    // makes getString throw a JSONException.
                    String origin = ((JSONObject) actionCallbackAdapter.playerVars).getString("origin");
                    origin.getClass();
                    youtubePlayerView.loadDataWithBaseURL(origin, html, "text/html", "utf-8", (String) null);
                    youtubePlayerView.setWebChromeClient(new PlayerChromeClient(youtubePlayerView));
                    return kotlin.Unit.INSTANCE;
                }
                default: {
                    bmb updater = (bmb) second;
                    UUID id = (UUID) third;
                    ForegroundDetails details = (ForegroundDetails) fourth;
                    Context context = (Context) first;
                    String workSpecId = id.toString();
                    WorkSpecRecord spec = updater.workSpecDao.getWorkSpec(workSpecId);
                    // A missing spec, or one already in a finished state, cannot be moved to the
                    // foreground, so only the failure message is raised.
                    if (spec != null && !spec.state.isFinished()) {
                        WorkProcessor processor = updater.processor;
                        // Holding the processor lock makes the move from enqueued workers to
                        // foreground workers a single step for other threads.
                        synchronized (processor.lock) {
                            ReaderCallback.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                            WorkRunner runner = (WorkRunner) processor.enqueuedWorkers.remove(workSpecId);
                            if (runner != null) {
                                // A wake lock is acquired only if none is held yet.
                                if (processor.wakeLock == null) {
                                    (processor.wakeLock = WakeLocks.newWakeLock(processor.appContext)).acquire();
                                }
                                processor.foregroundWorkers.put(workSpecId, runner);
                                Intent startIntent = ForegroundDispatcher.createStartIntent(processor.appContext, WorkSpecIds.generationalIdOf(runner.spec), details);
                                ContextHelper.startForegroundService(processor.appContext, startIntent);
                            }
                        }
                        cmb generationalId = WorkSpecIds.generationalIdOf(spec);
                        String tag = ForegroundDispatcher.TAG;
                        // An ACTION_NOTIFY intent is sent whether or not a queued runner was
                        // found, and it carries the notification, the service type and the
                        // generational work id to SystemForegroundService.
                        Intent intent = new Intent(context, SystemForegroundService.class);
                        intent.setAction("ACTION_NOTIFY");
                        intent.putExtra("KEY_NOTIFICATION_ID", details.notificationId);
                        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", details.serviceType);
                        intent.putExtra("KEY_NOTIFICATION", details.notification);
                        intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                        intent.putExtra("KEY_GENERATION", generationalId.generation);
                        context.startService(intent);
                    } else {
                        ErrorUtil.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    return null;
                }
            }
        } catch (Throwable error) {
            // Every throwable, checked or not, leaves through sneakyThrow without being wrapped;
            // the throw statement is only a terminating statement, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
