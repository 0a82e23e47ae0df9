package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.BatchImageListFragment;
import unnamed.BottomItemClickListener;
import unnamed.BottomOption;
import unnamed.FileDataModel;
import unnamed.FolderListItem;

/**
 * A page tapped in a document opens the page viewer (BatchEditorActivity), whose page list
 * (BatchImageListFragment) carries the page menu.
 */
@RunWith(HostTestRunner.class)
public class BatchEditorActivityTest {

    @Test
    public void thePageMenusDeleteRemovesTheShownPage() throws Exception {
        ImageActivity documentScreen = ImageActivityTest.openTwoPageDocument();
        BatchImageListFragment pageList = TestViews.pageList(TestViews.openPageViewer(documentScreen));
        assertEquals(2, pageList.pagerItems.size());

        pageList.handleMenuAction(ImageListMenuEnum.DELETE);
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pageList.pagerItems.size());
        assertEquals(1, CVDatabaseHandler.getInstance().getImagesInFolder(documentScreen.folderData.documentId).size());
    }

    @Test
    public void thePageCountShownOnTurningAPageHidesAgain() throws Exception {
        ImageActivity documentScreen = ImageActivityTest.openTwoPageDocument();
        BatchImageListFragment pageList = TestViews.pageList(TestViews.openPageViewer(documentScreen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        pageList.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, pageList.documentCountChip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, pageList.documentCountChip.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the turned page has pixels to filter and write
    public void aPageTurnedInTheBatchEditorIsSavedWithItsSidesSwapped() throws Exception {
        FolderListItem document = TestDocuments.scannedDocument("Letter", 1, 400, 600);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("folderDataModalKey", document);
        ImageActivity documentScreen = Robolectric.buildActivity(ImageActivity.class, open).setup().get();
        for (int i = 0; i < 50 && documentScreen.imageAdapter.getAdapterItemCount() < 1; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BatchEditorActivity viewer = TestViews.openPageViewer(documentScreen);
        // The page menu's "edit all" opens the batch editor on the document's pages.
        TestViews.pageList(viewer).handleMenuAction(ImageListMenuEnum.ALL_EDITING);
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();

        // Rotate writes the turned page; Save runs the page's crop, turn and filter once more.
        new BottomItemClickListener(editor).onClick(null, null, new BottomOption(BottomItemsEnum.ROTATE, editor), 0);
        awaitEditor(editor);
        editor.saveLayout.performClick();
        awaitEditor(editor);

        FileDataModel page = CVDatabaseHandler.getInstance().getImagesInFolder(document.documentId).get(0);
        Bitmap saved = BitmapFactory.decodeFile(page.getFile().getPath());
        assertEquals(600, saved.getWidth());
        assertEquals(400, saved.getHeight());
    }

    private static void awaitEditor(NewBatchEditorActivity editor) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && editor.filterController.loading; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
