package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BatchImageListFragment;

/**
 * A page tapped in a document opens the page viewer (BatchEditorActivity), whose page list
 * (BatchImageListFragment) carries the page menu.
 */
@RunWith(HostTestRunner.class)
public class BatchEditorActivityTest {

    @Test
    public void thePageMenusDeleteRemovesTheShownPage() throws Exception {
        ImageActivity documentScreen = ImageActivityTest.openTwoPageDocument();
        documentScreen.onClick(null, documentScreen.imageAdapter.getItemAdapter(), documentScreen.imageAdapter.getAdapterItem(0), 0);
        BatchEditorActivity viewer = Robolectric.buildActivity(BatchEditorActivity.class, shadowOf(documentScreen).getNextStartedActivity()).setup().get();
        // The pages load on a background thread; the page list is placed once they are in.
        BatchImageListFragment pageList = null;
        for (int i = 0; i < 50 && pageList == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            pageList = (BatchImageListFragment) viewer.getSupportFragmentManager().findFragmentByTag(BatchImageListFragment.class.getName());
        }
        assertEquals(2, pageList.pagerItems.size());

        pageList.handleMenuAction(ImageListMenuEnum.DELETE);
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pageList.pagerItems.size());
        assertEquals(1, CVDatabaseHandler.getInstance().getImagesInFolder(documentScreen.folderData.documentId).size());
    }
}
