package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.collage.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.BackupManager;
import unnamed.BottomItemClickListener;
import unnamed.BottomOption;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

/**
 * The batch editor's "rearrange": the bottom menu opens the page grid; a page dragged onto another
 * place is stored in that order, and OK hands the new order to the editor's pages.
 */
@RunWith(HostTestRunner.class)
public class BatchPageAdjustmentActivityTest {

    @Test
    public void draggedPageOrderIsStoredAndHandedToTheEditor() {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Pages");
        long first = DocScannerUtils2.uniqueId();
        long second = first + 1;
        CollageActivity.createImageEntry(first, document.documentId);
        CollageActivity.createImageEntry(second, document.documentId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBatchEditorActivity.class)
                .putExtra("BATCH_MODE_FILE_LIST_IDS", new long[]{first, second});
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, intent).setup().get();

        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.REARRANGE, null), 0);
        shadowOf(Looper.getMainLooper()).idle();
        BatchPageAdjustmentActivity grid = (BatchPageAdjustmentActivity) editor.getSupportFragmentManager().findFragmentByTag("BatchPageAdjustmentActivity");
        assertNotNull(grid);
        assertEquals(2, grid.adapter.getAdapterItemCount());

        grid.modified = true;
        grid.itemTouchOnMove(1, 0);
        grid.itemTouchDropped(1, 0);
        ArrayList<FileDataModel> stored = CVDatabaseHandler.getInstance().getImagesInFolder(document.documentId);
        assertEquals(second, stored.get(0).id);
        assertEquals("manual_sorting", CVDatabaseHandler.getInstance().getFolderSortingMode(document.documentId));

        grid.getView().findViewById(com.cv.docscanner.R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(second, editor.batchItems.get(0).fileDataModel.id);
        assertEquals(first, editor.batchItems.get(1).fileDataModel.id);
    }
}
