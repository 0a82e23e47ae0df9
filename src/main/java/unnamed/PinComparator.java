package unnamed;

import java.util.Comparator;

/**
 * Orders the home list's pinned documents (kind 2): the most recently pinned first, by the
 * folder_pin_timestamp each row carries.
 */
public final class PinComparator implements Comparator<FolderListItem> {
    public final int kind;

    public PinComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(FolderListItem first, FolderListItem second) {
        return Long.compare(second.pinTimestamp, first.pinTimestamp);
    }
}
