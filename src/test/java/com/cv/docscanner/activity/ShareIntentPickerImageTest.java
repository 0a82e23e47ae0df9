/*
 * Builds an ACTION_SEND_MULTIPLE intent holding three file Uris of mixed kinds under a wildcard
 * MIME type and runs the image share screen on it through Robolectric's setup. It then reads the
 * batch editor intent that the screen started and checks which Uris it carries and in what order.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.AppUtils;

/**
 * Another app shares several files into the app's image share target: the images (not the text
 * file) open in the batch editor, and the share screen closes.
 */
@RunWith(HostTestRunner.class)
public class ShareIntentPickerImageTest {

    @Test
    public void sharedImagesOpenInTheBatchEditor() {
        Application app = RuntimeEnvironment.getApplication();
        // The grant comes before the screen is built, because setup() runs the screen's start-up,
        // which handles the share at once.
        shadowOf(app).grantPermissions(AppUtils.getStoragePermissions());
        ArrayList<Uri> shared = new ArrayList<>();
        shared.add(Uri.parse("file:///sdcard/Pictures/receipt.jpg"));
        shared.add(Uri.parse("file:///sdcard/Documents/notes.txt"));
        shared.add(Uri.parse("file:///sdcard/Pictures/page.png"));
        // The type is a wildcard, so it does not pick the files; the assertions show that the .jpg
        // and .png entries are kept and the .txt entry is dropped.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);

        ShareIntentPickerImage screen = Robolectric.buildActivity(ShareIntentPickerImage.class, intent).setup().get();

        // No looper idle is needed here, because the editor intent is already recorded when
        // setup() returns.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BatchEditorActivity.class.getName(), next.getComponent().getClassName());
        BatchEditorData data = next.getParcelableExtra("BATCH_EDITOR_DATA");
        // Two of the three Uris remain: shared index 0 maps to position 0 and shared index 2 maps
        // to position 1. The order is kept and the text file's slot closes up.
        assertEquals(2, data.mUris.size());
        assertEquals(shared.get(0), data.mUris.get(0));
        assertEquals(shared.get(2), data.mUris.get(1));
        assertTrue(screen.isFinishing());
    }
}
