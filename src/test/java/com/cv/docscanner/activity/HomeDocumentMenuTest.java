/*
 * Tests the option sheet for a document row on the home screen against a database seeded directly.
 * Each test inserts folder 20 with one page, starts home, opens the sheet from the row titled
 * "Contracts", expands it with More and taps an entry. The controller is kept in a field so the
 * @After method can pause, stop and destroy home after each test.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.openDocumentSheet;
import static com.cv.docscanner.TestViews.startHome;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CategoryDbUtils;
import unnamed.FileDataModel;
import unnamed.FileGridItem;
import unnamed.FolderListItem;

/** A home document row's action icon opens the document's option sheet (MenuTask), whose entries run on that document. */
@RunWith(HostTestRunner.class)
public class HomeDocumentMenuTest {

    /**
     * Assigned when a test starts home; it stays null if a test fails before that.
     */
    private ActivityController<AppMainActivity> controller;

    @After
    public void closeHome() {
        // The null check skips teardown when home was never started.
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
        // Page 200 belongs to folder 20 through folderId, so the document has one page.
        FileDataModel page = new FileGridItem();
        page.id = 200;
        page.folderId = 20;
        page.name = "p1";
        db.insertImage(page, 1);

        controller = startHome();
        AppMainActivity home = controller.get();
        View sheetRoot = openDocumentSheet(home, "Contracts");
        assertNotNull(findText(sheetRoot, "Contracts"));
        // More reveals further entries, so the sheet is laid out again at 4000 px before the next
        // tap looks for text.
        tap(sheetRoot, home.getString(R.string.more));
        layout(sheetRoot, 4000);
        tap(sheetRoot, home.getString(R.string.favourite));

        // Favourite is read back from the database: after the tap, folder 20's colorIndex must be
        // 1.
        assertEquals(1, db.getFolder(20).colorIndex);
    }

    @Test
    public void aTagRowReusedForAnotherTagKeepsTheFirstTagsLink() {
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        FolderListItem folder = new FolderListItem();
        folder.documentId = 20;
        folder.baseName = "Contracts";
        db.insertFolder(folder);
        FileDataModel page = new FileGridItem();
        page.id = 200;
        page.folderId = 20;
        page.name = "p1";
        db.insertImage(page, 1);
        // Two categories exist, and only Work (500) is linked to folder 20 with type "folder".
        CategoryDbUtils.insertCategory(500L, "Work");
        CategoryDbUtils.insertCategory(501L, "Travel");
        CategoryDbUtils.insertCategoryItem(500L, 20, "folder");

        controller = startHome();
        AppMainActivity home = controller.get();
        View sheetRoot = openDocumentSheet(home, "Contracts");
        tap(sheetRoot, home.getString(R.string.more));
        layout(sheetRoot, 4000);
        tap(sheetRoot, home.getString(R.string.tags));
        // The tags dialog's custom view is the list of categories.
        RecyclerView tags = (RecyclerView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        layout(tags, 4000);
        // The list reuses the row of Work for Travel, as a scroll does.
        RecyclerView.ViewHolder row = tags.findContainingViewHolder(findText(tags, "Work"));
        int travel = tags.getChildAdapterPosition(tags.findContainingItemView(findText(tags, "Travel")));
        // Work's holder is bound to Travel's adapter position, just as a recycled row would be.
        tags.getAdapter().bindViewHolder(row, travel);

        // The links must not change: Work stays linked and Travel gains no link.
        assertNotNull(CategoryDbUtils.findCategoryItem(500L, 20, "folder"));
        assertNull(CategoryDbUtils.findCategoryItem(501L, 20, "folder"));
    }
}
