/*
 * Listener for RemoteCall callbacks whose behavior is fixed by the mode given at construction.
 * Only start acts on the call. With mode 0 or 1 it returns without touching the call. With any
 * other mode it closes the call at once, using io.grpc.internal.f.p0 and a newly constructed
 * MediaItemInfo.
 */
package unnamed;

public final class CallLogListener extends RemoteCall {
    /**
     * Any int is accepted. Only start tells 0 and 1 apart from every other value, negative values
     * included.
     */
    public final int mode;

    public CallLogListener(int mode) {
        super();
        this.mode = mode;
    }

    private void onErrorForMode0(String str, Throwable th) {}

    private void onErrorForMode1(String str, Throwable th) {}

    private void onErrorForMode2(String str, Throwable th) {}

    private void onSuccessForMode0() {}

    private void onSuccessForMode1() {}

    private void onSuccessForMode2() {}

    private void onCompleteForMode0() {}

    private void onCompleteForMode1() {}

    private void onCompleteForMode2() {}

    private void onMessageForMode0(Object message) {}

    private void onMessageForMode1(Object message) {}

    private void onMessageForMode2(Object message) {}

    private void startForMode0(ImageSettings call, MediaItemInfo headers) {}

    private void startForMode1(ImageSettings call, MediaItemInfo headers) {}

    @Override
    public final void onError(String str, Throwable th) {
        int i = this.mode;
    }

    @Override
    public final void onSuccess() {
        int i = this.mode;
    }

    @Override
    public final void onComplete() {
        int i = this.mode;
    }

    @Override
    public final void onMessage(Object message) {
        int i = this.mode;
    }

    @Override
    public final void start(ImageSettings call, MediaItemInfo headers) {
        switch (mode) {
            case 0:
            case 1:
                break;
            // Reached for mode 2 or any other value outside 0 and 1.
            default:
                // closes the call immediately
                call.onClose(io.grpc.internal.f.p0, new MediaItemInfo());
                break;
        }
    }
}
