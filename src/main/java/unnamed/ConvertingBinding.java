/*
 * Component model built from a title resource and icon; the two-argument form passes a null view
 * class.
 */
package unnamed;

public class ConvertingBinding extends ComponentModel  {

    public ConvertingBinding(int titleRes, IconDrawable iconDrawable) {
        super(titleRes, iconDrawable, (Class<? extends ComponentView>) null);
    }

    public ConvertingBinding(int titleRes, IconDrawable iconDrawable, Class<? extends ComponentView> cls) {
        super(titleRes, iconDrawable, cls);
    }
}
