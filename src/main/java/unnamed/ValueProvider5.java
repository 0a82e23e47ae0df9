/*
 * Supplies a value along with a Timeline returned by getMetadata.
 */
package unnamed;

public interface ValueProvider5 {
    Object getValue();
    Timeline getMetadata();
}
