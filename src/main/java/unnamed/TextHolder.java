/*
 * Immutable wrapper holding a single string, stored as given.
 */
package unnamed;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
