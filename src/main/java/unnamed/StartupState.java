package unnamed;

/** Start-up flags of the application; read once at start (none is set by the app's code). */
public final class StartupState {

    public static int flags;

    private StartupState() {
    }
}
