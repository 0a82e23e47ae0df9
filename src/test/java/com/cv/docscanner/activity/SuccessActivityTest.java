package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findComposeView;
import static com.cv.docscanner.TestViews.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.model.SuccessInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import kotlin.jvm.functions.Function0;
import unnamed.ShareHelper;

/**
 * The success screen as a finished job opens it (ShareHelper.startSuccessActivity): it shows the
 * job's header, the output's name, its page count and where it was saved, and Close ends it; opened
 * without a result it closes at once.
 */
@RunWith(HostTestRunner.class)
public class SuccessActivityTest {

    @Test
    public void showsTheSavedOutputAndCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SuccessInfoModel model = new SuccessInfoModel("PDF saved", "Scan 1.pdf");
        model.setPageCount(3);
        model.setFilesLocationUrl("Documents/DocScanner");
        ShareHelper.startSuccessActivity(caller, model);
        Intent started = shadowOf(caller).getNextStartedActivity();

        SuccessActivity screen = Robolectric.buildActivity(SuccessActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SemanticsNode root = ((ViewRootForTest) findComposeView(screen.getWindow().getDecorView())).getSemanticsOwner()
                .getUnmergedRootSemanticsNode();
        String shown = text(root);
        assertTrue(shown, shown.contains("PDF saved") && shown.contains("Scan 1.pdf") && shown.contains("3 pages")
                && shown.contains("Documents/DocScanner"));

        ((Function0<?>) ((AccessibilityAction<?>) clickable(root, "Close").getConfig()
                .get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        assertTrue(screen.isFinishing());

        SuccessActivity empty = Robolectric.buildActivity(SuccessActivity.class,
                new Intent(caller, SuccessActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }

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
