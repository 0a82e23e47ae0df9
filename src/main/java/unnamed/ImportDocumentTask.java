package unnamed;

import com.cv.docscanner.activity.AppMainActivity;

/**
 * The home screen's "import document": opens the system file picker for the document types the
 * app keeps (PDF, text, Word, PowerPoint, Excel, OpenDocument text). The picked files come back
 * to AppMainActivity's import launcher.
 */
public final class ImportDocumentTask implements Runnable {
    public static final String[] DOCUMENT_TYPES = {
            "application/pdf",
            "text/plain",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.oasis.opendocument.text"};

    public final FabHelper fab;
    public final int kind;

    public ImportDocumentTask(FabHelper fab, int kind) {
        this.fab = fab;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AppMainActivity) fab.activity).documentPickerLauncher.launch(DOCUMENT_TYPES);
    }
}
