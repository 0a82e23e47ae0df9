/*
 * Declares a final, empty subclass of PdfDictionary2 with no members.
 */
package unnamed;

public final class DefaultSchedulerTask extends PdfDictionary2 {
}
