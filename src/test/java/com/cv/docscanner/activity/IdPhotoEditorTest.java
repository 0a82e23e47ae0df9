package com.cv.docscanner.activity;

import static com.cv.docscanner.intents.ExternalIntentImportImageTest.contentUriOfJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import unnamed.BitmapUtils;
import unnamed.FileDataModel;

/** An ID photo picked from the home screen's tools opens in the editor with its picture, and Save writes the page. */
@RunWith(HostTestRunner.class)
public class IdPhotoEditorTest {

    @Test
    public void thePickedIdPhotoOpensInTheEditorAndIsSavedAsThePage() throws Exception {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        AppMainActivity home = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppMainActivityTest.selectTool(home, R.string.import_id_photo);
        BatchEditorActivity viewer = HomeImportTest.pickAndImport(home, contentUriOfJpeg(RuntimeEnvironment.getApplication(), "card.jpg"));
        Intent open = shadowOf(viewer).getNextStartedActivity();
        FileDataModel page = ((EditorSourceDataModel) open.getParcelableExtra("SOURCE_IMAGE_SETTINGS")).getFileDataModels().get(0);

        PESEditActivity editor = Robolectric.buildActivity(PESEditActivity.class, open).setup().get();
        BitmapUtils loaded = editor.getStateHandler().getState(BitmapUtils.class);
        for (int i = 0; i < 50 && loaded.fileDataModel == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.id, loaded.fileDataModel.id);
        File pageFile = page.getFile();
        pageFile.delete();

        editor.findViewById(R.id.save_layout).performClick();
        for (int i = 0; i < 50 && !pageFile.exists(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pageFile.length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(pageFile.getPath());
        assertTrue(saved.getWidth() > 0 && saved.getHeight() > 0);
    }
}
