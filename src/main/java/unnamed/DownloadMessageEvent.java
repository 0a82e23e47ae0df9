package unnamed;

/**
 * EventBus event: a message about an OCR language download for the user (success, no space,
 * network error, cancelled; posted by DownloadLanguageService, shown by the language list).
 */
public class DownloadMessageEvent {
    public final String message;

    public DownloadMessageEvent(String message) {
        this.message = message;
    }
}
