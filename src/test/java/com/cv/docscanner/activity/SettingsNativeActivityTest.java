/*
 * Five tests drive SettingsNativeActivity, either directly or from the home drawer, and build each
 * follow-up screen from the intent it starts. Search is checked against collectPreferences, which
 * gathers entries and titles from the preference screen. Date-format tests go through
 * ThemePreviewActivity, which stores the chosen enum name under DATE_FORMAT_KEY. applyFromSettings
 * replays a device's pause, stop, restart and resume on the home, so the checks show the home
 * rereads the format when it returns. rowDate reads a named row's date text.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.enums.DisplayDateFormatEnum;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.helper.VersionNameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.DateFormatItem;
import unnamed.FolderViewHolder;

/**
 * The settings screen opens (from the drawer and the tools tab), and its search lists every titled
 * entry of the screen, one line per entry; the app version row asks for the internal settings'
 * password, and a wrong one is refused; a date format chosen in the date and time preview is
 * the one stored, and the home, stopped under Settings, dates its rows in it once back in front.
 */
@RunWith(HostTestRunner.class)
public class SettingsNativeActivityTest {

    @Test
    public void searchListsEverySettingsEntry() {
        SettingsNativeActivity screen = Robolectric.buildActivity(SettingsNativeActivity.class).setup().get();
        ArrayList<Preference> entries = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();
        // collectPreferences fills both lists by walking the preference screen; titles gives the
        // count and order the search list must match.
        SettingsNativeActivity.collectPreferences(screen.settingsFragment.getPreferenceScreen(), entries, titles);

        // The search appears as an AlertDialog, read below as the latest dialog.
        screen.showSettingsSearch();

        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(titles.size() > 1);
        assertEquals(titles.size(), list.getAdapter().getCount());
        // Matching the first title ties the order as well as the count.
        assertEquals(titles.get(0), list.getAdapter().getItem(0));
    }

    @Test
    public void theVersionTapAsksForThePasswordAndRefusesAWrongOne() {
        SettingsNativeActivity screen = Robolectric.buildActivity(SettingsNativeActivity.class).setup().get();
        // The version row as the settings list binds it.
        RecyclerView list = screen.settingsFragment.getListView();
        // Binding the version_name row through the adapter by hand gives the preference its row,
        // so versionView can be clicked.
        PreferenceGroupAdapter rows = (PreferenceGroupAdapter) list.getAdapter();
        int position = rows.getPreferenceAdapterPosition("version_name");
        rows.bindViewHolder(rows.createViewHolder(list, rows.getItemViewType(position)), position);
        VersionNameLayout version = screen.settingsFragment.findPreference("version_name");

        version.versionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must be a MaterialDialog titled with enter_password.
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.enter_password), password.getTitleView().getText().toString());
        ((EditText) password.getCustomView().findViewById(R.id.password_edittext)).setText("not the password");
        // Confirming a wrong password must bring up a second dialog whose text contains incorrect.
        password.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog refused = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.getContentView().getText().toString().contains("incorrect"));
        // No activity may start after a refusal.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aDateFormatChosenInThePreviewIsApplied() {
        SettingsNativeActivity screen = Robolectric.buildActivity(SettingsNativeActivity.class).setup().get();
        screen.settingsFragment.findPreference("date_and_time_setting").performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, open).setup().visible().get();

        // The format sheet's second entry is tapped, then Apply.
        RecyclerView formats = preview.findViewById(R.id.date_format_preview_recyclerview);
        // The format list is measured and laid out at 1080x1200 px so child 1 exists before the
        // click.
        formats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        formats.layout(0, 0, 1080, 1200);
        // Child 1 is matched with adapter item 1 below, which holds only while the list is
        // unscrolled.
        formats.getChildAt(1).performClick();
        preview.applyButton.performClick();

        DisplayDateFormatEnum chosen = ((DateFormatItem) preview.itemAdapter.getAdapterItem(1)).format;
        assertEquals(chosen.name(), ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DATE_FORMAT_KEY", ""));
        // Apply finishes the preview after storing the format.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theHomeBackFromSettingsDatesItsRowsInTheFormatApplied() throws Exception {
        TestDocuments.scannedDocument("Receipts", 1, 300, 400);
        ActivityController<AppMainActivity> home = TestViews.startHome();
        Intent settings = TestViews.openFromDrawer(home.get(), R.string.general, R.string.settings);
        // iso is today in yyyy-MM-dd; the row must differ first, so the later equality proves a
        // change.
        String iso = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertNotEquals(iso, rowDate(home.get(), "Receipts"));
        // Formats are chosen by their label text in the sheet.
        applyFromSettings(home, settings, "YYYY-MM-DD (ISO)");
        assertEquals(iso, rowDate(home.get(), "Receipts"));
        // A second format through the same flow shows the home rereads the setting on every
        // return, not just the first.
        applyFromSettings(home, settings, "DD/MM/YYYY");
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()), rowDate(home.get(), "Receipts"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void theTwelveHourLocalizedFormatShowsAnAmPmMarkWhereTheLanguageCountsTwentyFourHours() throws Exception {
        // Under the de-DE locale the 12-hour localized format must still print a marker from
        // Java's German DateFormatSymbols.
        TestDocuments.scannedDocument("Receipts", 1, 300, 400);
        ActivityController<AppMainActivity> home = TestViews.startHome();
        Intent settings = TestViews.openFromDrawer(home.get(), R.string.general, R.string.settings);
        applyFromSettings(home, settings, home.get().getString(R.string.localized_date_time_12h));
        String[] marks = DateFormatSymbols.getInstance(Locale.GERMANY).getAmPmStrings();
        String shown = rowDate(home.get(), "Receipts");
        // Either marker passes, since the time of day decides whether the AM or the PM string
        // appears.
        assertTrue(shown, shown.contains(marks[0]) || shown.contains(marks[1]));
    }

    /** Settings covers the home, which stops as on a device; the named format is applied, then Settings goes back to the home. */
    private static void applyFromSettings(ActivityController<AppMainActivity> home, Intent started, String format) {
        // The home pauses before Settings is created and stops after it, the order a device uses
        // when one screen covers another.
        home.pause();
        ActivityController<SettingsNativeActivity> settings = Robolectric.buildActivity(SettingsNativeActivity.class, started).setup();
        home.stop();
        settings.get().settingsFragment.findPreference("date_and_time_setting").performClick();
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, shadowOf(settings.get()).getNextStartedActivity()).setup().visible().get();
        RecyclerView formats = preview.findViewById(R.id.date_format_preview_recyclerview);
        // The sheet is laid out so the labelled rows exist for TestViews.tap.
        TestViews.layout(formats, 4000);
        TestViews.tap(formats, format);
        preview.applyButton.performClick();
        // Settings goes through pause, stop and destroy before the home restarts, as when
        // returning from it.
        settings.pause().stop().destroy();
        // restart then resume gives the home onRestart, onStart and onResume, where the stored
        // format must take effect.
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowDate(AppMainActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TestViews.layout(list, 4000);
        // findContainingViewHolder climbs from the name's text view to its row's FolderViewHolder,
        // whose timeText holds the shown date.
        return ((FolderViewHolder) list.findContainingViewHolder(TestViews.findText(list, name))).timeText.getText().toString();
    }
}
