/*
 * Seeds the stored remote config with a WHATS_NEW list, opens the What's New activity and reads
 * back every text its Compose UI exposes through the semantics tree. The config is saved as a
 * cache before the activity is built, so the screen finds it during setup. The main looper is then
 * idled so composition completes. The Compose host is found under the decor view and its unmerged
 * semantics nodes are walked depth first into one string, which every assertion searches.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.config.RemoteConfigAccess;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import unnamed.CachedConfig;
import unnamed.DocScannerConfig;

/**
 * The What's New screen (VersionChangeListActivity) lists the versions of the WHATS_NEW remote config
 * value that the app last stored: the newest visible one with its visible features, the other visible
 * ones as its history, and none of the hidden ones.
 */
@RunWith(HostTestRunner.class)
public class VersionChangeListActivityTest {

    /**
     * Three entries in the order 6.8.7, 6.8.8, 6.8.9. Only 6.8.9 has showHistory true, 6.8.8 is
     * flagged not visible, and the newest holds two feature items, one flagged not visible. This
     * lets the test tell shown items from filtered ones.
     */
    private static final String WHATS_NEW = "["
            + "{\"id\":\"6.8.7\",\"title\":\"Older\",\"showHistory\":false,\"isVisibleVersionId\":true,\"features\":[]},"
            + "{\"id\":\"6.8.8\",\"title\":\"Hidden\",\"showHistory\":false,\"isVisibleVersionId\":false,\"features\":[]},"
            + "{\"id\":\"6.8.9\",\"title\":\"Newest\",\"showHistory\":true,\"isVisibleVersionId\":true,\"sortOlderToNewer\":true,"
            + "\"features\":[{\"item\":[{\"title\":\"Batch scan\"},{\"title\":\"Not yet\",\"isVisible\":false}]}]}]";

    @Test
    public void listsTheStoredVersionsNewestFirst() throws Exception {
        // WHATS_NEW goes in as a JSON string inside values, not as a nested array, beside a
        // schemaVersion of 1. The cache is stamped with the current time.
        JSONObject document = new JSONObject().put("schemaVersion", 1)
                .put("values", new JSONObject().put("WHATS_NEW", WHATS_NEW));
        ((DocScannerConfig) RemoteConfigAccess.lazyConfig.getValue())
                .saveCache(new CachedConfig(DocScannerConfig.parseConfig(document), System.currentTimeMillis(), null, null, null));

        VersionChangeListActivity screen = Robolectric.buildActivity(VersionChangeListActivity.class).setup().get();
        // Runs pending main-thread work so the list is composed before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder text = new StringBuilder();
        collect(((ViewRootForTest) findComposeView(screen.getWindow().getDecorView())).getSemanticsOwner()
                .getUnmergedRootSemanticsNode(), text);
        String shown = text.toString();
        // Both version labels must be present, with 6.8.9 before 6.8.7, so the newest leads.
        // Passing shown as the message prints all gathered text on failure.
        assertTrue(shown, shown.indexOf("Version 6.8.9") >= 0 && shown.indexOf("Version 6.8.9") < shown.indexOf("Version 6.8.7"));
        assertTrue(shown, shown.contains("Batch scan"));
        assertFalse(shown, shown.contains("Not yet"));
        assertFalse(shown, shown.contains("6.8.8"));
    }

    /**
     * Depth-first search for the first view implementing ViewRootForTest, the Compose host. It
     * returns null when no descendant is one.
     */
    private static View findComposeView(View view) {
        if (view instanceof ViewRootForTest) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findComposeView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Appends every Text entry of the node, one per line, then recurses into its children, so the
     * output follows tree pre-order.
     */
    private static void collect(SemanticsNode node, StringBuilder out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object line : (List<?>) config.get(SemanticsProperties.INSTANCE.getText())) {
                out.append(line).append('\n');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
