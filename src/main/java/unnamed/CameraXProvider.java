/*
 * Keeps one process-wide provider whose shared state is built once in the static block.
 * getCameraFuture builds an asynchronous chain on its first call: it waits on initializeFuture,
 * runs an init step on a new camera object, then a config step, and stores the result as
 * cameraResource so later calls reuse it. Each caller gets that resource mapped through a
 * ResultMapper. hasCamera asks a selector to pick from the camera's data and treats
 * IllegalArgumentException as no match.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import com.cv.docscanner.cameraX.NewCameraXActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class CameraXProvider implements CameraProvider {
   /**
    * The single shared instance; getCameraFuture always works on this instance's config.
    */
   public static final CameraXProvider instance;
   public final CameraProviderState config;

   static {
      // Starts with a fresh lock, the EMPTY initialize future and an empty map and set;
      // cameraResource stays null until the first getCameraFuture call.
      CameraProviderState state = new CameraProviderState();
      state.lock = new Object();
      state.initializeFuture = EmptyDeferred.EMPTY;
      state.entryMap = new HashMap<>();
      state.entryKeys = new HashSet<>();
      instance = new CameraXProvider(state);
   }

   public CameraXProvider(CameraProviderState cameraXConfig) {
      this.config = cameraXConfig;
   }

   public static final FutureHandle getCameraFuture(NewCameraXActivity context) {
      CameraProviderState config = instance.config;
      PendingFuture cameraResource;
      // Checking and assigning cameraResource under config.lock means concurrent first callers
      // build only one chain.
      synchronized (config.lock) {
         Object lock = ContextLocks.LOCK;
         // On API 34 and above the context's device id picks the shared context; on older releases
         // every caller uses key 0.
         int deviceId = Build.VERSION.SDK_INT >= 34 ? DeviceIdCompat.getDeviceId(context) : 0;
         LinkedHashMap contexts = DeviceContexts.BY_DEVICE_ID;
         DeviceContext combinedContext;
         // one shared context per device id
         synchronized (contexts) {
            Integer key = deviceId;
            Object existing = contexts.get(key);
            // A missing entry is created and stored on first lookup, so later calls with the same
            // id get the same object.
            if (existing == null) {
               existing = new DeviceContext();
               contexts.put(key, existing);
            }
            combinedContext = (DeviceContext) existing;
         }
         config.context = combinedContext;
         // Non-null only after an earlier call stored the chain, in which case that stored chain
         // is reused without rebuilding.
         cameraResource = (ChainedFuture) config.cameraResource;
         if (cameraResource == null) {
            androidx.camera.core.b camera = new androidx.camera.core.b(context, null);
            // The chain begins from initializeFuture, which is EMPTY unless something replaced it.
            ChainedFuture initResource = ChainedFuture.from((PendingFuture) config.initializeFuture);
            CameraTask initStep = new CameraTask(camera, 15);
            DirectExecutor directExecutor = CaptureSessionStore.directExecutor();
            FutureHandle initialized = CompositeBase.transformAsync(initResource, new AsyncFunctionAdapter(initStep, 9), directExecutor);
            CameraConfigTask configStep = new CameraConfigTask(config, camera, context, 5);
            AsyncFunctionAdapter releaseStep = new AsyncFunctionAdapter(configStep, 10);
            DirectExecutor releaseExecutor = CaptureSessionStore.directExecutor();
            ChainedFuture released = CompositeBase.transformAsync(initialized, new FunctionWrapper(releaseStep, 17), releaseExecutor);
            // Stored in config before the listener is attached and before the lock is released, so
            // any later caller finds it set.
            config.cameraResource = released;
            StateTask cameraStep = new StateTask(config, 4);
            DirectExecutor cameraExecutor = CaptureSessionStore.directExecutor();
            // When released completes, a FutureListener runs a StateTask built over config.
            released.addListener(new FutureListener(0, released, cameraStep), cameraExecutor);
            // The first caller receives released wrapped by nonCancellationPropagating rather than
            // the stored future itself.
            cameraResource = CompositeBase.nonCancellationPropagating(released);
         }
      }

      // The mapping stage is attached after the lock is released, so each caller adds its own
      // ResultMapper stage.
      ResultMapper mapper = new ResultMapper(10);
      FunctionAdapter mapStep = new FunctionAdapter(mapper);
      DirectExecutor resultExecutor = CaptureSessionStore.directExecutor();
      return CompositeBase.transformAsync(cameraResource, new FunctionWrapper(mapStep, 17), resultExecutor);
   }

   /**
    * Throws for a null selector. It returns true only when select returns normally on the camera
    * data; any exception other than IllegalArgumentException still propagates.
    */
   public final boolean hasCamera(CameraChooser cameraSelector) {
      Objects.requireNonNull(cameraSelector);
      CameraProviderState cameraXConfig = this.config;
      // The section is closed in finally, so it ends on every path, including a thrown exception.
      Trace.beginSection(TraceUtil.truncateToMaxLength("CX:hasCamera"));

      boolean found = false;
      try {
         androidx.camera.core.b camera = (androidx.camera.core.b)cameraXConfig.camera;
         cameraSelector.select(camera.a.c());
         found = true;
      } catch (IllegalArgumentException e) {
         // no camera matches the selector
      } finally {
         Trace.endSection();
      }

      return found;
   }
}
