package com.cv.docscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.cv.bellafen.qrgenratorpro.main_activity.QRMainActivity;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRDbHandler;
import com.cv.docscanner.activity.AppMainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * The QR generator's templates from the home screen (Tools → QR generate): their tiles show the
 * templates' pictures, a template's code is drawn inside its frame, a tapped logo's tile shows the
 * selection mark, and a saved code, with a logo too, reads back as the typed text. After the
 * generator is recreated (a rotation), its history page still shows a newly saved code.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrTemplateAssetsTest {

    private static Activity follow(Intent intent, Class<? extends Activity> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Lays the list out until the picture of the row at position has been loaded (Glide loads in the background). */
    private static Bitmap tilePicture(RecyclerView list, int position, int id) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            TestViews.layout(list, 8000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            ImageView picture = row.itemView.findViewById(id);
            if (picture.getDrawable() != null && picture.getWidth() > 0) {
                Bitmap drawn = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                picture.getDrawable().setBounds(0, 0, picture.getWidth(), picture.getHeight());
                picture.getDrawable().draw(new Canvas(drawn));
                return drawn;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no picture at " + position);
    }

    /** Whether the tile at position draws the selection mark in its frame's margin above the picture. */
    private static boolean marked(RecyclerView list, int position) {
        View frame = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.edit_dots_frame);
        Bitmap drawn = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(drawn));
        return Color.alpha(drawn.getPixel(frame.getWidth() / 2, frame.getPaddingTop() / 2)) > 0;
    }

    private static Result read(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
    }

    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    /** Taps the template's tile, types the text, taps Create; returns the editor. */
    private static EditQRActivity createFromTemplate(QRMainActivity generator, RecyclerView templates, int position, String text) {
        TestViews.layout(templates, 8000);
        templates.findViewHolderForAdapterPosition(position).itemView.performClick();
        CreateQRActivity form = (CreateQRActivity) follow(shadowOf(generator).getNextStartedActivity(), CreateQRActivity.class);
        ((EditText) form.findViewById(R.id.qr_type_text)).setText(text);
        form.findViewById(R.id.create_qr_btn).performClick();
        return (EditQRActivity) follow(shadowOf(form).getNextStartedActivity(), EditQRActivity.class);
    }

    /** Save; returns the saved PNG, decoded. */
    private static Bitmap save(EditQRActivity editor) {
        assertTrue(shadowOf(editor).clickMenuItem(R.id.save_qr));
        shadowOf(Looper.getMainLooper()).idle();
        String path = shadowOf(editor).getNextStartedActivity().getStringExtra("QR_CODE_FILE_LOCATION");
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(path, saved);
        return saved;
    }

    @Test
    public void templatesShowTheirPicturesAndFrameTheCodeTheSavedCodesRead() throws Exception {
        AppMainActivity home = TestViews.startHome().get();
        QRMainActivity generator = (QRMainActivity) follow(TestViews.openFromDrawer(home, R.string.tools, R.string.qr_generate), QRMainActivity.class);
        ((TabLayout) generator.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView templates = generator.findViewById(R.id.template_recycler_view);
        assertEquals(33, templates.getAdapter().getItemCount());

        // Templates 1 and 33: each tile shows its frame's colour, and the editor draws the code inside that frame.
        int[] positions = {0, 32};
        int[] frames = new int[2];
        for (int i = 0; i < 2; i++) {
            Bitmap tile = tilePicture(templates, positions[i], R.id.imageView);
            frames[i] = tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
            String text = "Template " + (positions[i] + 1) + " at the door";
            EditQRActivity editor = createFromTemplate(generator, templates, positions[i], text);
            Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.edit_qr_image)).getDrawable()).getBitmap();
            assertTrue(near(frames[i], shown.getPixel(5, 5)));
            assertTrue(near(frames[i], shown.getPixel(shown.getWidth() - 5, shown.getHeight() - 5)));
            Result code = read(shown);
            assertEquals(text, code.getText());
            for (ResultPoint finder : code.getResultPoints()) {
                assertTrue(finder.getX() > shown.getWidth() * 0.1f && finder.getX() < shown.getWidth() * 0.9f);
                assertTrue(finder.getY() > 0 && finder.getY() < shown.getHeight() * 0.75f);
            }
            Bitmap saved = save(editor);
            assertEquals(shown.getWidth(), saved.getWidth());
            assertTrue(near(frames[i], saved.getPixel(5, 5)));
            assertEquals(text, read(saved).getText());
        }
        assertTrue(!near(frames[0], frames[1]));

        // Logo 2 on template 1: its tile takes the mark from the "no logo" tile; the saved code
        // carries the logo's colour at its centre and still reads.
        EditQRActivity editor = createFromTemplate(generator, templates, 0, "Logo at the door");
        ((TabLayout) editor.findViewById(R.id.edit_qr_tab)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView logos = editor.findViewById(R.id.edit_qr_logo_recycler_view);
        Bitmap logoTile = tilePicture(logos, 2, R.id.edit_dots_img_view);
        int logo = logoTile.getPixel(logoTile.getWidth() / 2, logoTile.getHeight() / 2);
        assertTrue(marked(logos, 0));
        logos.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The tapped tile, and it alone, now shows the mark (the list laid out again at its size).
        TestViews.layout(logos, 8000);
        assertTrue(marked(logos, 2));
        assertTrue(!marked(logos, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap saved = save(editor);
        // The code sits at 10% from the left and 8.33% from the top, 80% of the frame's width wide.
        int centreX = (int) (saved.getWidth() * 0.5f);
        int centreY = (int) (saved.getHeight() * 0.0833f + saved.getWidth() * 0.4f);
        assertTrue(near(logo, saved.getPixel(centreX, centreY)));
        assertTrue(!near(frames[0], logo));
        assertEquals("Logo at the door", read(saved).getText());
    }

    @Test
    public void afterRecreationTheHistoryPageShowsANewlySavedCode() throws Exception {
        ActivityController<QRMainActivity> controller = Robolectric.buildActivity(QRMainActivity.class).setup().visible();
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = controller.get().findViewById(R.id.saved_qr_recycler_view);
        int shown = history.getAdapter().getItemCount();

        File image = new File(controller.get().getFilesDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyQRDbHandler.getInstance().addMyQR(new MyQRData("Text", "At the door", image.getPath(), System.currentTimeMillis()));
        TabLayout tabs = controller.get().findViewById(R.id.tabs);
        tabs.getTabAt(0).select();
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, history.getAdapter().getItemCount());
    }
}
