/*
 * Maps a string to an EntryFactory; implementations define the lookup.
 */
package unnamed;

public interface Resolver {
    EntryFactory resolve(String str);
}
