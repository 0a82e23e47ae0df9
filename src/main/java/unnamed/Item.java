package unnamed;

import java.io.File;

/** One document opened by FileOpenDialog: the local copy of the picked file. */
public class Item {
    public final File file;

    public Item(File file) {
        this.file = file;
    }
}
