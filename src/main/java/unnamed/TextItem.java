/*
 * Abstract text item that holds its text, three styles and three float values, all fixed at
 * construction. getText returns the text as given, and subclasses supply isChecked and isEnabled.
 */
package unnamed;

public abstract class TextItem implements TextProvider {
    public final ItemStyle thirdStyle;
    public final String text;
    public final ItemStyle firstStyle;
    public final ItemStyle secondStyle;
    public final float firstValue;
    public final float secondValue;
    public final float thirdValue;

    /**
     * Arguments map by name to firstStyle, secondStyle and thirdStyle and to the first to third
     * values, whatever the field declaration order.
     */
    public TextItem(String text, ItemStyle firstStyle, ItemStyle secondStyle, ItemStyle thirdStyle, float firstValue, float secondValue, float thirdValue) {
        this.thirdStyle = thirdStyle;
        this.text = text;
        this.firstStyle = firstStyle;
        this.secondStyle = secondStyle;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public String getText() {
        return this.text;
    }

    public abstract boolean isChecked();

    public abstract boolean isEnabled();
}
