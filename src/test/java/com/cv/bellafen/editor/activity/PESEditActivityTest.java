package com.cv.bellafen.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.collage.CollageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FolderListItem;

/**
 * A document's "Manual edit" (ImageActivity's sheet) opens the image editor on the document's pages,
 * one page at a time.
 */
@RunWith(HostTestRunner.class)
public class PESEditActivityTest {

    @Test
    public void manualEditOpensTheEditorOnTheDocumentsPages() {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Letter");
        CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("folderDataModalKey", document);
        ImageActivity documentScreen = Robolectric.buildActivity(ImageActivity.class, open).setup().get();

        documentScreen.presenter.handleMenu(BSMenu.MANUAL_EDIT, documentScreen.folderData);
        Intent editorIntent = shadowOf(documentScreen).getNextStartedActivity();
        PESEditActivity editor = Robolectric.buildActivity(PESEditActivity.class, editorIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(editor.isFinishing());
        assertEquals(2, editor.editorState.document.getFileDataModels().size());
        assertEquals(0, editor.editorState.currentIndex);
        assertFalse(editor.editorState.isSingleDocument());
    }
}
