/*
 * Tests picture imports from the home screen on the host. pickAndImport answers the picker request
 * with an EXTRA_SELECTION list and ClipData, then builds the BatchEditorActivity that home starts
 * and waits for its images. The ID photo test follows the import into the ID card editor. The
 * gallery test goes through openEditor to the crop dialog, sets each page's corners and saves,
 * then compares each stored page's size with one computed from the same corners. A third test
 * checks that the app's gallery hands back a single system pick only once. picture writes the test
 * JPEGs and shares them through the app's FileProvider.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestViews;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.editor.docscannereditor.view.PolygonView;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import unnamed.ApiCompat;
import unnamed.BatchItem;
import unnamed.BottomOption;
import unnamed.CropImageController;
import unnamed.CropMenuClickListener;
import unnamed.MenuCropDialog;
import unnamed.FileDataModel;

import static com.cv.docscanner.intents.ExternalIntentImportImageTest.contentUriOfJpeg;

/** Pictures imported from the home screen: its gallery import and its ID photo tool. */
@RunWith(HostTestRunner.class)
public class HomeImportTest {

    /** The system picker answers with the given pictures; the batch editor the app then opens is returned. */
    static BatchEditorActivity pickAndImport(AppMainActivity home, Uri... pictures) throws Exception {
        // The first request for a result must be the picker; the assert fails if home started
        // none.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(picker);
        // Robolectric also records a for-result start as a plain started activity. This call drops
        // that picker entry, so the read below gets the intent started after the result.
        shadowOf(home).getNextStartedActivity();
        // The app's own picker answers with EXTRA_SELECTION, the system photo picker with ClipData.
        Intent result = new Intent().putParcelableArrayListExtra("EXTRA_SELECTION", new ArrayList<>(Arrays.asList(pictures)));
        // The clip holds pictures[0] under an empty label and the loop adds the rest, so at least
        // one picture must be passed.
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        result.setClipData(clip);
        // Answering with the picker's own request intent lets home match the result to its
        // request.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // Running the main looper lets home handle the result and start the batch viewer.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BatchEditorActivity.class.getName(), next.getComponent().getClassName());
        BatchEditorActivity viewer = Robolectric.buildActivity(BatchEditorActivity.class, next).setup().get();
        // Waits up to about 10 s for one imageList entry per picture. It does not assert; callers
        // check the results later.
        for (int i = 0; i < 100 && viewer.imageList.size() < pictures.length; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewer;
    }

    @Test
    public void idPhotoImportMakesADocumentAndOpensTheIdCardEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppMainActivity home = TestViews.startHome().get();
        // The "folder" table gets one row per document, so the import must add exactly one row.
        int documentsBefore = CVDatabaseHandler.getInstance().countTableRows("folder");
        AppMainActivityTest.selectTool(home, R.string.import_id_photo);

        BatchEditorActivity viewer = pickAndImport(home, contentUriOfJpeg(app, "id.jpg"));

        assertEquals(documentsBefore + 1, CVDatabaseHandler.getInstance().countTableRows("folder"));
        // The batch viewer starts the editor itself, passing the source model in
        // SOURCE_IMAGE_SETTINGS.
        Intent editor = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PESEditActivity.class.getName(), editor.getComponent().getClassName());
        EditorSourceDataModel model = editor.getParcelableExtra("SOURCE_IMAGE_SETTINGS");
        assertEquals(EDITING_MODE.PHOTO_ID_CARD_EDITING, model.editingMode);

        // The editor loads OpenCV's library as it opens; a failure would show "Unable to init library".
        Robolectric.buildActivity(PESEditActivity.class, editor).setup();
        // Running the main looper lets the editor's startup work finish before the toasts are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("Unable to init library, Please restart this app again,\n"
                + " If still getting this same issue, Please try to install it again from Play Store"));
    }

    /** A 400x600 JPEG of the test's own, shared through the app's FileProvider as a picker would. */
    private static Uri picture(Application app, String name) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        // A solid 400x600 image; the expected page sizes below scale from these two numbers.
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 180, 120));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // getUriForFile throws if the authority or the file's folder isn't set up for the
        // provider.
        return FileProvider.getUriForFile(app, "com.cv.docscanner.provider", file);
    }

    /** The new pages go on to the crop and filter editor, cropped automatically. */
    private static NewBatchEditorActivity openEditor(BatchEditorActivity viewer, int pages) {
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(NewBatchEditorActivity.class.getName(), next.getComponent().getClassName());
        // Auto crop must be on, and the page id array must hold one id per imported picture.
        assertTrue(next.getBooleanExtra("BATCH_MODE_AUTO_CROP", false));
        assertEquals(pages, next.getLongArrayExtra("BATCH_MODE_FILE_LIST_IDS").length);
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    private static void awaitEditor(NewBatchEditorActivity editor) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to 100 times, 100 ms apart, while the filter controller reports that it is
        // loading.
        for (int i = 0; i < 100 && editor.filterController.loading; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void importedPicturesAreCroppedIntoTheDocumentsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppMainActivity home = TestViews.startHome().get();
        // onOptionsItemSelected returns true only when home handles the item.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.import_from_gallary)));

        BatchEditorActivity viewer = pickAndImport(home, picture(app, "a.jpg"), picture(app, "b.jpg"));
        NewBatchEditorActivity editor = openEditor(viewer, 2);
        // The crop dialog opens on its own; on each page the four corners are moved inwards, to a
        // trapezoid 240 px wide at the top, 320 px at the bottom and 480 px high, then Next crops
        // and filters every page.
        MenuCropDialog crop = (MenuCropDialog) editor.getSupportFragmentManager().findFragmentByTag("NewBatchEditorCropDialog");
        HashMap<Integer, PointF> corners = new HashMap<>();
        // The keys run top-left, top-right, bottom-left, bottom-right, as fractions of the image.
        // On 400x600 they give (80,60), (320,60), (40,540) and (360,540).
        corners.put(0, new PointF(0.2f, 0.1f));
        corners.put(1, new PointF(0.8f, 0.1f));
        corners.put(2, new PointF(0.1f, 0.9f));
        corners.put(3, new PointF(0.9f, 0.9f));
        for (int page = 0; page < 2; page++) {
            // Page 0 is already current; rightIcon moves the pager to page 1 before its corners
            // are set.
            if (page > 0) {
                crop.rightIcon.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Each pager item carries its own editor controller, so the corners are set on the
            // page being shown.
            CropImageController shown = (CropImageController) crop.adapter.getItemAt(crop.viewPager.getCurrentItem()).editorController;
            shown.polygonView.setPoints(corners);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The listener is called directly with a CROP_SAVE option, the same action as Next; the
        // view argument is null.
        new CropMenuClickListener(crop).onClick(null, null, new BottomOption(BottomItemsEnum.CROP_SAVE, editor), 0);
        awaitEditor(editor);

        // Each imported picture is now a page image of the new document: the trapezoid, each corner
        // moved 4 pixels of the crop view inwards, straightened to the mean of its opposite sides.
        float dx = 4f / PolygonView.imageWidth * 400, dy = 4f / PolygonView.imageHeight * 600;
        PointF tl = new PointF(80 + dx, 60 + dy), tr = new PointF(320 - dx, 60 + dy);
        PointF bl = new PointF(40 + dx, 540 - dy), br = new PointF(360 - dx, 540 - dy);
        // Width is the mean of the top and bottom edges, and height the mean of the left and right
        // edges. With dx = dy = 0 these are (240 + 320) / 2 = 280, and hypot(40, 480) ≈ 481.66,
        // which rounds to 482.
        int width = Math.round((distance(tl, tr) + distance(bl, br)) / 2);
        int height = Math.round((distance(tl, bl) + distance(tr, br)) / 2);
        // The new document's id is read from the first batch item's folderId.
        long documentId = ((BatchItem) viewer.imageList.get(0)).fileDataModel.folderId;
        assertEquals(2, CVDatabaseHandler.getInstance().getImagesInFolder(documentId).size());
        for (FileDataModel page : CVDatabaseHandler.getInstance().getImagesInFolder(documentId)) {
            File file = page.getFile();
            assertTrue(file.getPath(), file.length() > 0);
            Bitmap image = BitmapFactory.decodeFile(file.getPath());
            // A tolerance of 1 allows for rounding in the crop.
            assertEquals(width, image.getWidth(), 1);
            assertEquals(height, image.getHeight(), 1);
        }
    }

    /** The system gallery answers a single pick with the picture both as data and as its clip; it is handed back once. */
    @Test
    public void aPicturePickedInTheSystemGalleryIsHandedBackOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppMainActivity home = TestViews.startHome().get();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.import_from_gallary)));
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        NewGalleryActivity gallery = Robolectric.buildActivity(NewGalleryActivity.class, request.intent).setup().get();

        // The button starts the system picker for a result, which is answered below.
        gallery.findViewById(R.id.sys_gallery_button).performClick();
        ShadowActivity.IntentForResult system = shadowOf(gallery).getNextStartedActivityForResult();
        Uri picture = picture(app, "c.jpg");
        // The same Uri is given both as data and as the clip's only item; the assert expects it in
        // a one-item list.
        Intent result = new Intent().setData(picture);
        result.setClipData(ClipData.newRawUri("", picture));
        shadowOf(gallery).receiveResult(system.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(picture), ApiCompat.getSelectionUris(shadowOf(gallery).getResultIntent()));
    }

    private static float distance(PointF a, PointF b) {
        // Straight-line (Euclidean) distance between two points, in pixels.
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
