package unnamed;

import java.util.HashMap;

public final class SliderConfig {
    public String label;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    public float threshold;
    public boolean enabled;
    /** Labels shown at slider values (value -> SliderLabelModel). */
    public HashMap labels;
    public boolean locked;
    /** The slider shows its current value as a label. */
    public boolean showValue;
    /** Only the values of the labels map carry a label. */
    public boolean pickLabelsFromSteps;
    /** Step of the slider's values (0 = continuous). */
    public float stepSize;

    public SliderConfig(float minValue, float maxValue, float defaultValue, String label) {
        // Defaults: threshold 0.03, disabled, unlocked, empty labels. The "" label is
        // overwritten by the argument, so a null label stays null.
        this.label = "";
        this.threshold = 0.03f;
        this.enabled = false;
        this.labels = new HashMap();
        this.locked = false;
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
    }
}
