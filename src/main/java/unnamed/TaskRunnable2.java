/*
 * Packs many unrelated small jobs into a single Runnable: the int kind picks the job in run, and
 * target and argument carry its two inputs, each cast to the type that job expects. A kind whose
 * stored objects do not have those types fails with a ClassCastException when run. The jobs range
 * from camera, surface and render-pipeline setup to WorkManager cancellation, collage export,
 * folder opening, toasts and player state updates; any kind not listed in the switch stamps its
 * dispatcher's last run time and runs a queued task. The fields are final, so an instance runs the
 * same job every time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.work.impl.WorkDatabase;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.trash.TrashActivity;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.UtilBusEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;

// Runs one of several small tasks, selected by kind, on a target and an argument.
public final class TaskRunnable2 implements Runnable {
   /**
    * Selects the branch of run; the values 0 to 28 have their own case and every other value takes
    * the default branch.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public TaskRunnable2(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Fixes kind 16 so run passes bounds to ViewHelper.applyBounds for view; the helper argument is
    * not stored.
    */
   public TaskRunnable2(ViewHelper helper, View view, Rect bounds) {
      this.kind = 16;
      this.target = view;
      this.argument = bounds;
   }

   /**
    * Used by kind 10. The null test and the add both run while holding the holder's monitor;
    * pending receives the ValueResult object itself, whereas list receives the value returned by
    * its get().
    */
   private final void deliverResult() {
      ResultHolder holder = (ResultHolder) this.target;
      ValueResult result = (ValueResult) this.argument;
      synchronized (holder) {
         // values are queued until the list exists, then added directly
         if (holder.list == null) {
            holder.pending.add(result);
         } else {
            holder.list.add(result.get());
         }
      }
   }

   /**
    * Used by kind 22; argument is a stack trace text that only appears in the warning log. Any
    * exception from the try block leads to that warning and then an IllegalArgumentException
    * naming the surface, the field the message labels closed and the one labelled use_count, both
    * read while holding surface.a's monitor so they are taken together.
    */
   private final void handleSurfaceTermination() {
      DeferrableSurface surface = (DeferrableSurface) this.target;
      String stackTrace = (String) this.argument;

      try {
         surface.e.get();
         surface.e(DeferrableSurface.m.decrementAndGet(), DeferrableSurface.l.get(), "Surface terminated");
      } catch (Exception e) {
         Logger.warn("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
         synchronized (surface.a) {
            Object[] args = new Object[3];
            Boolean closed = surface.c;
            int useCount = surface.b;
            args[0] = surface;
            args[1] = closed;
            args[2] = useCount;
            String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args);
            throw new IllegalArgumentException(message, e);
         }
      }
   }

   @Override
   public final void run() {
      switch (this.kind) {
      case 0:
         ((EventConsumer) this.target).accept((Event) this.argument);
         break;
      // Kind 1 stops once: getAndSet(true) on stopped lets only the first run clear the presence
      // state, end the tracker's collection job and release the resource; later runs skip all of
      // that but still run the steps below and complete the sink.
      case 1: {
         androidx.camera.core.b cameraX = (androidx.camera.core.b) this.target;
         ResultSink completer = (ResultSink) this.argument;
         PresenceCoordinator coordinator = cameraX.g;
         if (!((AtomicBoolean) coordinator.stopped).getAndSet(true)) {
            PresenceState state = (PresenceState) coordinator.state;
            state.started = false;
            synchronized (state.lock) {
               state.current = null;
               state.count = 0;
               state.pending.clear();
            }

            PresenceTracker tracker = (PresenceTracker) coordinator.tracker;
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet from true makes the cancel happen at most once per active collection,
            // and job is cleared afterwards.
            if (((AtomicBoolean) tracker.collecting).compareAndSet(true, false)) {
               Cancellable job = (CollectionJob) tracker.job;
               if (job != null) {
                  job.cancel(null);
               }
               tracker.job = null;
            }

            // The resource is released only if the lazy value was already initialized, so a stop
            // never creates it just to release it; the released flag turns a second release into
            // an IllegalStateException.
            if (((LazyValue) coordinator.resource).isInitialized()) {
               ValueState value = (ValueState) ((LazyValue) coordinator.resource).getValue();
               synchronized (value.lock) {
                  if (value.released) {
                     throw new IllegalStateException("Check failed.");
                  }
                  ((Releasable) ((LazyRef) value.owner.provider).get()).release();
                  value.released = true;
               }
            }
         }

         if (cameraX.f != null) {
            Executor executor = cameraX.d;
            // The delegate is shut down while holding the executor's lock and only if it is not
            // already shut down; executors of other types are left as they are.
            if (executor instanceof ShutdownExecutor) {
               ShutdownExecutor shutdownExecutor = (ShutdownExecutor) executor;
               Object lock = shutdownExecutor.lock;
               synchronized (lock) {
                  if (!shutdownExecutor.delegate.isShutdown()) {
                     shutdownExecutor.delegate.shutdown();
                  }
               }
            }

            cameraX.f.quit();
         }

         // The sink is completed with null on every path that reaches here, including when the
         // stop had already happened.
         completer.complete(null);
         break;
      }
      // Kind 2 cancels the work whose UUID is passed, using its string form as the id.
      case 2: {
         WorkSpecHolder workManager = (WorkSpecHolder) this.target;
         String id = ((UUID) this.argument).toString();
         CommonUtils.cancelWork(workManager, id);
         break;
      }
      // Kind 3 runs IdQuery(5) on the work spec store's database and cancels each returned id in
      // turn.
      case 3: {
         WorkDatabase database = (WorkDatabase) this.target;
         WorkSpecHolder workManager = (WorkSpecHolder) this.argument;
         WorkSpecStore store = database.x();
         for (String id : (List<String>) Logger.performQuery(store.database, true, false, new IdQuery(5))) {
            CommonUtils.cancelWork(workManager, id);
         }
         break;
      }
      // Kind 4 waits for the sync enqueue to finish; on failure the error is logged, a long toast
      // reports it and the status message below is skipped.
      case 4: {
         SyncFuture future = (SyncFuture) this.target;
         Context context = (Context) this.argument;
         try {
            future.get();
         } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(context, R.string.sync_manual_enqueue_failed, 1).show();
            break;
         }

         // Queued is the default; the checks then pick, in order, a running sync, no network, or a
         // Wi-Fi-only setting on a metered network. For example, being online with SYNC_WIFI_ONLY
         // on a metered connection shows the unmetered wait message as a short toast.
         int message = R.string.sync_manual_queued;
         if (CloudSyncWorker.syncActive) {
            message = R.string.sync_manual_running;
         } else if (!NetworkUtils.isOnline(context)) {
            message = R.string.sync_manual_wait_internet;
         } else {
            String syncMode = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("SYNC_OVER_NETWORK", "SYNC_WIFI_CELLULAR");
            // An empty stored mode is treated as SYNC_WIFI_CELLULAR, the same as when the key is
            // absent.
            if ("SYNC_WIFI_ONLY".equals(!TextUtils.isEmpty(syncMode) ? syncMode : "SYNC_WIFI_CELLULAR")) {
               ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
               if (connectivityManager != null && connectivityManager.isActiveNetworkMetered()) {
                  message = R.string.sync_manual_wait_unmetered;
               }
            }
         }

         Toast.makeText(context, message, 0).show();
         break;
      }
      // Kind 5 renders the collage into a JPEG: the view is scaled so its longer side is 3000 px,
      // each child is redrawn at that scale, the file is written, a document record is created and
      // refresh events are posted before the UI thread is handed the result.
      case 5: {
         CollageActivity activity = (CollageActivity) this.target;
         com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) this.argument;
         Bitmap bitmap = null;
         FileOutputStream stream = null;
         try {
            // Example: a 1000 by 750 view gives scale 3.0 and a 3000 by 2250 RGB_565 bitmap.
            float scale = 3000.0F / Math.max(activity.collageView.getWidth(), activity.collageView.getHeight());
            bitmap = Bitmap.createBitmap((int) (activity.collageView.getWidth() * scale), (int) (activity.collageView.getHeight() * scale), Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bitmap);
            int backgroundColor = activity.backgroundColor;
            // A background color of 0 is replaced by -1, which as an ARGB int is opaque white.
            if (backgroundColor == 0) {
               canvas.drawColor(-1);
            } else {
               canvas.drawColor(backgroundColor);
            }

            for (int index = 0; index < activity.collageView.getChildCount(); index++) {
               // a child that is not a collage item stops the export
               if (!(activity.collageView.getChildAt(index) instanceof CollageItemView)) {
                  return;
               }

               CollageItemView child = (CollageItemView) activity.collageView.getChildAt(index);
               float height = child.getHeight() * scale;
               float width = child.getWidth() * scale;
               Matrix childMatrix = child.getMatrix();
               Matrix matrix = new Matrix(childMatrix);
               float[] values = new float[9];
               child.getMatrix().getValues(values);
               // values[2] and values[5] are the matrix's x and y translation; postTranslate adds
               // translate times (scale - 1), so the final translation is the original one times
               // scale, e.g. translateX 100 at scale 3 ends at 300.
               float translateX = values[2];
               float translateY = values[5];
               Paint paint = new Paint();
               paint.setAntiAlias(true);
               paint.setFilterBitmap(true);
               paint.setDither(true);
               matrix.postTranslate(translateX * scale - translateX, translateY * scale - translateY);
               // Each image is decoded near the scaled child size; a failed decode throws
               // DSException, which the catch below logs before ChangeTask runs on the UI thread.
               Bitmap childBitmap = FileUtils.decodeSampledBitmap((int) width, (int) height, child.getImagePath());
               if (childBitmap == null) {
                  String message = ModuleAppConfig.instance.getString(R.string.unable_to_decode_image_file);
                  throw new DSException(message, true);
               }

               canvas.drawBitmap(childBitmap, matrix, paint);
            }

            long folderId = activity.getFolderId();
            File file = CloseHelper.createFile(activity.getFolderId(), activity.fileName);
            stream = new FileOutputStream(file);
            // JPEG quality comes from ExportHelper; the stream is closed before the document
            // record is built from the same file name and folder id.
            bitmap.compress(Bitmap.CompressFormat.JPEG, ExportHelper.getExportJpegQuality(), stream);
            StreamUtils.closeQuietly(stream);
            bitmap.recycle();
            ImageDataModel document = CollageActivity.createDocument(activity.fileName, folderId);
            CVDatabaseHandler.getInstance().updateFolderLastUsed(folderId);
            EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
            EventBus.getDefault().post(new UtilBusEvent.RefreshFolder());
            // The dialog and the new document go to a TaggedRunnable with tag 17 on the UI thread;
            // on any Throwable, a ChangeTask with tag 16 runs there instead.
            activity.runOnUiThread(new TaggedRunnable(activity, dialog, document, 17));
            BillingUtils.logEvent("Collage Saved");
         } catch (Throwable e) {
            ErrorLogger.log(ErrorLogger.wrap(e));
            activity.runOnUiThread(new ChangeTask(activity, 16));
         } finally {
            if (bitmap != null) {
               bitmap.recycle();
            }
            StreamUtils.closeQuietly(stream);
         }
         break;
      }
      // Kind 6 shows the message string as a long toast.
      case 6: {
         Activity activity = (Activity) this.target;
         String message = (String) this.argument;
         Toast.makeText(activity, message, 1).show();
         break;
      }
      case 7:
         ((SelectionHandler) this.target).handleSelection((SelectionEvent) this.argument);
         break;
      // Kind 8 passes a new LifecycleObserverImpl, built from ownerState and the activity, to the
      // activity's lifecycle.
      case 8: {
         ComponentActivity activity = (ComponentActivity) this.target;
         LifecycleOwnerState ownerState = (LifecycleOwnerState) this.argument;
         activity.getLifecycle().a(new LifecycleObserverImpl(0, ownerState, activity));
         break;
      }
      // Kind 9 provides a value once: while delegate is still UNSET, the listener is taken and
      // cleared and delegate is set while holding the state's monitor, and the listener is then
      // called outside it; a second call reports an illegal state.
      case 9: {
         ProvideState state = (ProvideState) this.target;
         ValueResult provider = (ValueResult) this.argument;
         if (state.delegate == ProvideState.UNSET) {
            ProviderListener listener;
            synchronized (state) {
               listener = state.listener;
               state.listener = null;
               state.delegate = provider;
            }
            listener.handle(provider);
         } else {
            Errors.illegalState("provide() can be called only once.");
         }
         break;
      }
      case 10:
         this.deliverResult();
         break;
      // Kind 11 sends the same payload to every emitter in list order.
      case 11: {
         List emitters = (List) this.target;
         EventData data = (EventData) this.argument;
         for (ValueEmitter emitter : (List<ValueEmitter>) emitters) {
            emitter.emit(data.payload);
         }
         break;
      }
      case 12:
         io.opentelemetry.context.Context.g((io.opentelemetry.context.Context) this.target, (Runnable) this.argument);
         break;
      // Kind 13 focuses the view and requests the soft keyboard with the SHOW_IMPLICIT flag, but
      // only when the fragment still has an activity and the input method service is available;
      // otherwise it does nothing.
      case 13: {
         androidx.fragment.app.Fragment fragment = (InputFragment) this.target;
         View view = (View) this.argument;
         Context activity = fragment.getActivity();
         if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null) {
               view.requestFocus();
               inputMethodManager.showSoftInput(view, 1);
            }
         }
         break;
      }
      // Kind 14 calls DialogUtils.show with the fragment's container, the key and the fragment,
      // only while the activity is not finishing and its settings fragment is set.
      case 14: {
         SettingsNativeActivity activity = (SettingsNativeActivity) this.target;
         String key = (String) this.argument;
         if (!activity.isFinishing()) {
            SettingsNativeActivity.SettingsFragment fragment = activity.settingsFragment;
            if (fragment != null) {
               DialogUtils.show(fragment.container, key, fragment);
            }
         }
         break;
      }
      // Kind 15 reads the listener once into a local, so the null check and the call use the same
      // reference.
      case 15: {
         ChangeNotifier notifier = (ChangeNotifier) this.target;
         ChangeEvent event = (ChangeEvent) this.argument;
         ChangeListener listener = notifier.listener;
         if (listener != null) {
            listener.onChange(event);
         }
         break;
      }
      case 16: {
         View view = (View) this.target;
         ViewHelper.applyBounds((Rect) this.argument, view);
         break;
      }
      // Kind 17 walks the controller's effect list and applies each operation's state to its view
      // within container; operations with no view are skipped.
      case 17: {
         androidx.fragment.app.h controller = (androidx.fragment.app.h) this.target;
         ViewGroup container = (ViewGroup) this.argument;
         Iterator iterator = controller.c.iterator();

         while (iterator.hasNext()) {
            androidx.fragment.app.i0 operation = ((EffectInfo) iterator.next()).operation;
            View view = operation.c.getView();
            if (view != null) {
               operation.a.applyState(view, container);
            }
         }
         break;
      }
      // Kind 18 acquires a Surface for the output with callbacks on the processor's executor,
      // registers it with the renderer and keeps it in outputSurfaces keyed by the output.
      case 18: {
         RunnableDispatcherState processor = (RunnableDispatcherState) this.target;
         OutputSurface output = (OutputSurface) this.argument;
         Surface surface = output.acquireSurface(processor.executor, new OutputCallback(1, processor, output));
         processor.renderer.registerOutputSurface(surface);
         processor.outputSurfaces.put(output, surface);
         break;
      }
      // Kind 19 only appends the task to pendingTasks and runs nothing.
      case 19: {
         RunnableDispatcherState processor = (RunnableDispatcherState) this.target;
         PendingTask task = (PendingTask) this.argument;
         processor.pendingTasks.add(task);
         break;
      }
      // Kind 20 adds an input: inputCount rises first, the renderer must be initialized and this
      // must run on its GL thread, then a SurfaceTexture on the renderer's texture, sized to the
      // requested resolution, is wrapped in a Surface and provided to the request. The frame
      // listener is attached last, on the processor's handler.
      case 20: {
         RunnableDispatcherState processor = (RunnableDispatcherState) this.target;
         SurfaceProvisionRequest request = (SurfaceProvisionRequest) this.argument;
         processor.inputCount++;
         TextureHandle renderer = processor.renderer;
         ThreadChecks.requireFlag((AtomicBoolean) renderer.initialized, true);
         ThreadChecks.requireThread((Thread) renderer.glThread);
         int textureId = renderer.textureId;
         SurfaceTexture texture = new SurfaceTexture(textureId);
         Size resolution = request.resolution;
         texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
         Surface surface = new Surface(texture);
         GlExecutor executor = processor.executor;
         request.setListener(executor, new RequestCallback(23, processor, request));
         request.provideSurface(surface, executor, new SurfaceReleaseCallback(processor, request, texture, surface));
         texture.setOnFrameAvailableListener(processor, processor.handler);
         break;
      }
      case 21: {
         CallHolder holder = (CallHolder) this.target;
         VideoDimensions size = (VideoDimensions) this.argument;
         ((VideoOutputHost) holder.owner).listener.onVideoSizeChanged(size);
         break;
      }
      case 22:
         this.handleSurfaceTermination();
         break;
      // Kind 23 opens a folder: a locked folder asks for its own password first, an unlocked one
      // with a locked ancestor asks for that ancestor's password with callback tag 1 instead of 0,
      // and one with no locked ancestor opens directly. A type other than 0 opens the trash
      // screen, and any exception is only logged.
      case 23: {
         DocumentFolder folder = (DocumentFolder) this.target;
         AppMainActivity activity = (AppMainActivity) this.argument;
         try {
            if (folder.type == 0) {
               if (FolderUtils.isLocked(folder)) {
                  SecurityUtils.showSetPasswordDialog(activity, folder, new FolderUnlockCallback(activity, folder, 0));
               } else {
                  BucketProperties lockedParent = FolderUtils.findLocked(FolderPaths.ancestorsOf(folder));
                  if (lockedParent != null) {
                     SecurityUtils.showSetPasswordDialog(activity, lockedParent, new FolderUnlockCallback(activity, folder, 1));
                  } else {
                     activity.openFolder(folder, -1);
                  }
               }
            } else {
               activity.startActivity(new Intent(activity, TrashActivity.class));
            }
         } catch (Exception e) {
            ErrorLogger.log(e);
         }
         break;
      }
      // Kind 24 follows the same steps as kind 23 for a BucketProperties target, using
      // BucketUnlockCallback.
      case 24: {
         BucketProperties bucket = (BucketProperties) this.target;
         AppMainActivity activity = (AppMainActivity) this.argument;
         try {
            if (bucket.type == 0) {
               if (FolderUtils.isLocked(bucket)) {
                  SecurityUtils.showSetPasswordDialog(activity, bucket, new BucketUnlockCallback(activity, bucket, 0));
               } else {
                  BucketProperties lockedParent = FolderUtils.findLocked(FolderPaths.ancestorsOf(bucket));
                  if (lockedParent != null) {
                     SecurityUtils.showSetPasswordDialog(activity, lockedParent, new BucketUnlockCallback(activity, bucket, 1));
                  } else {
                     activity.openFolder(bucket, -1);
                  }
               }
            } else {
               activity.startActivity(new Intent(activity, TrashActivity.class));
            }
         } catch (Exception e) {
            ErrorLogger.log(e);
         }
         break;
      }
      // Kind 25 is the two-input form: secondary picks which renderer texture backs the new
      // SurfaceTexture and which processor field keeps it, and only the primary texture gets the
      // frame listener.
      case 25: {
         RunnableDispatcher processor = (RunnableDispatcher) this.target;
         SurfaceProvisionRequest request = (SurfaceProvisionRequest) this.argument;
         processor.inputCount++;
         RunnableDispatcherFields renderer = processor.renderer;
         boolean secondary = request.secondary;
         Size resolution = request.resolution;
         ThreadChecks.requireFlag((AtomicBoolean) renderer.initialized, true);
         ThreadChecks.requireThread((Thread) renderer.glThread);
         int textureId = secondary ? renderer.secondaryTextureId : renderer.primaryTextureId;
         SurfaceTexture texture = new SurfaceTexture(textureId);
         texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
         Surface surface = new Surface(texture);
         request.provideSurface(surface, processor.executor, new DualSurfaceReleaseCallback(processor, texture, surface));
         if (secondary) {
            processor.secondaryTexture = texture;
         } else {
            processor.primaryTexture = texture;
            texture.setOnFrameAvailableListener(processor, processor.handler);
         }
         break;
      }
      // Kind 26 is the same output setup as kind 18 for this processor type, with callback tag 2.
      case 26: {
         RunnableDispatcher processor = (RunnableDispatcher) this.target;
         OutputSurface output = (OutputSurface) this.argument;
         Surface surface = output.acquireSurface(processor.executor, new OutputCallback(2, processor, output));
         processor.renderer.registerOutputSurface(surface);
         processor.outputSurfaces.put(output, surface);
         break;
      }
      // Kind 27 passes the callback's current item to the OutputCallback.
      case 27: {
         FilterSelectionCallback callback = (FilterSelectionCallback) this.target;
         ((OutputCallback) this.argument).accept((FilterItem) callback.item);
         break;
      }
      // Kind 28 acknowledges a batch of player operations: operationCount is subtracted from
      // pendingAcks, a discontinuity is remembered across batches, and state is applied only when
      // the count reaches zero. For example, 3 pending and an update of 2 leaves 1, so nothing is
      // applied yet.
      case 28: {
         ProgressTracker player = (ProgressTracker) this.target;
         ProgressUpdate update = (ProgressUpdate) this.argument;
         int pendingAcks = player.pendingAcks -= update.operationCount;
         if (update.hasDiscontinuity) {
            player.pendingReason = update.discontinuityReason;
            player.hasPendingDiscontinuity = true;
         }

         if (pendingAcks == 0) {
            Timeline timeline = ((TimelineHolder) update.info).timeline;
            if (!player.playbackState.timeline.p() && timeline.p()) {
               player.maskingIndex = -1;
               player.maskingPositionMs = 0L;
            }

            if (!timeline.p()) {
               // The new timeline must hold exactly one child timeline per slot; each slot then
               // takes the child at its own index.
               List timelines = Arrays.asList(((TimelineImpl) timeline).timelines);
               Checks.require(timelines.size() == player.slots.size());
               for (int index = 0; index < timelines.size(); index++) {
                  ((Slot) player.slots.get(index)).timeline = (Timeline) timelines.get(index);
               }
            }

            int windowIndex = -1;
            boolean positionChanged = true;
            long position = -9223372036854775807L;
            // With a pending discontinuity the position is reported unchanged when the period id
            // matches and the requested position equals the current positionUs, or in the
            // bothEmpty case; otherwise it is reported changed along with the current window
            // index.
            if (player.hasPendingDiscontinuity) {
               boolean bothEmpty = ((TimelineHolder) update.info).timeline.p() && player.playbackState.timeline.p();
               boolean samePeriod = ((TimelineHolder) update.info).periodId.equals(player.playbackState.periodId);
               boolean samePosition = ((TimelineHolder) update.info).requestedPositionUs == player.playbackState.positionUs;
               if (bothEmpty || samePeriod && samePosition) {
                  positionChanged = false;
               }

               if (positionChanged) {
                  windowIndex = player.currentIndex();
                  // For a non-ad period, g is called with the period uid and player.period and
                  // period.e is then added, so a requested 5000 with e of 1000 gives 6000;
                  // otherwise the requested position is used unchanged.
                  if (!timeline.p() && !((TimelineHolder) update.info).periodId.isAd()) {
                     TimelineHolder info = (TimelineHolder) update.info;
                     AdPosition periodId = info.periodId;
                     long requestedPosition = info.requestedPositionUs;
                     Object periodUid = periodId.periodUid;
                     Period period = player.period;
                     timeline.g(periodUid, period);
                     position = requestedPosition + period.e;
                  } else {
                     position = ((TimelineHolder) update.info).requestedPositionUs;
                  }
               }
            } else {
               position = -9223372036854775807L;
               windowIndex = -1;
               positionChanged = false;
            }

            // The discontinuity flag is cleared before updateState, so the next batch starts
            // without it, while pendingReason is passed on and kept.
            player.hasPendingDiscontinuity = false;
            player.updateState((TimelineHolder) update.info, 1, positionChanged, player.pendingReason, position, windowIndex);
         }
         break;
      }
      // Any other kind records the current wall-clock time in milliseconds as the dispatcher's
      // lastRunTime before running the task, so the stamp marks the start of the run.
      default: {
         Dispatchable dispatchable = (Dispatchable) this.target;
         QueuedTask task = (QueuedTask) this.argument;
         dispatchable.lastRunTime = new Date().getTime();
         task.run();
      }
      }
   }
}
