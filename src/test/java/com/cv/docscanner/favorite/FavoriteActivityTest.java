package com.cv.docscanner.favorite;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.view.ActionMode;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.collage.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FolderListItem;

/**
 * The favourites (FavoriteActivity): a document marked favourite is listed, and the selection mode's
 * favourite action takes the selected documents out of the list.
 */
@RunWith(HostTestRunner.class)
public class FavoriteActivityTest {

    @Test
    public void aFavouriteIsListedUntilItIsTakenOut() {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Invoices");
        // A document is listed once it has a page.
        CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        CVDatabaseHandler.getInstance().setFolderFavorite(1, document.documentId);
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(1, screen.adapter.getAdapterItemCount());

        ActionMode mode = screen.selectionActionHelper.startActionMode(screen, 0);
        screen.selectionActionHelper.callback.onActionItemClicked(mode, new RoboMenuItem(R.id.fav_action));

        assertEquals(0, screen.adapter.getAdapterItemCount());
    }
}
