/*
 * Bundles twelve unrelated background jobs into one suspend-lambda class, where the integer kind
 * picks both the type the captured target is cast to and the body that runs. A caller reaches a
 * body through invoke: create builds a fresh copy bound to the given continuation, and
 * invokeSuspend runs on that copy with Unit, so the original instance serves only as a template.
 * The bodies cover camera graph and surface startup, a conditional HTTP fetch of a scanner config
 * with local caching, a disk-cache maintenance pass under the cache's monitor, and several small
 * cleanup or notification steps. Only kinds 1 and 4 pass their body's return value back out of
 * invoke.
 */
package unnamed

import android.app.Activity
import android.os.Trace
import android.util.Log
import androidx.camera.core.impl.CameraInternal.State
import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import androidx.camera.core.impl.SessionConfig.SessionError
import com.cv.bellafen.pdfeditor.WEditorActivity
import java.io.File
import java.io.IOException
import java.util.Collections
import okhttp3.Request
import org.json.JSONObject

/** Suspend task whose body is selected by [kind] and which works on the captured [target]. */
class BackgroundTaskLambda : SuspendLambdaBase, CoroutineFunction {

    /**
     * Chooses both the cast in create and the branch in invokeSuspend; values outside 0..10 all
     * end up in the final branch.
     */
    @JvmField
    val kind: Int

    /**
     * The object the body acts on. Every kind except 8 casts it to a non-null type, so a null
     * target fails the cast for those kinds.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, completion: TaskContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Stores the same two fields as the other constructor and differs only in parameter order;
     * create uses this order for kinds 3 and 9.
     */
    constructor(completion: TaskContinuation?, target: Any?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Ignores value and returns a new instance with the same kind and target bound to completion.
     * The cast here makes a target of the wrong type fail before any body runs, and any kind not
     * in 0..10 is rebuilt as kind 11.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        val kind = this.kind
        val target = this.target
        return when (kind) {
            0 -> BackgroundTaskLambda(target as androidx.camera.camera2.pipe.compat.b, completion, 0)
            1 -> BackgroundTaskLambda(target as DocScannerConfig, completion, 1)
            2 -> BackgroundTaskLambda(target as ResourceKey2, completion, 2)
            3 -> BackgroundTaskLambda(completion, target as QueryInfoHost, 3)
            4 -> BackgroundTaskLambda(target as Cache2, completion, 4)
            5 -> BackgroundTaskLambda(target as ScreenFlashHolder, completion, 5)
            6 -> BackgroundTaskLambda(target as Activity, completion, 6)
            7 -> BackgroundTaskLambda(target as FileOpenDialog, completion, 7)
            8 -> BackgroundTaskLambda(target as CaptureSessionConfig?, completion, 8)
            9 -> BackgroundTaskLambda(completion, target as UseCaseCameraRunner, 9)
            10 -> BackgroundTaskLambda(target as File, completion, 10)
            else -> BackgroundTaskLambda(target as SnapshotHolder, completion, 11)
        }
    }

    /**
     * Kinds 1 and 4 return whatever invokeSuspend returns, such as the Boolean from kind 1; every
     * other kind discards it and returns Unit, so the null that kind 9 returns for an already
     * closed graph never reaches the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        return when (kind) {
            // These tasks hand the result of their body back to the caller.
            1, 4 -> (create(p1, p2 as TaskContinuation) as BackgroundTaskLambda).invokeSuspend(unit)
            else -> {
                (create(p1, p2 as TaskContinuation) as BackgroundTaskLambda).invokeSuspend(unit)
                unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                (target as androidx.camera.camera2.pipe.compat.b).m(true)
                return UnitValue.INSTANCE
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                val request = target as DocScannerConfig
                // Null when nothing is cached, in which case no validator headers are sent and the
                // response is compared against no previous config.
                val cachedConfig = request.cachedEntry

                val requestBuilder = Request.Builder()
                    .url("https://config.example/docscanner/android/config.json")
                    .header("Accept", "application/json")

                // ETag and Last-Modified are each added only when the cached entry holds them,
                // turning the request into a conditional GET.
                cachedConfig?.etag?.let { etag ->
                    requestBuilder.header("If-None-Match", etag)
                }
                cachedConfig?.lastModified?.let { lastModified ->
                    requestBuilder.header("If-Modified-Since", lastModified)
                }

                // True when the stored config or its country changed.
                var changed = false
                // changed is assigned only when the use block finishes, so any exception leaves
                // the result at false after it is logged or reported.
                try {
                    val response = request.client.newCall(requestBuilder.build()).execute()
                    changed = response.use {
                        // The country comes from a response header and is compared by key against
                        // the cached one; with no cache the cached side is countryKey(null).
                        val detectedCountry = DocScannerConfig.normalizeCountry(response.header("X-Config-Country"))
                        val countryChanged = !ObjectUtils.areEqual(
                            DocScannerConfig.countryKey(detectedCountry),
                            DocScannerConfig.countryKey(cachedConfig?.country)
                        )
                        // A 304 is honoured only when a cached entry with a validator exists. Then
                        // the stored config is kept, its check time refreshed and its country
                        // replaced, and the result is just whether the country moved. A 304
                        // without such an entry falls through to the non-200 branch.
                        if (response.code == 304 && cachedConfig != null && (cachedConfig.etag != null || cachedConfig.lastModified != null)) {
                            request.saveCache(
                                CachedConfig(
                                    config = cachedConfig.config,
                                    lastCheckedMs = System.currentTimeMillis(),
                                    etag = cachedConfig.etag,
                                    lastModified = cachedConfig.lastModified,
                                    country = detectedCountry
                                )
                            )
                            return@use countryChanged
                        }
                        if (response.code != 200) {
                            Log.w("DocScannerConfig", "Cloudflare config returned HTTP ${response.code}; keeping local config")
                            return@use false
                        }
                        // A missing body, the size check and JSON parsing all throw non-IO
                        // exceptions, which end in reportRejection rather than the IOException
                        // log.
                        val body = response.body ?: throw IllegalStateException("Cloudflare config response was empty")
                        val source = body.source()
                        // okio's request(n) is true only if at least n bytes can be buffered, so a
                        // 1,048,576-byte body passes and a 1,048,577-byte one is rejected before
                        // being read as text.
                        if (source.request(1024L * 1024L + 1L)) throw IllegalArgumentException("Cloudflare config exceeds size limit")
                        val config = DocScannerConfig.parseConfig(JSONObject(source.readUtf8()))
                        // The fresh config replaces the cache together with the response's own
                        // validators, which may be null if the server sent none.
                        request.saveCache(
                            CachedConfig(
                                config = config,
                                lastCheckedMs = System.currentTimeMillis(),
                                etag = response.header("ETag"),
                                lastModified = response.header("Last-Modified"),
                                country = detectedCountry
                            )
                        )
                        config.json.opt("configVersion").toString()
                        // Reports a change when the country key moved or the new JSON text differs
                        // from the cached JSON text; with no cache the comparison is against null.
                        countryChanged || !ObjectUtils.areEqual(
                            config.json.toString(),
                            if (cachedConfig != null) cachedConfig.config.json.toString() else null
                        )
                    }
                } catch (e: IOException) {
                    Log.w("DocScannerConfig", "Could not retrieve Cloudflare config; keeping local config", e)
                } catch (e: Exception) {
                    request.reportRejection("Rejected Cloudflare config; keeping local config", e)
                }

                return changed
            }

            2 -> {
                ResultChecks.throwOnFailure(result)
                val tag = ConstraintsTracking.TAG
                val key = target as ResourceKey2
                SplitSupportStatus.getInstance()
                    .debug(
                        tag,
                        "Constraints changed for $key"
                    )
                return UnitValue.INSTANCE
            }

            3 -> {
                ResultChecks.throwOnFailure(result)
                val graphListener = (target as QueryInfoHost).listener
                graphListener?.close()
                return UnitValue.INSTANCE
            }

            4 -> {
                ResultChecks.throwOnFailure(result)
                val orchestrator = target as Cache2

                // All checks and writes below happen while holding the cache object's monitor, so
                // they cannot interleave with other code that synchronizes on it.
                synchronized(orchestrator) {
                    if (!orchestrator.initialized || orchestrator.closed) {
                        return UnitValue.INSTANCE
                    }
                    try {
                        // A failed trim only sets a flag; it does not stop the journal check
                        // below.
                        orchestrator.trimToSize()
                    } catch (e: IOException) {
                        orchestrator.mostRecentTrimFailed = true
                    }
                    try {
                        // The journal is rebuilt once redundantOpCount reaches 2000: at 1999
                        // nothing happens, at 2000 it is rebuilt.
                        if (orchestrator.redundantOpCount >= 2000) {
                            orchestrator.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        orchestrator.mostRecentRebuildFailed = true
                        // After a failed rebuild, journalWriter becomes a BufferingSink over a
                        // DiscardSink and the failure is kept in mostRecentRebuildFailed.
                        val discardSink = DiscardSink()
                        orchestrator.journalWriter = BufferingSink(discardSink)
                    }
                }

                return UnitValue.INSTANCE
            }

            5 -> {
                ResultChecks.throwOnFailure(result)
                val handler = (target as ScreenFlashHolder).screenFlash

                // No screen flash set means nothing is cleared, but the debug log below still
                // runs.
                handler?.clear()
                if (DebugFlags.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "screenFlashPostCapture: ScreenFlash.clear() invoked")
                }
                return UnitValue.INSTANCE
            }

            6 -> {
                ResultChecks.throwOnFailure(result)
                val pdfEditor = target as WEditorActivity
                // The loading bar is closed before the exit dialog is opened; both results are
                // discarded because the callbacks are null.
                pdfEditor.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(true);", null)
                pdfEditor.getWebView().evaluateJavascript("ea.appController.openExitDialog();", null)
                return UnitValue.INSTANCE
            }

            7 -> {
                ResultChecks.throwOnFailure(result)
                val dialog = target as FileOpenDialog

                // File.delete returns false rather than throwing, and that result is ignored, so
                // this loop never raises on a file it cannot remove.
                for (item in dialog.tempFiles) {
                    item.file.delete()
                }

                return UnitValue.INSTANCE
            }

            8 -> {
                ResultChecks.throwOnFailure(result)
                val sessionConfig = target as CaptureSessionConfig?

                sessionConfig?.errorListener?.onSessionError(sessionConfig, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
                return UnitValue.INSTANCE
            }

            9 -> {
                ResultChecks.throwOnFailure(result)
                val runner = target as UseCaseCameraRunner

                // A runner already marked closed skips the whole graph and surface setup and still
                // returns Unit.
                if (runner.closed.isSet()) {
                    if (DebugFlags.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.")
                    }
                } else {
                    val graph = runner.graphHolder.graph()
                    val holder = runner.graphHolder
                    // The tracker is pointed at the current graph before the state adapter
                    // switches to it.
                    holder.tracker.graph = holder.graph()
                    val stateAdapter = holder.stateAdapter
                    val updatedGraph = holder.graph()
                    // Move the previous graph to CLOSED before tracking the new one.
                    synchronized(stateAdapter.lock) {
                        if (DebugFlags.isDebugEnabled("CXCP")) {
                            Log.d("CXCP", "Camera graph updated from ${stateAdapter.graph} to $updatedGraph")
                        }
                        // If the previous graph was not already CLOSED, listeners see CLOSING then
                        // CLOSED for it; the new graph is then recorded and its state left as
                        // CLOSED until it reports otherwise.
                        val previousState = stateAdapter.state
                        val closedState = State.CLOSED
                        if (previousState != closedState) {
                            stateAdapter.setState(State.CLOSING, null)
                            stateAdapter.setState(closedState, null)
                        }
                        stateAdapter.graph = updatedGraph
                        stateAdapter.state = closedState
                    }
                    // A graph closed before start is reported through StateChecks.fail and the
                    // body returns null without starting it or touching surfaces.
                    if (graph.closed.isSet()) {
                        StateChecks.fail("Cannot start ", graph, " after calling close()")
                        return null
                    }
                    Trace.beginSection("$graph#start")
                    Log.i("CXCP", "Starting $graph")
                    val graphListener = graph.graphListener
                    Log.d("CXCP", "$graphListener onGraphStarting")
                    // STARTING is published to the state flow first and then delivered to each
                    // registered listener entry in order.
                    graphListener.stateFlow.publish(GraphPhase.STARTING)
                    for (entry in graphListener.entries) {
                        entry.listener.onStateChanged(entry.key(), GraphPhase.STARTING)
                    }
                    val controller = graph.controller
                    // The controller is started while holding its lock, inside the trace section
                    // named after the graph.
                    synchronized(controller.lock) {
                        controller.start()
                    }
                    Trace.endSection()

                    // Read once here and passed unchanged to the surface setup job below.
                    val streamMap = runner.graphHolder.streamConfigMap.value
                    val sessionAdapter = runner.sessionConfigAdapter.value
                    val sessionConfig = if (sessionAdapter.validation.value.isValid()) {
                        sessionAdapter.sessionConfig.value
                    } else {
                        null
                    }
                    if (sessionConfig != null) {
                        val repeatingSurfaces = Collections.unmodifiableList(sessionConfig.repeatingCapture.surfaces)
                        val surface = sessionConfig.allSurfaces().firstOrNull { !repeatingSurfaces.contains(it) }
                        if (surface != null) {
                            val stream = ListHelpers.firstItem(runner.graphHolder.streamsFor(CollectionFactory.of(surface)))
                        }
                    }
                    if (DebugFlags.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager")
                    }

                    // Surfaces are set up only for a valid session configuration; otherwise only
                    // an error is logged.
                    if (runner.sessionConfigAdapter.value.validation.value.isValid()) {
                        val surfaceManager = runner.surfaceManager.value
                        val configuration = runner.sessionConfigAdapter.value
                        val job: TaskJob = synchronized(surfaceManager.lock) {
                            // Setup must happen at most once and never after stop or close; any of
                            // these states throws IllegalStateException while the lock is held.
                            if (surfaceManager.setupJob != null) {
                                throw IllegalStateException("Surfaces should only be set up once!")
                            }
                            if (surfaceManager.stopJob != null) {
                                throw IllegalStateException("Surfaces being setup after stopped!")
                            }
                            if (surfaceManager.closeJob != null) {
                                throw IllegalStateException("Check failed.")
                            }
                            val surfaces = configuration.deferrableSurfaces.value
                            run {
                                try {
                                    // Reference counts are raised on all deferrable surfaces
                                    // before setup; if a surface is already closed, a separate
                                    // task on the manager's scope receives the configuration and
                                    // the exception, and a job already completed with false stands
                                    // in for setup.
                                    SurfaceRefs.incrementAll(surfaces)
                                } catch (e: SurfaceClosedException) {
                                    if (DebugFlags.isWarnEnabled()) {
                                        Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed")
                                    }
                                    ObjectUtils.launch(surfaceManager.threads.scope, null, null, ScopedTaskLambda(configuration, e, null, 18), 3)
                                    return@run DeferredFactory.completed(false)
                                }
                                // Setup runs asynchronously on the manager's scope with the
                                // configuration, surfaces, stream map and graph, and is stored as
                                // setupJob only on this path.
                                val setup = ObjectUtils.async(
                                    surfaceManager.threads.scope, null, null,
                                    SurfaceSetupLambda(configuration, surfaceManager, surfaces, streamMap, graph, null, 1), 3
                                )
                                // The surface-list callback is attached to the setup job so it
                                // runs when that job finishes.
                                setup.onCompletion(SurfaceListCallback(surfaces, 1))
                                surfaceManager.setupJob = setup
                                setup
                            }
                        }
                        // The shared completion handler is attached to whichever job was chosen,
                        // the real setup or the pre-completed false.
                        job.onCompletion(ValueSupplier.COMPLETION_HANDLER)
                    } else if (DebugFlags.isErrorEnabled()) {
                        Log.e("CXCP", "Unable to create capture session due to conflicting configurations")
                    }
                }
                return UnitValue.INSTANCE
            }

            10 -> {
                ResultChecks.throwOnFailure(result)
                val file = target as File
                // The file is handed to BackupNameParser.process and the task returns Unit after
                // that call.
                BackupNameParser.process(file)
                return UnitValue.INSTANCE
            }

            else -> {
                ResultChecks.throwOnFailure(result)
                // Kind 11 and any kind outside 0..10 land here; the holder's action must be a
                // PendingAction or the cast fails.
                val holder = target as SnapshotHolder
                (holder.action as PendingAction).invoke()
                return UnitValue.INSTANCE
            }
        }
    }
}
