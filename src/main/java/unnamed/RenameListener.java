package unnamed;

/**
 * Told about a rename: onRename() asks for one (a menu footer tap), onPageRenamed() reports a
 * name the rename dialog accepted, onFailed() an entered name the dialog refused. Each user
 * overrides the calls of its role.
 */
public interface RenameListener {
    default void onRename() {
    }

    default void onPageRenamed(String newName, String oldName) {
    }

    default void onFailed() {
    }
}
