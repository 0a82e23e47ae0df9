/*
 * Runnable that delivers a result code and text to a host fragment. Action 0 sends them to the
 * view model's callback, creating a ClientCallback first if none is set; any other action calls
 * host.deliverResult directly.
 */
package unnamed;

public final class TextEditTask implements Runnable {
    public final int action;
    public final int code;
    public final HostFragment host;
    public final CharSequence text;

    public TextEditTask(HostFragment host, int code, CharSequence text, int action) {
        this.action = action;
        this.host = host;
        this.code = code;
        this.text = text;
    }

    @Override
    public final void run() {
        int action = this.action;
        CharSequence text = this.text;
        int code = this.code;
        HostFragment host = this.host;
        switch (action) {
            case 0:
                HostViewModel viewModel = host.viewModel;
                if (viewModel.callback == null) {
                    // The new callback stays on the view model and is reused by later deliveries.
                    viewModel.callback = new ClientCallback();
                }
                viewModel.callback.onResult(code, text);
                return;
            default:
                host.deliverResult(code, text);
                return;
        }
    }
}
