/*
 * Acts as both a task continuation and a future transformer for binding the JavaScript sandbox
 * service. then starts the service through a helper when running on Android O or later and the
 * task's integer result is 402; otherwise it returns the task unchanged. transform claims a shared
 * atomic flag before binding. It fails the future when the flag is already taken, when bindService
 * returns false, or when a SecurityException is thrown, and it releases the flag on the last two.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SandboxBindingContinuation implements Continuation, ValueTransformer {
    public final Context context;
    public final Intent intent;

    public SandboxBindingContinuation(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Object then(Task task) {
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return BottomMenuHost.startServiceTask(this.context, this.intent).continueWith(new IndexedExecutor(2), new CaseDispatcher(11));
        }
        return task;
    }

    @Override
    public Object transform(SandboxFuture sandboxFuture) {
        Intent intent = this.intent;
        Context context = this.context;
        SandboxServiceConnection sandboxServiceConnection = new SandboxServiceConnection(context, sandboxFuture);
        // The shared flag is true while no binding is held; compareAndSet takes it atomically, so
        // two concurrent calls cannot both bind.
        AtomicBoolean atomicBoolean = androidx.javascriptengine.a.j;
        // only one binding may be active at a time
        if (!atomicBoolean.compareAndSet(true, false)) {
            sandboxFuture.setException(new IllegalStateException("Binding to already bound service"));
        } else {
            try {
                if (context.bindService(intent, sandboxServiceConnection, -2147483647)) {
                    // On success, a listener is added on the context's main executor to run when
                    // the future completes.
                    sandboxFuture.addListener(new IndexedAction(20, context, sandboxServiceConnection), ContextHelper.getMainExecutor(context));
                } else {
                    // A failed bind is still unbound, and the flag is set back to true so a later
                    // call can try again.
                    context.unbindService(sandboxServiceConnection);
                    atomicBoolean.set(true);
                    sandboxFuture.setException(new RuntimeException("bindService() returned false " + intent));
                }
            } catch (SecurityException e) {
                // The same cleanup as a false bind, but the future carries the SecurityException
                // itself.
                context.unbindService(sandboxServiceConnection);
                atomicBoolean.set(true);
                sandboxFuture.setException(e);
            }
        }
        return "JavaScriptSandbox Future";
    }
}
