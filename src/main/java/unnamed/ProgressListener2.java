package unnamed;

public interface ProgressListener2 {
    /**
     * Called with the current page count and the maximum.
     */
    void onChanged(int pages, int max);
}
