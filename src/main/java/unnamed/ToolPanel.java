package unnamed;

/**
 * Holder of one fixed row of the home list (kind 22: the tag row, kind 23: the tools shortcut row):
 * the home activity and the row item, which is created on the first list load and reused on every
 * later one.
 */
public final class ToolPanel {
    public final int kind;
    public Object activity;
    public Object item;

    /** The flag AppMainActivity passes (false for both rows) is not read by the home list. */
    public ToolPanel(int kind, boolean flag) {
        this.kind = kind;
    }

    /** Whether the home list shows one tag's documents (0 = no tag: all documents). */
    public static boolean isTagSelected() {
        return UsageValidator.limits != null && UsageValidator.limits.id != 0L;
    }
}
