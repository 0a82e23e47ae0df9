/*
 * Holds two shared static instances, built once when the class loads.
 */
package unnamed;

public final class AppExecutors {

    public static final CropChangedEvent primaryExecutor = new CropChangedEvent(0);
    public static final PdfHelper secondaryExecutor = new PdfHelper(17);
}
