package unnamed;

/**
 * The host of SavePathDialogFragment: told the target the user picked, either a document (a
 * FolderListItem) or the folder (bucket) shown, with the dialog's saveMultiple, saveAsPdf and
 * openBatchEditor flags.
 */
public interface FolderSelectionListener {
    void onBucketSelected(long bucketId, boolean saveMultiple, boolean saveAsPdf, boolean openBatchEditor);

    void onFolderSelected(FolderListItem folder, boolean saveMultiple, boolean saveAsPdf, boolean openBatchEditor);

    /** The dialog was closed without a pick; most hosts need nothing then. */
    default void onCancel() {
    }
}
