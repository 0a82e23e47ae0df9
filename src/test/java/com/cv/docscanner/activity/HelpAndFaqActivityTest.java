/*
 * Runs the help screen against a local file server that serves a temporary folder. writeSection
 * writes article lists and HTML pages under that folder, and the HELP_SERVER_URL preference points
 * the app at the server's root. awaitRows keeps laying out the screen and draining the main looper
 * until a tab reaches the expected row count. The first test checks both tabs, the search filter,
 * the intent a row tap sends and the URL the web view loads. The second test stops the server
 * before the screen opens, then starts a new one on the same folder and port so that the retry can
 * reach it.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.FolderFileServer;
import unnamed.HelpListTab;

/**
 * Help & FAQ (drawer → Help & FAQ): the Help and FAQ tabs list the help center's articles, here
 * from the replacement file server that the setting HELP_SERVER_URL names; the search keeps the
 * matching titles and a row opens its page in the app's web view. With the server stopped the
 * tab shows the offline bar, whose retry loads the list once the server runs.
 */
@RunWith(HostTestRunner.class)
public class HelpAndFaqActivityTest {

    /**
     * Each test gets a fresh folder, which JUnit deletes afterwards; both tests serve a "files"
     * subfolder of it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Writes a help-center section's articles.json with the titles, each article's page beside it. */
    private static void writeSection(File root, String section, String rootUrl, String... titles) throws Exception {
        // The API-style path api/v2/help_center/en-us/sections/<section> under root holds the
        // articles.json written at the end.
        File sectionFolder = new File(root, "api/v2/help_center/en-us/sections/" + section);
        sectionFolder.mkdirs();
        JSONArray articles = new JSONArray();
        for (int i = 0; i < titles.length; i++) {
            // The page path is relative to root; html_url appends it to rootUrl. For example,
            // section "S" with i = 1 gives "hc/S/1.html".
            String page = "hc/" + section + "/" + i + ".html";
            new File(root, page).getParentFile().mkdirs();
            Files.write(new File(root, page).toPath(), ("<html><body>" + titles[i] + "</body></html>").getBytes(StandardCharsets.UTF_8));
            // The title goes into both title and name, and position is the index as a string, so
            // each section numbers its articles from "0".
            articles.put(new JSONObject().put("id", section + i).put("body", "<p>" + titles[i] + "</p>").put("title", titles[i])
                    .put("html_url", rootUrl + page).put("name", titles[i]).put("position", String.valueOf(i))
                    .put("section_id", section).put("url", rootUrl + "api/v2/help_center/en-us/articles/" + section + i + ".json"));
        }
        // The list is written last, after every page exists, and is wrapped as {"articles":
        // [...]}.
        Files.write(new File(sectionFolder, "articles.json").toPath(), new JSONObject().put("articles", articles).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Lays the tab's pager out and waits (at most 10 s) until the tab holds count rows. */
    private static void awaitRows(HelpAndFaqActivity screen, HelpListTab tab, int count) throws InterruptedException {
        // The loop stops once the container exists and the row count matches, or after 100 rounds.
        // Each round lays out at 2000 px, runs queued main-thread work, then sleeps 100 ms so
        // background loading can progress.
        for (int i = 0; i < 100 && (tab.container == null || tab.items.size() != count); i++) {
            layout(screen.getWindow().getDecorView(), 2000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // After a timeout, this assert reports the actual row count.
        assertEquals(count, tab.items.size());
    }

    @Test
    public void tabsListTheArticlesAndTheSearchKeepsTheOneThatMatches() throws Exception {
        // Port 0 is passed, so the URL must always come from rootUrl(); the second test reads the
        // real port from the server's address.
        FolderFileServer server = new FolderFileServer(folder.newFolder("files"), 0);
        try {
            // The URL is stored before the activity is built, so the screen already sees it when
            // it starts.
            ModuleAppConfig.instance.getPreferenceHelper().putString("HELP_SERVER_URL", server.rootUrl());
            // Three articles go to the first section and two to the second. The asserts expect the
            // help tab (page 0) to show two rows and the FAQ tab (page 1) to show three.
            writeSection(server.folder, "115000437991-Doc-Scanner", server.rootUrl(), "Scan a receipt", "Export as PDF", "Sync with Drive");
            writeSection(server.folder, "4405689040397-Doc-Scanner", server.rootUrl(), "Getting started", "Folders");
            HelpAndFaqActivity screen = Robolectric.buildActivity(HelpAndFaqActivity.class).setup().get();

            awaitRows(screen, screen.pagerAdapter.helpTab, 2);
            // The pager moves to page 1 without animation before waiting for the FAQ rows.
            screen.viewPager.setCurrentItem(1, false);
            awaitRows(screen, screen.pagerAdapter.faqTab, 3);
            View faq = screen.pagerAdapter.faqTab.container;
            layout(faq, 2000);
            assertNotNull(findText(faq, "Scan a receipt"));
            assertNotNull(findText(faq, "Sync with Drive"));

            // Of the three FAQ titles, only "Export as PDF" contains "export" when case is
            // ignored, so exactly one row should remain.
            HelpAndFaqActivity.applySearchQuery(screen, 1, "export");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, screen.pagerAdapter.faqTab.adapter.getAdapterItemCount());
            // The list is laid out again after filtering so that tap can find the remaining row.
            layout(faq, 2000);
            tap(faq, "Export as PDF");

            // The tap should start the web view screen with the page URL in WEB_VIEW_ACTIVITY_URL.
            // Page index 1 is used because "Export as PDF" was the second title written.
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(server.rootUrl() + "hc/115000437991-Doc-Scanner/1.html", opened.getStringExtra("WEB_VIEW_ACTIVITY_URL"));
            // Building the web view activity from that same intent checks that the URL passes
            // through to the page it loads.
            HelpOrFAQWebViewActivity page = Robolectric.buildActivity(HelpOrFAQWebViewActivity.class, opened).setup().get();
            assertEquals(server.rootUrl() + "hc/115000437991-Doc-Scanner/1.html", shadowOf(page.webView).getLastLoadedUrl());
            // A foreign page's link (here a share link naming the article) stays out of the app's web view.
            assertTrue(shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                    "https://share.example/post?u=https://helpdesk.example/hc/en-us/articles/1"));
        } finally {
            // Stopping the server in finally releases the port even when an assert fails.
            server.stop();
        }
    }

    @Test
    public void withTheServerStoppedTheRetryLoadsTheArticlesOnceItRuns() throws Exception {
        // This server supplies the folder, the URL and a port, and it is stopped before the screen
        // opens.
        FolderFileServer stopped = new FolderFileServer(folder.newFolder("files"), 0);
        // Keeping the port lets the later server listen where the stored URL already points.
        int port = stopped.server.getAddress().getPort();
        ModuleAppConfig.instance.getPreferenceHelper().putString("HELP_SERVER_URL", stopped.rootUrl());
        writeSection(stopped.folder, "4405689040397-Doc-Scanner", stopped.rootUrl(), "Getting started", "Folders");
        stopped.stop();
        HelpAndFaqActivity screen = Robolectric.buildActivity(HelpAndFaqActivity.class).setup().get();
        View offline = null;
        // Polls up to 100 times, 100 ms apart, until the offline text is on screen.
        for (int i = 0; i < 100 && offline == null; i++) {
            layout(screen.getWindow().getDecorView(), 2000);
            shadowOf(Looper.getMainLooper()).idle();
            offline = findText(screen.getWindow().getDecorView(), screen.getString(R.string.no_internet_connection));
            Thread.sleep(100);
        }
        assertNotNull(offline);
        assertEquals(0, screen.pagerAdapter.helpTab.items.size());

        // The new server reuses the folder, so the section written earlier is served unchanged.
        FolderFileServer server = new FolderFileServer(stopped.folder, port);
        try {
            // Tapping retry must load the help tab's two articles without rebuilding the activity.
            tap(screen.getWindow().getDecorView(), screen.getString(R.string.retry));
            awaitRows(screen, screen.pagerAdapter.helpTab, 2);
        } finally {
            server.stop();
        }
    }
}
