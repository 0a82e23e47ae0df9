package com.cv.docscanner.intents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.FolderListItem;

/**
 * Images shared from another app (Import/Export settings' "import from other app", or a share of
 * several images): the user imports them into the folder the save-path dialog shows; they become
 * the pages of a new document, which opens, and the import screen closes.
 */
@RunWith(HostTestRunner.class)
public class ExternalIntentImportImageTest {

    @Test
    public void twoSharedImagesAreImportedAsOneNewDocument() throws Exception {
        Intent next = shareAndImportAtTheTopLevel(ExternalIntentImportImage.class, "receipt.jpg", "invoice.jpg");

        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        FolderListItem document = next.getParcelableExtra("folderDataModalKey");
        assertEquals(2, CVDatabaseHandler.getInstance().getImagesInFolder(document.documentId).size());
    }

    /**
     * Another app shares JPEGs (content Uris) with SEND_MULTIPLE to the given entry screen; the user
     * taps "Import here" in the save-path dialog's first folder (the top level). The screen closes;
     * what it started next is returned.
     */
    public static Intent shareAndImportAtTheTopLevel(Class<? extends ExternalIntentHelper> entry, String... names) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Uri> shared = new ArrayList<>();
        for (String name : names) {
            shared.add(contentUriOfJpeg(app, name));
        }
        Intent intent = new Intent(app, entry).setAction(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        ExternalIntentHelper screen = Robolectric.buildActivity(entry, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("ExternalIntentPdfToImage");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.move_here).performClick();
        // The Uris are read and the images copied on background threads; the next screen starts on the main thread.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A JPEG that another app serves as a content Uri (here through the app's own FileProvider). */
    public static Uri contentUriOfJpeg(Application app, String name) throws Exception {
        File image = new File(app.getExternalFilesDir(null), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return FileProvider.getUriForFile(app, "com.cv.docscanner.provider", image);
    }
}
