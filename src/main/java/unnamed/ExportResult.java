package unnamed;

import java.util.ArrayList;

/**
 * What reading an external intent gave: the readable files as local Uris, and a message for the
 * user when some of the shared items could not be read (null when all were).
 */
public final class ExportResult {
    public ArrayList files;
    public String message;

    public ExportResult(ArrayList files, String message) {
        this.files = files;
        this.message = message;
    }
}
