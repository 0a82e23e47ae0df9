/*
 * Supplies the fixed provider label "Google Drive" as a default for every implementer of this
 * interface.
 */
package unnamed;

public interface GoogleDriveSource extends CloudHttpException {
    @Override
    default String getProviderLabel() {
        return "Google Drive";
    }
}
