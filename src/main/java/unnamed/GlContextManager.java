/*
 * Holds process-wide graphics helpers: a lazily created singleton that owns EGL resources, a
 * main-thread Handler, a pool size based on the processor count, and a registry that maps string
 * keys to integer ids. Releasing a key returns its id to a free queue, which later allocations
 * drain before minting new ids, all under the class lock. createEglContext records the EGL objects
 * in the shared context state and creates a context that shares with the one given.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class GlContextManager {
   public static GlContextManager instance;
   public static final int POOL_SIZE;
   public static final Looper mainLooper;
   public static final Handler mainHandler;
   public static int nextId;
   public static final HashMap idsByKey;
   public static final ConcurrentLinkedQueue freeIds;
   public EglResources glState;

   public static GlContextManager getInstance() {
      // The instance is created on the first call and reused after that; its EglResources are
      // attached before the instance is stored.
      if (instance == null) {
         GlContextManager gle = new GlContextManager();
         gle.glState = new EglResources();
         synchronized(gle) {
            
         }

         instance = gle;
      }

      return instance;
   }

   public static int allocateId(String key) {
      synchronized(GlContextManager.class) {
         // A key that is already mapped gets its existing id back, and only a new key touches the
         // free queue or the counter.
         Integer cached = (Integer)idsByKey.get(key);
         Integer id;
         if ((id = cached) == null) {
            id = (Integer)freeIds.poll();
         }

         // A fresh or recycled id is recorded under the key.
         if (id == null) {
            // Fresh ids start just above Integer.MIN_VALUE and count up: keys a and b get
            // -2147483647 and -2147483646, and after a is released a new key c reuses -2147483647.
            id = nextId++;
         }

         if (cached == null) {
            idsByKey.put(key, id);
         }

         return id;
      }
   }

   public static void releaseId(String key) {
      synchronized(GlContextManager.class) {
         // Releasing an unknown key does nothing, and a released id can later go to a different
         // key.
         Integer id = (Integer)idsByKey.remove(key);
         if (id != null) {
            freeIds.add(id);
         }

      }
   }

   public final void createEglContext(EGL10 egl, EGLContext sharedContext, EGLDisplay display, EGLConfig eglConfig) {
      synchronized(this) {
         EglContextState contextState = this.glState.contextState;
         // Both locks are held, the manager's first, while the fields are written and the context
         // is created.
         synchronized(contextState) {
            contextState.egl = egl;
            contextState.display = display;
            contextState.config = eglConfig;
            int[] attribs = new int[]{12440, 2, 12344};
            contextState.context = egl.eglCreateContext(display, eglConfig, sharedContext, attribs);
            // created is set only after eglCreateContext has returned.
            contextState.created = true;
         }

      }
   }

   @Override
   public final void finalize() throws Throwable {
      // Finalizing the singleton releases its EGL resources before the superclass finalizer runs.
      if (this.glState != null) {
         this.glState.release();
      }

      super.finalize();
   }

   static {
      // One more than the processor count, so 8 processors give 9.
      int processors = Runtime.getRuntime().availableProcessors() + 1;
      POOL_SIZE = processors;
      mainLooper = Looper.getMainLooper();
      mainHandler = new Handler(mainLooper);
      nextId = -2147483647;
      idsByKey = new HashMap();
      freeIds = new ConcurrentLinkedQueue();
   }
}
