package unnamed;

import java.io.File;
import java.util.ArrayList;

/** Receives the files a background save produced (EditorSaveCallback kind 0); null when it failed. */
public interface FileListListener {
    void onFilesReady(ArrayList<File> files);
}
