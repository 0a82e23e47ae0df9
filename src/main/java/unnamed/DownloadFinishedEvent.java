package unnamed;

/**
 * EventBus event: an OCR language download ended, whether it succeeded, failed or was cancelled
 * (posted by DownloadLanguageService; the language list closes its progress dialog on it).
 */
public class DownloadFinishedEvent {
}
