/*
 * Adapts an OnBackPressedDispatcher to the RequestHandle callbacks: each override wraps the
 * incoming NavigationEvent in a BackEventCompat, or takes none, and forwards to one dispatcher
 * handler, while the enabled state stays tied to the dispatcher's.
 */
package unnamed;

public final class BackCallbackAdapter2 extends RequestHandle {
    public final OnBackPressedDispatcher dispatcher;
    public boolean enabled2;

    public BackCallbackAdapter2(OnBackPressedDispatcher onBackPressedDispatcher, BackEventHandler onBackPressedCallback) {
        super();
        // The inherited enabled flag starts as the dispatcher's state at construction, while
        // enabled2 starts true.
        boolean isEnabled = onBackPressedDispatcher.isEnabled();
        this.callbacks = onBackPressedCallback;
        this.enabled = isEnabled;
        this.dispatcher = onBackPressedDispatcher;
        this.enabled2 = true;
    }

    @Override // unnamed.RequestHandle
    public final void onAdded(NavigationEvent backEventCompat) {
        this.dispatcher.handleOnBackProgressed(new BackEventCompat(backEventCompat));
    }

    @Override // unnamed.RequestHandle
    public final void onRemoved(NavigationEvent backEventCompat) {
        this.dispatcher.handleOnBackStarted(new BackEventCompat(backEventCompat));
    }

    @Override // unnamed.RequestHandle
    public final void onStart() {
        this.dispatcher.handleOnBackCancelled();
    }

    @Override // unnamed.RequestHandle
    public final void onStop() {
        this.dispatcher.handleOnBackPressed();
    }

    /**
     * enabled2 keeps the requested value, and the effective state needs both it and the
     * dispatcher, so setEnabledState(true) with a disabled dispatcher still calls
     * setEnabled(false).
     */
    public final void setEnabledState(boolean z) {
        this.enabled2 = z;
        setEnabled(z && this.dispatcher.isEnabled());
    }
}
