package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.graphics.BitmapFactory;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import unnamed.BatchItem;
import unnamed.BottomOption;
import unnamed.CropMenuClickListener;
import unnamed.MenuCropDialog;
import unnamed.FileDataModel;

import static com.cv.docscanner.intents.ExternalIntentImportImageTest.contentUriOfJpeg;

/** Pictures imported from the home screen: its gallery import and its ID photo tool. */
@RunWith(HostTestRunner.class)
public class HomeImportTest {

    @Before
    public void tourSeen() {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
    }

    private AppMainActivity startHome() {
        AppMainActivity home = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The system picker answers with the given pictures; the batch editor the app then opens is returned. */
    static BatchEditorActivity pickAndImport(AppMainActivity home, Uri... pictures) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(picker);
        shadowOf(home).getNextStartedActivity();
        // The app's own picker answers with EXTRA_SELECTION, the system photo picker with ClipData.
        Intent result = new Intent().putParcelableArrayListExtra("EXTRA_SELECTION", new ArrayList<>(Arrays.asList(pictures)));
        ClipData clip = ClipData.newRawUri("", pictures[0]);
        for (int i = 1; i < pictures.length; i++) {
            clip.addItem(new ClipData.Item(pictures[i]));
        }
        result.setClipData(clip);
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BatchEditorActivity.class.getName(), next.getComponent().getClassName());
        BatchEditorActivity viewer = Robolectric.buildActivity(BatchEditorActivity.class, next).setup().get();
        for (int i = 0; i < 100 && viewer.imageList.size() < pictures.length; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewer;
    }

    @Test
    public void idPhotoImportMakesADocumentAndOpensTheIdCardEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppMainActivity home = startHome();
        int documentsBefore = CVDatabaseHandler.getInstance().countTableRows("folder");
        AppMainActivityTest.selectTool(home, R.string.import_id_photo);

        BatchEditorActivity viewer = pickAndImport(home, contentUriOfJpeg(app, "id.jpg"));

        assertEquals(documentsBefore + 1, CVDatabaseHandler.getInstance().countTableRows("folder"));
        Intent editor = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PESEditActivity.class.getName(), editor.getComponent().getClassName());
        EditorSourceDataModel model = editor.getParcelableExtra("SOURCE_IMAGE_SETTINGS");
        assertEquals(EDITING_MODE.PHOTO_ID_CARD_EDITING, model.editingMode);
    }

    @Test
    public void importedPicturesAreCroppedIntoTheDocumentsPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppMainActivity home = startHome();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.import_from_gallary)));

        BatchEditorActivity viewer = pickAndImport(home, contentUriOfJpeg(app, "a.jpg"), contentUriOfJpeg(app, "b.jpg"));

        // The two new pages go on to the crop and filter editor, cropped automatically.
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(NewBatchEditorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("BATCH_MODE_AUTO_CROP", false));
        assertEquals(2, next.getLongArrayExtra("BATCH_MODE_FILE_LIST_IDS").length);
        NewBatchEditorActivity editor = Robolectric.buildActivity(NewBatchEditorActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The crop dialog opens on its own; its Next crops and filters every page.
        MenuCropDialog crop = (MenuCropDialog) editor.getSupportFragmentManager().findFragmentByTag("NewBatchEditorCropDialog");
        new CropMenuClickListener(crop).onClick(null, null, new BottomOption(BottomItemsEnum.CROP_SAVE, editor), 0);
        for (int i = 0; i < 100 && editor.filterController.loading; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Each imported picture is now a page image of the new document.
        long documentId = ((BatchItem) viewer.imageList.get(0)).fileDataModel.folderId;
        assertEquals(2, CVDatabaseHandler.getInstance().getImagesInFolder(documentId).size());
        for (FileDataModel page : CVDatabaseHandler.getInstance().getImagesInFolder(documentId)) {
            assertNotNull(BitmapFactory.decodeFile(page.getFile().getPath()));
        }
    }
}
