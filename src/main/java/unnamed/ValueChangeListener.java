package unnamed;

/**
 * Listener for value changes; percentage is passed with every callback, including start and stop.
 */
public interface ValueChangeListener {
    /**
     * Called when the value has been changed.
     *
     * @param value      the new value
     * @param percentage the current percentage
     */
    void onValueChanged(float value, int percentage);

    /**
     * Called when changing the value starts.
     *
     * @param percentage the current percentage
     */
    void onStart(int percentage);

    /**
     * Called when changing the value stops.
     *
     * @param percentage the current percentage
     */
    void onStop(int percentage);
}
