/*
 * Mutable state record that adds an owner, a last-update time and a dirty flag to PointDefaults.
 */
package unnamed;

public final class DocumentEditState extends PointDefaults {
    public MergedEntry owner;

    public long lastUpdateTime;

    public boolean dirty;
}
