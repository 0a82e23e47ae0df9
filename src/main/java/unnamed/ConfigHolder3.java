/*
 * Pairs an EntryConfig with the EntryListener it was created with; both are fixed at construction.
 */
package unnamed;

public final class ConfigHolder3 {
    public final EntryConfig config;
    public final EntryListener listener;

    public ConfigHolder3(EntryConfig config, EntryListener entryListener) {
        this.config = config;
        this.listener = entryListener;
    }
}
