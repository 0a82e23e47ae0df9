/*
 * Filters a directory listing down to names that LocalBackupStore.isManifestName accepts.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import com.cv.bellafen.cloudsystem.sync.LocalBackupStore;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final int filterType;

    public ReportFileFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // The directory is not consulted, and every filterType value runs the same test.
        switch(this.filterType) {
            case 2:
                return LocalBackupStore.isManifestName(name);
            default:
                return LocalBackupStore.isManifestName(name);
        }
    }
}
