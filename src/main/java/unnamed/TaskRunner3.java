package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Fields are typed Object because each constructor fills them with different kinds; the
 * constructors (library executors, never called by the app) are kept in TaskRunner3.2.java.
 */
public final class TaskRunner3 {
    public Object executor;
    public Object dispatcher;
    public Object mainHandler;       // 主线程 Handler
    public Object mainPoster;
}
