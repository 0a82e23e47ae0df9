package unnamed;

public class ConvertingBinding extends ComponentModel  {

    /**
     * Passes a null view class to the superclass.
     */
    public ConvertingBinding(int i, IconDrawable iconDrawable) {
        super(i, iconDrawable, (Class<? extends ComponentView>) null);
    }

    public ConvertingBinding(int i, IconDrawable iconDrawable, Class<? extends ComponentView> cls) {
        super(i, iconDrawable, cls);
    }
}
