package unnamed;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * The editor's background GL work (GlContextManager.glState): one worker thread whose EGL context
 * (contextState, made by GlContextManager.createEglContext) shares textures with the GL view's
 * context, made current on a 1x1 pbuffer. Tasks run by priority (lower first, then in order); a
 * task queued under an id replaces one still waiting under the same id (e.g. a text layer's
 * newest render).
 */
public final class EglResources {
    public final EglContextState contextState = new EglContextState();
    public final HashMap<Integer, Job> waiting = new HashMap<>();
    public final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<Runnable>(), runnable -> new Thread(runnable, "EditorGlWorker"));
    public EGLSurface surface;
    public long sequence = 0;
    public volatile boolean released = false;

    public final class Job implements Runnable, Comparable<Job> {
        public final int priority;
        public final int id;
        public final long order;
        public final Runnable task;
        /** Runs even after release (the clean-up job). */
        public boolean always;
        /** Times this job found no shared context and waited. */
        public int waits;

        public Job(int priority, int id, long order, Runnable task) {
            this.priority = priority;
            this.id = id;
            this.order = order;
            this.task = task;
        }

        @Override
        public int compareTo(Job other) {
            if (priority != other.priority) {
                return priority < other.priority ? -1 : 1;
            }
            return Long.compare(order, other.order);
        }

        @Override
        public void run() {
            if (always) {
                task.run();
                return;
            }
            synchronized (waiting) {
                if (waiting.get(id) != this) {
                    return;
                }
            }
            if (released) {
                return;
            }
            // Without a shared context yet, the GL view is asked to share its own with its next
            // frame and the job waits for it, up to about a second; then it runs as it is.
            if (!makeCurrent() && waits++ < 50) {
                if (!contextState.created) {
                    EglStateHolder.contextDirty = true;
                }
                try {
                    Thread.sleep(20L);
                    worker.execute(this);
                } catch (InterruptedException | RejectedExecutionException ignored) {
                }
                return;
            }
            synchronized (waiting) {
                if (waiting.get(id) != this) {
                    return;
                }
                waiting.remove(id);
            }
            task.run();
        }
    }

    public void enqueue(int priority, int id, Runnable task) {
        if (released) {
            return;
        }
        Job job;
        synchronized (waiting) {
            job = new Job(priority, id, sequence++, task);
            waiting.put(id, job);
        }
        worker.execute(job);
    }

    /** Makes the shared context current on the worker thread; false while the GL view has none yet. */
    public boolean makeCurrent() {
        synchronized (contextState) {
            EGL10 egl = contextState.egl;
            if (egl == null || !contextState.created) {
                return false;
            }
            if (surface == null) {
                surface = egl.eglCreatePbufferSurface(contextState.display, contextState.config,
                        new int[]{EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE});
            }
            return egl.eglMakeCurrent(contextState.display, surface, surface, contextState.context);
        }
    }

    /** Drops the waiting tasks and frees the context once the running one is done. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        synchronized (waiting) {
            waiting.clear();
        }
        worker.getQueue().clear();
        Job cleanUp = new Job(Integer.MAX_VALUE, Integer.MIN_VALUE, Long.MAX_VALUE, () -> {
            synchronized (contextState) {
                EGL10 egl = contextState.egl;
                if (egl != null && contextState.created) {
                    egl.eglMakeCurrent(contextState.display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                    if (surface != null) {
                        egl.eglDestroySurface(contextState.display, surface);
                        surface = null;
                    }
                    egl.eglDestroyContext(contextState.display, contextState.context);
                    contextState.created = false;
                }
            }
        });
        cleanUp.always = true;
        worker.execute(cleanUp);
        worker.shutdown();
    }
}
