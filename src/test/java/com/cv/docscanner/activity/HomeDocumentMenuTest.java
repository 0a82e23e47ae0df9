package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.openDocumentSheet;
import static com.cv.docscanner.TestViews.startHome;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import unnamed.FileDataModel;
import unnamed.FileGridItem;
import unnamed.FolderListItem;

/** A home document row's action icon opens the document's option sheet (MenuTask), whose entries run on that document. */
@RunWith(HostTestRunner.class)
public class HomeDocumentMenuTest {

    private ActivityController<AppMainActivity> controller;

    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void actionIconOpensTheDocumentSheetAndFavouriteMarksIt() {
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        FolderListItem folder = new FolderListItem();
        folder.documentId = 20;
        folder.parentId = 0;
        folder.baseName = "Contracts";
        db.insertFolder(folder);
        FileDataModel page = new FileGridItem();
        page.id = 200;
        page.folderId = 20;
        page.name = "p1";
        db.insertImage(page, 1);

        controller = startHome();
        AppMainActivity home = controller.get();
        View sheetRoot = openDocumentSheet(home, "Contracts");
        assertNotNull(findText(sheetRoot, "Contracts"));
        tap(sheetRoot, home.getString(R.string.more));
        layout(sheetRoot, 4000);
        tap(sheetRoot, home.getString(R.string.favourite));

        assertEquals(1, db.getFolder(20).colorIndex);
    }
}
