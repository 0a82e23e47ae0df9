package unnamed;

/** The app event AppUtils posts on EventBus once the default settings are written (kind 1). */
public class AppEvent {
    public final int kind;

    public AppEvent(int kind) {
        this.kind = kind;
    }
}
