package unnamed;

import java.io.File;

/** Receives the file a background save produced (EditorSaveCallback kind 1). */
public interface FileReceiver {
    void onFileSaved(File file);
}
