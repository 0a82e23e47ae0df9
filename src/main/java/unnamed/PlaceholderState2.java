/*
 * Declares no members of its own and behaves exactly as PdfResolvable.
 */
package unnamed;

public final class PlaceholderState2 extends PdfResolvable {}
