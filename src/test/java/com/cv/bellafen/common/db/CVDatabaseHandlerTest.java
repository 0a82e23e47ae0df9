/*
 * Exercises CVDatabaseHandler on a fresh database in each test. Helpers insert folders under a
 * bucket and pages inside those folders, and homeIds lists a bucket's folders through getFolders.
 * The tests check how the home list, trash, rename, move, search and delete act on those rows,
 * partly by reading the image_items and delete_table_new tables directly. Each test relies on
 * setUp clearing the singleton first, because the same ids are inserted again across tests.
 */
package com.cv.bellafen.common.db;

import static org.junit.Assert.*;

import com.cv.docscanner.model.SearchResults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.cv.docscanner.HostTestRunner;

import java.util.ArrayList;

import unnamed.CoroutineContextCheck;
import unnamed.DocumentQuery;
import unnamed.FileDataModel;
import unnamed.FileGridItem;
import unnamed.FolderListItem;
import unnamed.NumberFormats;
import unnamed.PlacementOptions;

@RunWith(HostTestRunner.class)
public class CVDatabaseHandlerTest {
    private CVDatabaseHandler db;

    @Before
    public void setUp() {
        CVDatabaseHandler.instance = null;           // a fresh database per test (the app's singleton)
        db = CVDatabaseHandler.getInstance();
    }

    private FolderListItem folder(long id, long bucketId, String name) {
        FolderListItem f = new FolderListItem();
        f.documentId = id;
        f.parentId = bucketId;
        f.baseName = name;
        db.insertFolder(f);
        return f;
    }

    private FileDataModel page(long id, long folderId, String name) {
        FileDataModel p = new FileGridItem();
        p.id = id;
        p.folderId = folderId;
        p.name = name;
        db.insertImage(p, 1);
        return p;
    }

    private ArrayList<Long> homeIds(long bucketId) {
        ArrayList<Long> ids = new ArrayList<>();
        // Keeps the order getFolders returns, so a list assertion also checks that no other folder
        // is listed.
        for (FolderListItem f : db.getFolders(new DocumentQuery(bucketId, -1))) ids.add(f.documentId);
        return ids;
    }

    @Test
    public void folderWithPagesIsListedOnHomeAndEmptyOneIsNot() {
        folder(10, 0, "Invoices");
        folder(11, 0, "Empty");
        page(100, 10, "p1");
        page(101, 10, "p2");
        // Folder 11 was inserted but has no page, so only folder 10 is on the home list.
        assertEquals(java.util.Arrays.asList(10L), homeIds(0));
        assertEquals(2, db.getImagesInFolder(10).size());
    }

    @Test
    public void renameAndMoveToAnotherBucket() {
        FolderListItem f = folder(10, 0, "Old");
        page(100, 10, "p1");
        f.baseName = "New";
        db.updateFolderName(f);
        assertEquals("New", db.getFolder(10).baseName);
        assertNotNull(db.getFolderByName(0, "new"));   // name lookup ignores ASCII case
        // Afterwards bucket 0 lists nothing and bucket 5 lists folder 10, so the move changes the
        // folder's parent instead of copying it.
        db.moveFolderToBucket(10, 5);
        assertTrue(homeIds(0).isEmpty());
        assertEquals(java.util.Arrays.asList(10L), homeIds(5));
    }

    @Test
    public void trashedPagesHideTheFolderUntilRestored() {
        folder(10, 0, "Doc");
        FileDataModel p = page(100, 10, "p1");
        // The folder's only page is trashed. The folder leaves the home list and getImage answers
        // null, while the row stays readable through getImageWithTrash.
        db.trashImage(p);
        assertTrue(homeIds(0).isEmpty());
        assertNull(db.getImage(100, false));
        assertNotNull(db.getImageWithTrash(100, false, TrashQueryEnum.ALL_SKIP_TRASH_FILTER));
        android.content.ContentValues v = new android.content.ContentValues();   // TrashItemBinder's restore
        v.put("image_trashed", "false");
        // Writes the string "false" straight into image_trashed for page 100. The folder comes
        // back once its only page is no longer trashed.
        db.getDatabase().update("image_items", v, "image_id = ?", new String[] {"100"});
        assertEquals(java.util.Arrays.asList(10L), homeIds(0));
    }

    @Test
    public void folderSearchLeavesOutATrashedPageFoundByItsOcrText() {
        folder(10, 0, "Doc");
        page(100, 10, "p1");
        FileDataModel p = page(101, 10, "p2");
        NumberFormats ocr = new NumberFormats();
        ocr.text = "Invoice total";
        // OCR text for page 101 is saved before the page is trashed. The query "invoice" matches
        // "Invoice total" only when case is ignored, so the page is left out because it is
        // trashed.
        CoroutineContextCheck.saveOcrResult(101, 10, ocr, true);
        db.trashImage(p);
        PlacementOptions query = new PlacementOptions(10, false);
        query.query = "invoice";
        assertTrue(db.getImages(query).isEmpty());
    }

    @Test
    public void deleteRemovesRowsAndRecordsTombstones() {
        folder(10, 0, "Doc");
        FileDataModel p = page(100, 10, "p1");
        db.deleteImage(p);
        db.deleteFolder(10);
        assertNull(db.getFolder(10));
        assertEquals(0, db.countTableRows("image_items"));
        // One tombstone row for the page and one for the folder give 2 rows after the two deletes.
        assertEquals(2, db.countTableRows("delete_table_new"));
    }

    @Test
    public void searchFindsFoldersByAnyTermIgnoringCase() {
        folder(10, 0, "Tax return 2024");
        folder(11, 0, "Recipes");
        page(100, 10, "p1");
        page(101, 11, "p2");
        // Upper-case TAX must match "Tax return 2024" and must not match "Recipes", giving exactly
        // one name match.
        SearchResults r = db.searchDocuments(0, "TAX", false);
        assertEquals(1, r.docNameMatchedResults.size());
        assertEquals(10L, ((FolderListItem) r.docNameMatchedResults.get(0)).documentId);
    }

    @Test
    public void missingIdsAreRejectedOrAnswerNull() {
        assertNull(db.getFolder(0));
        assertNull(db.getFolder(999));
        assertNull(db.getBucket(-1));
        // fail() throws an AssertionError, not a RuntimeException, so the catch can't hide an
        // insert of folder id 0 that went through.
        try { folder(0, 0, "x"); fail(); } catch (RuntimeException expected) { }
    }
}
