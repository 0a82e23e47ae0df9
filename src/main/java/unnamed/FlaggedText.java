/*
 * Mutable holder of a string and a wasError flag, starting as null and false.
 */
package unnamed;

public final class FlaggedText {
    public String string;
    public boolean wasError;
}
