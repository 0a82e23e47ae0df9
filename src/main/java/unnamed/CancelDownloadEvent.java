package unnamed;

/** EventBus event: the user cancelled the running OCR language download (DownloadLanguageService stops copying). */
public class CancelDownloadEvent {
}
