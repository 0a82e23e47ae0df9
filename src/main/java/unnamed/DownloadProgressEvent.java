package unnamed;

/**
 * EventBus event: progress of an OCR language download (posted by DownloadLanguageService): the
 * string resource to show and the percentage done.
 */
public class DownloadProgressEvent {
    public final int label;
    public final int progress;

    public DownloadProgressEvent(int label, int progress) {
        this.label = label;
        this.progress = progress;
    }
}
