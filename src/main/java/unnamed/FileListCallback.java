package unnamed;

import java.util.ArrayList;

/** Hands on the files picked or prepared for a job (ActionRunner's import of the selected documents). */
public interface FileListCallback {
    void onItemsSelected(ArrayList files);
}
