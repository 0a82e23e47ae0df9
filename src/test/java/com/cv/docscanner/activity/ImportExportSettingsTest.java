/*
 * One Robolectric test takes the import/export settings screen through a full export, delete and
 * import round trip. BackupTestDocuments supplies the documents, deletes them and later checks
 * that they are back, and its static helpers awaitNoProgress and positive are called between
 * steps. The document picker's replies are given through receiveResult on the screen's shadow, so
 * each reply must follow the started-for-result intent it answers.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.activity.BackupTestDocuments.awaitNoProgress;
import static com.cv.docscanner.activity.BackupTestDocuments.positive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The import/export settings screen: export writes the documents into the zip file the user names,
 * and import of that zip brings them back after they were deleted.
 */
@RunWith(HostTestRunner.class)
public class ImportExportSettingsTest {

    /**
     * A new temporary folder for each test holds the zip, so no backup is left over from an
     * earlier run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void exportedZipImportsTheDeletedDocumentsBack() throws Exception {
        BackupTestDocuments documents = new BackupTestDocuments();
        ImportExportSettings screen = Robolectric.buildActivity(ImportExportSettings.class).setup().get();
        ImportExportSettings.ImportExportPreferenceFragment fragment = (ImportExportSettings.ImportExportPreferenceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_import_and_export);

        fragment.findPreference("backup_data").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File zip = new File(folder.getRoot(), "backup.zip");
        Intent create = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        shadowOf(screen).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        awaitNoProgress();
        // A non-empty zip shows that export wrote data before the documents are removed.
        assertTrue(zip.length() > 0);
        documents.delete();

        fragment.findPreference("restore_data").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Restore needs the first dialog's positive button and then positive() before the
        // ACTION_OPEN_DOCUMENT request appears. The same zip Uri is returned for it.
        positive();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // Which copy to keep where both exist: the first choice, then Continue.
        positive();
        awaitNoProgress();

        // BackupTestDocuments checks that the deleted documents are present again.
        documents.assertRestored();
    }
}
