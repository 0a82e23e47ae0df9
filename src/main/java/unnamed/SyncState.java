/*
 * Plain mutable holder for a title, a summary and the enabled and hidden flags.
 */
package unnamed;

public final class SyncState {
    public String title;
    public String summary;
    public boolean enabled;
    public boolean hidden;
}
