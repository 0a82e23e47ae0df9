package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * Receives the watermark menus' choices: an option picked in a list (true when handled) and a
 * slider's value, as a float and cut to int.
 */
public interface WatermarkListener {
    boolean onMenuSelected(AbstractItem item);

    void onSliderChanged(float value, int intValue);
}
