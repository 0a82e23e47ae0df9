package unnamed;

/** Progress of a long task for the progress dialog: message (a string resource) and progress in percent. */
public final class ProgressEvent {
    public final int message;
    public final int progress;

    public ProgressEvent(int message, int progress) {
        this.message = message;
        this.progress = progress;
    }
}
