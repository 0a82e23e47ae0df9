/*
 * Keeps two independent ObservableState objects, created anew for each holder.
 */
package unnamed;

public final class DualStateHolder extends DocScannerUtils {
    public final ObservableState _state = new ObservableState();
    public final ObservableState state = new ObservableState();
}
