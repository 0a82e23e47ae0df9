/*
 * Adds no members and behaves as ViewTagIterator under its own final type.
 */
package unnamed;

public final class ViewWrapper extends ViewTagIterator {
}
