package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BitmapUtils;
import unnamed.FileDataModel;

/** An ID photo picked from the home screen's tools opens in the editor with its picture, and Save writes it as the page. */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved page's pixels are read
public class IdPhotoEditorTest {

    private static final int PHOTO_COLOUR = Color.rgb(200, 40, 40);

    /** A 40x60 JPEG in one colour that another app serves as a content Uri (here through the app's own FileProvider). */
    private static Uri pickedPhoto(Application app) throws Exception {
        File image = new File(app.getExternalFilesDir(null), "card.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO_COLOUR);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return FileProvider.getUriForFile(app, "com.cv.docscanner.provider", image);
    }

    @Test
    public void thePickedIdPhotoOpensInTheEditorAndIsSavedAsThePage() throws Exception {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        AppMainActivity home = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppMainActivityTest.selectTool(home, R.string.import_id_photo);
        BatchEditorActivity viewer = HomeImportTest.pickAndImport(home, pickedPhoto(RuntimeEnvironment.getApplication()));
        Intent open = shadowOf(viewer).getNextStartedActivity();
        FileDataModel page = ((EditorSourceDataModel) open.getParcelableExtra("SOURCE_IMAGE_SETTINGS")).getFileDataModels().get(0);

        PESEditActivity editor = Robolectric.buildActivity(PESEditActivity.class, open).setup().get();
        BitmapUtils loaded = editor.getStateHandler().getState(BitmapUtils.class);
        for (int i = 0; i < 50 && loaded.fileDataModel == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(page.id, loaded.fileDataModel.id);
        // The editor exports from the page's file, so the file stays; its time tells that Save has rewritten it.
        File pageFile = page.getFile();
        assertTrue(pageFile.setLastModified(0));

        editor.findViewById(R.id.save_layout).performClick();
        // The save's last step closes the editor, once the page's file is written whole.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pageFile.lastModified() > 0);
        Bitmap saved = BitmapFactory.decodeFile(pageFile.getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(60, saved.getHeight());
        // The picked red, lightened by the editor's starting document filter (vivid).
        int pixel = saved.getPixel(20, 30);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 180 && Color.green(pixel) < 150 && Math.abs(Color.green(pixel) - Color.blue(pixel)) < 12);
    }
}
