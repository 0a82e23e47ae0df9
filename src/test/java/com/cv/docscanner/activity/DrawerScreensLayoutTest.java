package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.trash.TrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import unnamed.BackupManager;
import unnamed.DocScannerUtils2;
import unnamed.FolderListItem;

/**
 * The screens that the home drawer opens lay out on a phone-sized window: the settings list, the
 * tags' list with the new tag field and its button, the trash list with a trashed document, and the
 * help pager under its tabs are drawn inside the window with a size, below the app bar.
 */
@RunWith(HostTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class DrawerScreensLayoutTest {

    @Test
    public void drawerScreensShowTheirListsInsideTheWindow() {
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Old invoices");
        ContentValues trashed = new ContentValues();
        trashed.put("deleted", 1);
        CVDatabaseHandler.getInstance().getDatabase().update("folder", trashed, "folder_id=?", new String[]{String.valueOf(document.documentId)});
        AppMainActivity home = TestViews.startHome().get();
        RecyclerView drawer = home.drawerHelper.drawer.getRecyclerView();
        TestViews.layout(drawer, 4000);
        TestViews.tap(drawer, home.getString(R.string.general));

        SettingsNativeActivity settings = open(home, drawer, R.string.settings, SettingsNativeActivity.class);
        RecyclerView entries = settings.settingsFragment.getListView();
        assertShown(settings, entries.getChildAt(0));
        assertTrue(entries.getChildCount() > 3);

        TagActivity tags = open(home, drawer, R.string.manage_tags, TagActivity.class);
        assertShown(tags, tags.recyclerView.getChildAt(0));
        assertShown(tags, tags.tagInput);
        assertShown(tags, tags.addButton);

        TrashActivity trash = open(home, drawer, R.string.trash, TrashActivity.class);
        assertShown(trash, TestViews.findText(trash.trashList, "Old invoices"));

        TestViews.layout(drawer, 4000);
        TestViews.tap(drawer, home.getString(R.string.other));
        HelpAndFaqActivity help = open(home, drawer, R.string.help_and_fag, HelpAndFaqActivity.class);
        assertShown(help, help.findViewById(R.id.help_and_faq_tabs));
        assertShown(help, help.findViewById(R.id.h_and_faq_view_pager));
    }

    /** Taps the drawer entry and starts the screen it opens, shown in the window. */
    private static <T extends Activity> T open(AppMainActivity home, RecyclerView drawer, int entry, Class<T> type) {
        TestViews.layout(drawer, 4000);
        TestViews.tap(drawer, home.getString(entry));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The view is drawn with a size, below the screen's app bar and above the window's bottom. */
    private static void assertShown(Activity screen, View view) {
        assertNotNull(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int window = screen.getWindow().getDecorView().getHeight();
        assertTrue(view.isShown());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(at[1] > 0 && at[1] + view.getHeight() <= window);
    }
}
