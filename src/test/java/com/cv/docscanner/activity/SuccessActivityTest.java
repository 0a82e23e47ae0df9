/*
 * The first test opens the screen through the helper a finished job uses, capturing the intent
 * from a plain caller activity. It reads all text from the Compose semantics tree and invokes the
 * Close node's click action directly. The second test swaps in a remote config cache that holds
 * one banner definition under the success screen's key. It taps the banner's first page and checks
 * the banner's visibility and the Uri that was started, then puts the earlier cache back. A
 * recursive helper finds the clickable semantics node whose text contains a label.
 */
package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findComposeView;
import static com.cv.docscanner.TestViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.cv.docscanner.model.SuccessInfoModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.functions.Function0;
import unnamed.AppBannerView;
import unnamed.CachedConfig;
import unnamed.DocScannerConfig;
import unnamed.ShareHelper;

/**
 * The success screen as a finished job opens it (ShareHelper.startSuccessActivity): it shows the
 * job's header, the output's name, its page count and where it was saved, and Close ends it; opened
 * without a result it closes at once. A banner of the remote config shows there, and a tap on it
 * hides it and opens its link.
 */
@RunWith(HostTestRunner.class)
public class SuccessActivityTest {

    @Test
    public void showsTheSavedOutputAndCloses() {
        // Any activity can act as the caller, because only the intent that it starts is used.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SuccessInfoModel model = new SuccessInfoModel("PDF saved", "Scan 1.pdf");
        model.setPageCount(3);
        model.setFilesLocationUrl("Documents/DocScanner");
        ShareHelper.startSuccessActivity(caller, model);
        Intent started = shadowOf(caller).getNextStartedActivity();

        SuccessActivity screen = Robolectric.buildActivity(SuccessActivity.class, started).setup().get();
        // Idling lets the first composition settle before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        SemanticsNode root = ((ViewRootForTest) findComposeView(screen.getWindow().getDecorView())).getSemanticsOwner()
                .getUnmergedRootSemanticsNode();
        String shown = text(root);
        // "3 pages" comes from setPageCount(3), and the location text comes from
        // setFilesLocationUrl.
        assertTrue(shown, shown.contains("PDF saved") && shown.contains("Scan 1.pdf") && shown.contains("3 pages")
                && shown.contains("Documents/DocScanner"));

        ((Function0<?>) ((AccessibilityAction<?>) clickable(root, "Close").getConfig()
                .get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        // Close is reached through the node's OnClick semantics action because the screen's
        // content is Compose, not views.
        assertTrue(screen.isFinishing());

        // This intent has no success_msg_key extra, and the screen finishes within setup().
        SuccessActivity empty = Robolectric.buildActivity(SuccessActivity.class,
                new Intent(caller, SuccessActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aTapOnTheRemoteBannerHidesItAndOpensItsLink() throws Exception {
        // The banner sets hideOnClick and a URL action with a target, and these two settings are
        // what the final assertions check. maxDisplayCount is above zero.
        String banner = "{\"bannerId\":\"SUCCESS_TEST\",\"layoutType\":\"AppInfoLayout\",\"enabled\":true,"
                + "\"maxDisplayCount\":3,\"hideOnClick\":true,\"actionType\":\"URL\",\"actionTarget\":\"https://example.com/app\","
                + "\"contents\":[{\"title\":\"Try the PDF editor\",\"backgroundColors\":[\"#3F51B5\"]}]}";
        // The config is a shared, lazily created object, so its current cache is saved first and
        // restored in finally. This keeps the test banner out of other tests.
        DocScannerConfig config = (DocScannerConfig) RemoteConfigAccess.lazyConfig.getValue();
        CachedConfig saved = config.cached;
        try {
            // The values map takes the banner JSON as a string under the success screen's key, and
            // the fetch time is now.
            config.saveCache(new CachedConfig(DocScannerConfig.parseConfig(new JSONObject().put("schemaVersion", 1)
                    .put("values", new JSONObject().put("SUCCESS_ACTIVITY_ANDROID_BANNER_ONE", banner))),
                    System.currentTimeMillis(), null, null, null));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class)
                    .putExtra("success_msg_key", new SuccessInfoModel("PDF saved", "Scan 1.pdf"));
            SuccessActivity screen = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The banner view is looked up by type within the screen's decor view.
            AppBannerView bannerView = TestViews.find(screen.getWindow().getDecorView(), AppBannerView.class);

            ((ViewGroup) bannerView.viewPager.getChildAt(0)).getChildAt(0).performClick();

            assertEquals(View.GONE, bannerView.getVisibility());
            // The URL action starts an activity whose data is the banner's actionTarget.
            assertEquals(Uri.parse("https://example.com/app"), shadowOf(screen).getNextStartedActivity().getData());
        } finally {
            // Assigning the field directly puts the earlier cache object back for later tests.
            config.cached = saved;
        }
    }

    /**
     * Searches depth-first in pre-order, so a matching parent wins over its children, and it
     * returns null when nothing in the subtree matches.
     */
    private static SemanticsNode clickable(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && text(node).contains(label)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
