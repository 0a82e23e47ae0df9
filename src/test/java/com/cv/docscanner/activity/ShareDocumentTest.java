package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findComposeView;
import static com.cv.docscanner.TestViews.openDocumentSheet;
import static com.cv.docscanner.TestViews.startHome;
import static com.cv.docscanner.TestViews.tap;
import static com.cv.docscanner.TestViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.platform.ViewRootForTest;

import com.cv.bellafen.common.helper.ShareChooserReceiver;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;

import unnamed.ChooserSession;
import unnamed.FolderListItem;

/**
 * A scanned document's Share from its home sheet: the chooser gets the exported PDF of its pages;
 * once a target is picked and the user comes back, the success screen shows the shared file with
 * its preview. A chooser dismissed without a pick ends the share quietly.
 */
@RunWith(HostTestRunner.class)
public class ShareDocumentTest {

    private ActivityController<AppMainActivity> controller;

    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void shareSendsThePdfAndTheSuccessScreenShowsIt() throws Exception {
        AppMainActivity home = shareFromHome();

        // The chooser carries the PDF of the two pages.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = home.getContentResolver().openInputStream(pdf)) {
            com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(in);
            assertEquals(2, reader.getNumberOfPages());
        }

        // The chooser covers the screen, a target is picked, and the user comes back.
        controller.pause();
        ChooserSession session = (ChooserSession) ShareChooserReceiver.sessions.get(home);
        session.pendingIntent.send(home, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.mail", "Compose")));
        idle();
        controller.resume();
        idle();
        Intent success = shadowOf(home).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());

        SuccessActivity screen = Robolectric.buildActivity(SuccessActivity.class, success).setup().get();
        String shown = "";
        // The preview is loaded off the main thread.
        for (int i = 0; i < 100 && !shown.contains(screen.getString(R.string.share_success_lead_preview)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            shown = text(((ViewRootForTest) findComposeView(screen.getWindow().getDecorView())).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        assertTrue(shown, shown.contains("Receipts.pdf") && shown.contains(screen.getString(R.string.share_success_shared_file_details))
                && shown.contains("2 pages") && shown.contains(screen.getString(R.string.share_success_lead_preview)));
    }

    @Test
    public void aDismissedChooserOpensNoSuccessScreen() throws Exception {
        AppMainActivity home = shareFromHome();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        // The chooser comes up and is dismissed: no target is reported.
        controller.pause();
        controller.resume();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(ShareChooserReceiver.sessions.containsKey(home));
    }

    /** A scanned two-page document's Share, tapped in its home sheet. */
    private AppMainActivity shareFromHome() throws Exception {
        FolderListItem document = TestDocuments.scannedDocument("Receipts", 2, 300, 400);
        controller = startHome();
        AppMainActivity home = controller.get();
        View sheetRoot = openDocumentSheet(home, "Receipts");
        tap(sheetRoot, home.getString(R.string.share));
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
