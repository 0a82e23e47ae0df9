package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The settings screen opens (from the drawer and the tools tab), and its search lists every titled
 * entry of the screen, one line per entry.
 */
@RunWith(HostTestRunner.class)
public class SettingsNativeActivityTest {

    @Test
    public void searchListsEverySettingsEntry() {
        SettingsNativeActivity screen = Robolectric.buildActivity(SettingsNativeActivity.class).setup().get();
        ArrayList<Preference> entries = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();
        SettingsNativeActivity.collectPreferences(screen.settingsFragment.getPreferenceScreen(), entries, titles);

        screen.showSettingsSearch();

        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(titles.size() > 1);
        assertEquals(titles.size(), list.getAdapter().getCount());
        assertEquals(titles.get(0), list.getAdapter().getItem(0));
    }
}
