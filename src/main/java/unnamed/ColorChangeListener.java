package unnamed;

public interface ColorChangeListener {
    /**
     * Called with the current page count and the maximum.
     */
    void onChanged(int pages, int max);
}
