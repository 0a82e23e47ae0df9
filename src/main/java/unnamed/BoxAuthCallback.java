package unnamed;

/**
 * The UI step of a Box sign-in callback (BoxLoginHandler posts it with runOnUiThread): kind 0 after
 * a failed sign-in, kind 1 after a log-out. The error, when there is one, is logged and shown to
 * the user; a log-out without an error shows nothing.
 */
public final class BoxAuthCallback implements Runnable {
    public final BoxLoginHandler handler;
    public final Exception error;
    public final int kind;

    public BoxAuthCallback(BoxLoginHandler handler, Exception error, int kind) {
        this.handler = handler;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (error == null) {
            return;
        }
        ErrorLogger.log(error);
        if (handler.activity == null || handler.activity.isFinishing()) {
            return;
        }
        DocScannerUtils2.showAlert(handler.activity, null, ErrorLogger.getErrorMessage(error));
    }
}
