package unnamed;

public interface ColorChangeListener {
    /**
     * Called with the slider position (0..1000) and the colour under the thumb.
     */
    void onChanged(int position, int color);
}
