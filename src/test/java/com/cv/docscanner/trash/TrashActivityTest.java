/*
 * Both tests create a document with BackupManager and mark it trashed by setting the deleted
 * column of its folder row directly. They then open TrashActivity and drain the main looper so the
 * list loads. The first test uses the restore menu item and checks that the row no longer counts
 * as trashed and that the list is empty. The second hides the document with a search that matches
 * nothing, empties the trash through its confirmation dialog, and checks that the folder row is
 * gone.
 */
package com.cv.docscanner.trash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FolderListItem;

/**
 * Restoring the trash (TrashActivity, as the drawer opens it): a trashed document is listed, and
 * "restore all" puts it back among the documents and empties the list.
 */
@RunWith(HostTestRunner.class)
public class TrashActivityTest {

    @Test
    public void restoreAllBringsTrashedDocumentsBack() {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Old invoices");
        ContentValues trashed = new ContentValues();
        trashed.put("deleted", 1);
        // Writing deleted = 1 straight into the folder table puts the document in the trash
        // without going through any delete screen.
        CVDatabaseHandler.getInstance().getDatabase().update("folder", trashed, "folder_id=?", new String[]{String.valueOf(document.documentId)});
        TrashActivity screen = Robolectric.buildActivity(TrashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrashActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The trashed document must be listed before the restore; otherwise the empty list at the
        // end would prove nothing.
        assertTrue(screen.adapter.getItemCount() > 0);

        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_trash_trash));
        shadowOf(Looper.getMainLooper()).idle();

        // FolderListItem.pageCount is read from the folder row's deleted flag.
        assertEquals(0, CVDatabaseHandler.getInstance().getFolder(document.documentId).pageCount);
        // Restoring also clears the list on screen, not only the database rows.
        assertEquals(0, screen.adapter.getItemCount());
    }

    @Test
    public void emptyTrashDeletesTheWholeBinWhileASearchMatchesNothing() throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Old invoices");
        ContentValues trashed = new ContentValues();
        trashed.put("deleted", 1);
        CVDatabaseHandler.getInstance().getDatabase().update("folder", trashed, "folder_id=?", new String[]{String.valueOf(document.documentId)});
        TrashActivity screen = Robolectric.buildActivity(TrashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrashActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The search filters on a background thread.
        screen.searchListener.onQueryTextSubmit("receipts");
        for (int i = 0; i < 50 && screen.adapter.getItemCount() > 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, screen.adapter.getItemCount());

        // Emptying the trash acts on the whole bin, not only on what the search left shown,
        // because the document hidden by the search is deleted too.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_trash_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getFolder gives null once the folder row has been deleted.
        assertNull(CVDatabaseHandler.getInstance().getFolder(document.documentId));
    }
}
