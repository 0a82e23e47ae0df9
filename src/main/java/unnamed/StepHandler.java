/*
 * A callback given a table cell, a page-size spec and content streams; it returns nothing.
 */
package unnamed;

public interface StepHandler {
    void handle(TableCell cell, PageSizeSpec pageSizeSpec, PdfContentStream[] contents);
}
