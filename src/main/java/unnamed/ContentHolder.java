/*
 * Wraps an EventDispatcher2 and prints its text field, or "(no content)" when that text is null.
 */
package unnamed;

public final class ContentHolder {
    public final EventDispatcher2 content;

    public ContentHolder(EventDispatcher2 content) {
        this.content = content;
    }

    @Override
    public final String toString() {
        String str = (String) this.content.text;
        return str != null ? str.toString() : "(no content)";
    }
}
