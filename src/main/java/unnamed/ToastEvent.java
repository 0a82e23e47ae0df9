package unnamed;

/** Event-bus message asking the visible screen to show the text as a toast. */
public class ToastEvent {

    public final String message;

    public ToastEvent(String message) {
        this.message = message;
    }
}
