package unnamed;

/**
 * Runs on the main thread after a tag (bucket) delete of the home list (MultiCallbackAdapter2's
 * delete confirmation): closes the loading dialog, then shows the error, or reloads the home list
 * with its folder tree. kind 3 follows the move to the trash (BucketDeleteTask 0), kind 4 the
 * permanent delete (BucketDeleteTask 1); both end the same way.
 */
public final class DeleteResultCallback implements ValueMapper {
    public final FileHelper helper;
    public final com.afollestad.materialdialogs.MaterialDialog dialog;
    public final int kind;

    public DeleteResultCallback(FileHelper helper, com.afollestad.materialdialogs.MaterialDialog dialog, int kind) {
        this.helper = helper;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Object map(TaskResult result) {
        DocScannerUtils2.dismissSafely(dialog);
        if (ActivityUtils.isActivityDestroyed(helper.context)) {
            return null;
        }
        if (result.isFaulted()) {
            DocScannerUtils2.showAlert(helper.context, null, ErrorLogger.getErrorMessage(result.getError()));
            return null;
        }
        FileHelper.refreshList(helper.context, true);
        return null;
    }
}
