package com.cv.docscanner.intents;

import static com.cv.docscanner.TestViews.find;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.ImageActivity;
import com.mikepenz.iconics.IconicsDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import unnamed.BucketItem2;
import unnamed.FileInfo;
import unnamed.FolderListItem;
import unnamed.MiscHelper;

/**
 * Images shared from another app (Import/Export settings' "import from other app", or a share of
 * several images): the user imports them into the folder the save-path dialog shows; they become
 * the pages of a new document, which opens, and the import screen closes. The dialog's close and
 * back buttons show on its bar: back opens the top level, close there asks before leaving.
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

    @Test
    public void aSharedImageIsImportedIntoAFolderOpenedInTheDialog() throws Exception {
        addArchive();
        ExternalIntentHelper screen = share(ExternalIntentImportImage.class, "receipt.jpg");
        RecyclerView folders = dialogView(screen).findViewById(R.id.folder_recycler_view);
        layout(folders, 2000);
        tap(folders, "Archive");

        Intent next = importHere(screen);
        FolderListItem document = next.getParcelableExtra("folderDataModalKey");
        assertEquals(61, CVDatabaseHandler.getInstance().getFolder(document.documentId).parentId);
    }

    @Test
    public void theDialogsCloseAndBackButtonsShowOnItsBarAndAct() throws Exception {
        addArchive();
        ExternalIntentHelper screen = share(ExternalIntentImportImage.class, "receipt.jpg");
        Toolbar bar = dialogView(screen).findViewById(R.id.toolbar);
        assertShowsOnTheBar(bar);
        RecyclerView folders = dialogView(screen).findViewById(R.id.folder_recycler_view);
        layout(folders, 2000);
        tap(folders, "Archive");
        assertEquals("Archive", bar.getSubtitle().toString());
        assertShowsOnTheBar(bar);

        find(bar, ImageButton.class).performClick();
        assertEquals(screen.getString(R.string.select_a_target_Folder), bar.getSubtitle().toString());
        find(bar, ImageButton.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.are_you_sure_you_want_to_exit_target_directory_dialog), ask.getText().toString());
    }

    @Test
    public void aDocumentThatCannotTakeImagesIsNotTakenAndSaysSo() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "notes.txt");
        Files.write(text.toPath(), "notes".getBytes());
        MiscHelper.registerFile(0, new FileInfo(text, "Notes", 62));
        CVDatabaseHandler.getInstance().setFolderFavorite(1, 62L);
        ExternalIntentHelper screen = share(ExternalIntentImportImage.class, "receipt.jpg");
        View dialog = dialogView(screen);
        RecyclerView list = dialog.findViewById(R.id.folder_recycler_view);
        layout(list, 2000);
        // No "Save into Notes?" question.
        tap(list, "Notes.txt");
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        // The star of the favourite's row (the last row).
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.folder_star_container).performClick();
        assertEquals(screen.getString(R.string.can_not_save_here), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Another app shares JPEGs (content Uris) with SEND_MULTIPLE to the given entry screen; the user
     * taps "Import here" in the save-path dialog's first folder (the top level). The screen closes;
     * what it started next is returned.
     */
    public static Intent shareAndImportAtTheTopLevel(Class<? extends ExternalIntentHelper> entry, String... names) throws Exception {
        return importHere(share(entry, names));
    }

    /** The folder "Archive" (id 61) at the top level. */
    private static void addArchive() {
        BucketItem2 archive = new BucketItem2();
        archive.bucketId = 61;
        archive.name = "Archive";
        CVDatabaseHandler.getInstance().insertBucket(archive);
    }

    /** Another app shares JPEGs (content Uris) with SEND_MULTIPLE to the given entry screen, which shows the save-path dialog. */
    private static ExternalIntentHelper share(Class<? extends ExternalIntentHelper> entry, String... names) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Uri> shared = new ArrayList<>();
        for (String name : names) {
            shared.add(contentUriOfJpeg(app, name));
        }
        Intent intent = new Intent(app, entry).setAction(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared);
        ExternalIntentHelper screen = Robolectric.buildActivity(entry, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View dialogView(ExternalIntentHelper screen) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("ExternalIntentPdfToImage");
        assertNotNull(dialog);
        return dialog.getView();
    }

    /** The bar's close or back button is drawn opaque in a colour clearly apart from the bar's. */
    private static void assertShowsOnTheBar(Toolbar bar) {
        int icon = ((IconicsDrawable) bar.getNavigationIcon()).getColor();
        int background = ((ColorDrawable) bar.getBackground()).getColor();
        assertEquals(255, Color.alpha(icon));
        assertTrue(Math.abs(Color.red(icon) - Color.red(background)) + Math.abs(Color.green(icon) - Color.green(background))
                + Math.abs(Color.blue(icon) - Color.blue(background)) > 120);
    }

    /** The user taps "Import here" in the folder the save-path dialog shows. The screen closes; what it started next is returned. */
    private static Intent importHere(ExternalIntentHelper screen) throws Exception {
        dialogView(screen).findViewById(R.id.move_here).performClick();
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
