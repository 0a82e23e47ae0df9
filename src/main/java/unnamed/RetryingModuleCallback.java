/*
 * On an error reply, drops its task from the owner's connection, logs the error code and asks the
 * owner to send notifyModuleCompleted again for the same module with one retry fewer.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RetryingModuleCallback extends TaskCallbackBase {
    public final ModuleServiceClient owner;
    public final int moduleId;
    public final String moduleName;
    public final int retriesLeft;

    public RetryingModuleCallback(ModuleServiceClient owner, TaskCompletionSource completionSource, int moduleId, String moduleName, int retriesLeft) {
        super(owner, completionSource);
        this.owner = owner;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void onError2(Bundle error) {
        this.owner.connection.unregisterTask(this.taskSource);
        int code = error.getInt("error_code");
        ModuleServiceClient.logger.logError("onError(%d), retrying notifyModuleCompleted...", code);
        int i = this.retriesLeft;
        // With retriesLeft 2 the retry passes 1; at 0 only the log entry remains.
        if (i > 0) {
            this.owner.notifyModuleCompleted(this.moduleId, i - 1, this.moduleName);
        }
    }

}
