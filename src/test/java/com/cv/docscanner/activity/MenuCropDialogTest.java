/*
 * Checks that crop in the batch editor's bottom menu shows the crop dialog over the same pages. A
 * document with two page entries is created in the database, the editor is opened on their ids,
 * and the crop option is fired through BottomItemClickListener. Idling the main looper lets the
 * dialog's fragment transaction commit before the dialog is looked up by its tag.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.collage.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.BackupManager;
import unnamed.BottomItemClickListener;
import unnamed.BottomOption;
import unnamed.DocScannerUtils2;
import unnamed.FolderListItem;
import unnamed.MenuCropDialog;

/**
 * The batch editor's "crop": the bottom menu opens the crop pager over the editor's pages, on the
 * page the editor shows.
 */
@RunWith(HostTestRunner.class)
public class MenuCropDialogTest {

    @Test
    public void cropOpensThePagerOnTheEditorsPages() {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Pages");
        long first = DocScannerUtils2.uniqueId();
        CollageActivity.createImageEntry(first, document.documentId);
        // The second page takes id first + 1, and both ids go to the editor in that order.
        CollageActivity.createImageEntry(first + 1, document.documentId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBatchEditorActivity.class)
                .putExtra("BATCH_MODE_FILE_LIST_IDS", new long[]{first, first + 1});
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, intent).setup().get();

        // The listener is called directly, with a null view and adapter; only the CROP option and
        // position 0 matter here.
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.CROP, null), 0);
        shadowOf(Looper.getMainLooper()).idle();

        MenuCropDialog crop = (MenuCropDialog) editor.getSupportFragmentManager().findFragmentByTag("NewBatchEditorCropDialog");
        assertTrue(editor.cropDialogShown);
        assertEquals(2, crop.adapter.getCount());
        // The dialog's pager must open on the page the editor shows, and its adapter must count
        // both pages.
        assertEquals(editor.viewPager.getCurrentItem(), crop.viewPager.getCurrentItem());
    }
}
