package unnamed;

public abstract class DefaultConstants {
    public static final int DEFAULT_VALUE;

    static {
        // Always 0. It is set before the insets call in this block runs.
        DEFAULT_VALUE = 0;
        // touching the shared source forces its initialization
        WindowInsetsSource.instance.toWindowInsets();
    }
}
