package unnamed;

/**
 * The callback of a background local backup run (kind 0: started by the home screen after a local
 * change or a backup deletion; kind 1: the restart BackupCompletionHandler queues when a change came
 * in during a run). Nothing is shown to the user: no progress dialog and no toast; failures are
 * already reported by LocalBackupManager.reportSyncError.
 */
public final class DefaultBackupCallback extends ProgressCallback {
    public final int kind;

    public DefaultBackupCallback(int kind) {
        super(null, null);
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void onProgress() {
        done++;
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete(Exception error) {
    }
}
