/*
 * Each test seeds the database first (TestDocuments, CategoryDbUtils, BackupManager), because home
 * reads its list when it starts. It then starts home through TestViews.startHome and keeps the
 * controller so closeHome can end its lifecycle. Lists are laid out 4000 pixels tall so their rows
 * bind before findText searches them. Menu actions go through onOptionsItemSelected with a
 * RoboMenuItem. The dialog an action opens is read from ShadowDialog.getLatestDialog, and the main
 * looper is idled so that posted work runs before the asserts.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.common.SearchCountItem;
import com.cv.docscanner.trash.TrashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.BackupManager;
import unnamed.CategoryDbUtils;
import unnamed.DocScannerUtils2;
import unnamed.DocumentFolderType;
import unnamed.FolderListItem;
import unnamed.UsageValidator;

/**
 * The home screen as the app starts it after the tour: its list (folder rows, tag chips, search,
 * view mode), drawer, tools tabs and crown.
 */
@RunWith(HostTestRunner.class)
public class AppMainActivityTest {

    /**
     * Set only by startHome; JUnit makes a fresh instance per test, so it stays null in a test
     * that never starts home.
     */
    private ActivityController<AppMainActivity> controller;

    @After
    public void closeHome() {
        // Puts UsageValidator.limits back to ALL_DOCS whatever the test left there, so that no
        // value carries into the next test.
        UsageValidator.limits = DocumentFolderType.ALL_DOCS;
        if (controller != null) {
            // Pause, stop, destroy is the lifecycle order Android itself uses to close a resumed
            // activity.
            controller.pause().stop().destroy();
        }
    }

    private AppMainActivity startHome() {
        controller = TestViews.startHome();
        return controller.get();
    }

    @Test
    public void homeListShowsTheDocumentsOfTheDatabase() throws Exception {
        TestDocuments.scannedDocument("Invoices", 1, 40, 60);
        TestDocuments.scannedDocument("Receipts", 1, 40, 60);
        AppMainActivity home = startHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Without a measured size the RecyclerView binds no rows, so findText would return null
        // even for listed documents.
        TestViews.layout(list, 4000);
        assertNotNull(findText(list, "Invoices"));
        assertNotNull(findText(list, "Receipts"));
        // The empty view is hidden once the list has rows.
        assertEquals(View.GONE, home.findViewById(R.id.bucket_empty_view).getVisibility());
    }

    @Test
    public void drawerItemOpensTheScreenItsHandlerNames() {
        AppMainActivity home = startHome();
        // Trash is under the General group, which opens on a tap.
        Intent started = TestViews.openFromDrawer(home, R.string.general, R.string.trash);
        assertEquals(TrashActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void toolsTabOpensTheScreenItsHandlerNames() {
        AppMainActivity home = startHome();
        selectTool(home, R.string.signature);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Selects the home screen's tools tab of the given name. */
    public static void selectTool(AppMainActivity home, int name) {
        // Searches the whole decor view, since the tabs are not reached through a known id here.
        TabLayout tabs = TestViews.find(home.getWindow().getDecorView(), TabLayout.class);
        assertNotNull(tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab must carry a custom view holding R.id.tool_text, or getCustomView() returns
            // null and this throws.
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.tool_text);
            if (home.getString(name).contentEquals(text.getText())) {
                // The loop does not stop at a match, so every tab whose text equals the name gets
                // selected in turn.
                tabs.getTabAt(i).select();
            }
        }
        // Runs what the selection posted, so a caller can read the started activity right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeUserSeesTheCrown() {
        AppMainActivity home = startHome();
        android.view.Menu menu = shadowOf(home).getOptionsMenu();
        assertTrue(menu.findItem(R.id.app_pro).isVisible());
    }

    @Test
    public void aFolderMadeFromTheMenuShowsItsName() {
        AppMainActivity home = startHome();
        // Returns true only when home handled the item; the RoboMenuItem carries just the id.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.create_folder)));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Names the new folder in the create-folder dialog's input field, then confirms it.
        dialog.getInputEditText().setText("Taxes");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestViews.layout(list, 4000);
        assertNotNull(findText(list, "Taxes"));
    }

    @Test
    public void choosingATagChipShowsOnlyItsDocuments() throws Exception {
        FolderListItem invoices = TestDocuments.scannedDocument("Invoices", 1, 40, 60);
        TestDocuments.scannedDocument("Receipts", 1, 40, 60);
        CategoryDbUtils.insertCategory(500L, "Work");
        // Only Invoices is linked to tag 500, so its chip should leave Receipts out.
        CategoryDbUtils.insertCategoryItem(500L, invoices.documentId, "folder");
        AppMainActivity home = startHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestViews.layout(list, 4000);
        TestViews.tap(list, "Work");
        // Laid out again so that rows rebound after the filter are the ones searched.
        TestViews.layout(list, 4000);
        assertNotNull(findText(list, "Invoices"));
        assertNull(findText(list, "Receipts"));
    }

    @Test
    public void aTagWhoseDocumentsAreAllPinnedListsThem() throws Exception {
        FolderListItem invoices = TestDocuments.scannedDocument("Invoices", 1, 40, 60);
        // The pinned flag is set straight in the database before home starts, so the tag's only
        // document is a pinned one.
        CVDatabaseHandler.getInstance().setFolderPinned(invoices.documentId, true);
        CategoryDbUtils.insertCategory(500L, "Work");
        CategoryDbUtils.insertCategoryItem(500L, invoices.documentId, "folder");
        AppMainActivity home = startHome();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestViews.layout(list, 4000);
        TestViews.tap(list, "Work");
        TestViews.layout(list, 4000);
        assertNotNull(findText(list, "Invoices"));
    }

    @Test
    public void searchFindsADocumentOnceACollagePageIsSaved() throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Invoices");
        // The page is added through the collage's own entry method rather than TestDocuments.
        CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        AppMainActivity home = startHome();
        MenuItem search = shadowOf(home).getOptionsMenu().findItem(R.id.menu_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Invoices", false);
        // Moves the main looper's clock on by a second, so tasks the query posted with a delay of
        // up to that long also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The search runs on a background thread; its results are shown on the main thread.
        for (int i = 0; i < 50 && home.mainAdapter.getAdapterItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestViews.layout(list, 4000);
        assertNotNull(findText(list, "Invoices"));
        // Item 0 is the count row; 1 means only the one document matched.
        assertEquals(1, ((SearchCountItem) home.mainAdapter.getAdapterItem(0)).resultCount);
    }

    @Test
    public void applyingTheGridViewTurnsTheOpenListIntoAGrid() throws Exception {
        TestDocuments.scannedDocument("Invoices", 1, 40, 60);
        AppMainActivity home = startHome();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.view_mode_new)));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Picks the grid option in the view-mode dialog before confirming it.
        dialog.findViewById(R.id.grid_item).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(home.getString(R.string.click_grid_view), ShadowToast.getTextOfLatestToast());
    }
}
