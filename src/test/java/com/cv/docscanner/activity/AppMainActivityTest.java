package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.cv.docscanner.TestViews;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.common.SearchCountItem;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.trash.TrashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.BackupManager;
import unnamed.CategoryDbUtils;
import unnamed.DocScannerUtils2;
import unnamed.DocumentFolderType;
import unnamed.FileDataModel;
import unnamed.FileGridItem;
import unnamed.FolderListItem;
import unnamed.UsageValidator;

/**
 * The home screen as the app starts it after the tour: its list (folder rows, tag chips, search,
 * view mode), drawer, tools tabs, crown and ad.
 */
@RunWith(HostTestRunner.class)
public class AppMainActivityTest {

    private ActivityController<AppMainActivity> controller;

    @Before
    public void tourSeen() {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
    }

    @After
    public void closeHome() {
        UsageValidator.limits = DocumentFolderType.ALL_DOCS;
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private AppMainActivity startHome() {
        controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void insertDocument(long id, String name, String pageName) {
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        FolderListItem folder = new FolderListItem();
        folder.documentId = id;
        folder.parentId = 0;
        folder.baseName = name;
        db.insertFolder(folder);
        FileDataModel page = new FileGridItem();
        page.id = id * 10;
        page.folderId = id;
        page.name = pageName;
        db.insertImage(page, 1);
    }

    /** Lays the home list out on a tall screen, so that every row is bound. */
    private static RecyclerView layOut(AppMainActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View clickableParent(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void homeListShowsTheDocumentsOfTheDatabase() {
        insertDocument(10, "Invoices", "p1");
        insertDocument(11, "Receipts", "p2");
        AppMainActivity home = startHome();
        RecyclerView list = layOut(home);
        assertNotNull(findText(list, "Invoices"));
        assertNotNull(findText(list, "Receipts"));
        assertEquals(View.GONE, home.findViewById(R.id.bucket_empty_view).getVisibility());
    }

    @Test
    public void drawerItemOpensTheScreenItsHandlerNames() {
        AppMainActivity home = startHome();
        RecyclerView drawerList = home.drawerHelper.drawer.getRecyclerView();
        drawerList.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        drawerList.layout(0, 0, 800, 4000);
        // Trash is under the General group, which opens on a tap.
        clickableParent(findText(drawerList, home.getString(R.string.general))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        drawerList.layout(0, 0, 800, 4000);
        clickableParent(findText(drawerList, home.getString(R.string.trash))).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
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
    static void selectTool(AppMainActivity home, int name) {
        TabLayout tabs = TestViews.find(home.getWindow().getDecorView(), TabLayout.class);
        assertNotNull(tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.tool_text);
            if (home.getString(name).contentEquals(text.getText())) {
                tabs.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeUserSeesTheCrownAndNoAd() {
        AppMainActivity home = startHome();
        android.view.Menu menu = shadowOf(home).getOptionsMenu();
        assertTrue(menu.findItem(R.id.app_pro).isVisible());
        ViewGroup adView = home.findViewById(R.id.adView);
        for (int i = 0; i < adView.getChildCount(); i++) {
            assertFalse(adView.getChildAt(i).getClass().getName().contains("AdView"));
        }
    }

    @Test
    public void aFolderMadeFromTheMenuShowsItsName() {
        AppMainActivity home = startHome();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.create_folder)));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Taxes");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(layOut(home), "Taxes"));
    }

    @Test
    public void choosingATagChipShowsOnlyItsDocuments() {
        insertDocument(10, "Invoices", "p1");
        insertDocument(11, "Receipts", "p2");
        CategoryDbUtils.insertCategory(500L, "Work");
        CategoryDbUtils.insertCategoryItem(500L, 10, "folder");
        AppMainActivity home = startHome();
        clickableParent(findText(layOut(home), "Work")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = layOut(home);
        assertNotNull(findText(list, "Invoices"));
        assertNull(findText(list, "Receipts"));
    }

    @Test
    public void searchFindsADocumentOnceACollagePageIsSaved() throws Exception {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Invoices");
        CollageActivity.createImageEntry(DocScannerUtils2.uniqueId(), document.documentId);
        AppMainActivity home = startHome();
        MenuItem search = shadowOf(home).getOptionsMenu().findItem(R.id.menu_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Invoices", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The search runs on a background thread; its results are shown on the main thread.
        for (int i = 0; i < 50 && home.mainAdapter.getAdapterItemCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(findText(layOut(home), "Invoices"));
        assertEquals(1, ((SearchCountItem) home.mainAdapter.getAdapterItem(0)).resultCount);
    }

    @Test
    public void applyingTheGridViewTurnsTheOpenListIntoAGrid() {
        insertDocument(10, "Invoices", "p1");
        AppMainActivity home = startHome();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.view_mode_new)));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.grid_item).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layOut(home).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(home.getString(R.string.click_grid_view), ShadowToast.getTextOfLatestToast());
    }
}
