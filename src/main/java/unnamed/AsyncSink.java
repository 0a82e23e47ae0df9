/*
 * Collects writes in an internal buffer under a lock and leaves the actual writing, flushing and
 * closing to tasks run on the given executor. The delegate sink and socket are supplied once,
 * later, through becomeConnected. writeScheduled and flushScheduled are guarded by lock and stop a
 * second task of the same kind from being queued while set. A pending flush also holds back new
 * write tasks.
 */
package unnamed;

import java.net.Socket;

public final class AsyncSink implements Sink {
   public Sink delegate;
   public Socket socket;
   public final Object lock = new Object();
   public final Buffer2 buffer = new Buffer2();
   public boolean writeScheduled = false;
   public boolean flushScheduled = false;
   public boolean closed = false;
   public final RequestEvent executor;
   public final TimeoutConfig timeoutConfig;

   public AsyncSink(RequestEvent executor, TimeoutConfig timeoutConfig) {
      ObjectUtils.checkNotNull(executor, "executor");
      this.executor = executor;
      this.timeoutConfig = timeoutConfig;
   }

   public void becomeConnected(Sink sink, Socket socket) {
      boolean notConnected;
      // delegate doubles as the connected marker, so a second call finds it non-null and fails the
      // state check.
      if (this.delegate == null) {
         notConnected = true;
      } else {
         notConnected = false;
      }

      ObjectUtils.checkState("AsyncSink's becomeConnected should only be called once.", notConnected);
      ObjectUtils.checkNotNull(sink, "sink");
      this.delegate = sink;
      this.socket = socket;
   }

   @Override
   public void close() {
      // closed is set before the task is queued, so repeated close calls queue only one close
      // task.
      if (!this.closed) {
         this.closed = true;
         FlingRunnable closeTask = new FlingRunnable(this, 11);
         this.executor.execute(closeTask);
      }
   }

   @Override
   public void flush() {
      if (!this.closed) {
         TraceMarks.begin();

         try {
            synchronized(this.lock) {
               if (this.flushScheduled) {
                  return;
               }
               this.flushScheduled = true;
            }

            AsyncSinkTask flushTask = new AsyncSinkTask(this, 1);
            this.executor.execute(flushTask);
            return;
         } finally {
            TraceMarks.end();
         }
      } else {
         // After close, flush reports a "closed" error instead of queuing work, and write does the
         // same.
         AppLog.throwIOException("closed");
      }
   }

   @Override
   public TimeoutNone timeout() {
      return TimeoutNone.NONE;
   }

   @Override
   public void write(Buffer2 source, long byteCount) {
      ObjectUtils.checkNotNull(source, "source");
      if (!this.closed) {
         TraceMarks.begin();

         try {
            synchronized(this.lock) {
               this.buffer.write(source, byteCount);
               // Bytes are always buffered, but no task is queued if a write or flush is already
               // pending or the buffer is still empty, for example byteCount 0 into an empty
               // buffer.
               if (this.writeScheduled || this.flushScheduled || this.buffer.size() <= 0L) {
                  return;
               }
               this.writeScheduled = true;
            }

            AsyncSinkTask writeTask = new AsyncSinkTask(this, 0);
            this.executor.execute(writeTask);
            return;
         } finally {
            TraceMarks.end();
         }
      } else {
         AppLog.throwIOException("closed");
      }
   }
}
