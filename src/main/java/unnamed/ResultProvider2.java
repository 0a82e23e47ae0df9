/*
 * Extends ReferenceNode with getSettings, which returns an EntryReference.
 */
package unnamed;

public interface ResultProvider2 extends ReferenceNode {
    public EntryReference getSettings();
}
