/*
 * Opens EditQRActivity with the extras a create form sends and drives its menu. save_qr writes the
 * code and starts QRCodeSavedActivity, and undo_qr steps back through colour picks. Results are
 * read from the next started intent, the file that intent names, and the rows MyQRDbHandler
 * returns. Colour picks go through the foreground colour list, which must be laid out before its
 * items can be clicked.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRDbHandler;
import com.cv.bellafen.qrgenratorpro.saved_qr.QRCodeSavedActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

/**
 * Saving a QR code from the QR editor (EditQRActivity, as CreateQRActivity opens it): the code is
 * written as an image in the app's QR folder, recorded in the QR history, and the saved screen
 * opens on that image.
 */
@RunWith(HostTestRunner.class)
public class EditQRActivityTest {

    /**
     * The data and content carry the same address, and the template extra names the first frame
     * file.
     */
    private static Intent plainCode() {
        return new Intent(RuntimeEnvironment.getApplication(), EditQRActivity.class)
                .putExtra("QR_DATA", "https://example.com/menu")
                .putExtra("QR_TYPE_TITLE", "Url")
                .putExtra("QR_CONTENT", "https://example.com/menu")
                .putExtra("QR_JSON_TEMPLATE_DATA", "frame_00000.json");
    }

    /**
     * Laying the list out in a fixed 1080 by 200 box creates its item views, so getChildAt finds
     * the item at position. An index past what fits in the box returns null.
     */
    private static void pickForeground(EditQRActivity editor, int position) {
        RecyclerView colours = editor.findViewById(R.id.foreground_solid_color_recycler_view);
        colours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 1080, 200);
        colours.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedCodeIsWrittenAndRecorded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditQRActivity.class)
                .putExtra("QR_DATA", "https://example.com/menu")
                .putExtra("QR_TYPE_TITLE", "Url")
                .putExtra("QR_CONTENT", "https://example.com/menu")
                .putExtra("QR_JSON_TEMPLATE_DATA", "frame_00000.json");
        EditQRActivity screen = Robolectric.buildActivity(EditQRActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // clickMenuItem returns true only when the item exists and its click was handled.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.save_qr));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(QRCodeSavedActivity.class.getName(), next.getComponent().getClassName());
        // The saved screen learns where the image lies through "QR_CODE_FILE_LOCATION", and a
        // length above zero shows bytes were written.
        File image = new File(next.getStringExtra("QR_CODE_FILE_LOCATION"));
        assertTrue(image.length() > 0);
        ArrayList<MyQRData> history = MyQRDbHandler.getInstance().getAllMyQR(0);
        assertEquals(1, history.size());
        // The recorded row holds the same path as the file given to the saved screen.
        assertTrue(MyQRDbHandler.getInstance().checkIfFilePathExist(image.getPath()));
    }

    @Test
    public void savingAgainAfterTheScreenIsRecreatedKeepsOneCode() {
        ActivityController<EditQRActivity> controller = Robolectric.buildActivity(EditQRActivity.class, plainCode()).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        pickForeground(controller.get(), 1);
        // The colour is read right after the pick so it can be compared once the screen is
        // rebuilt.
        String picked = controller.get().qrTemplateModel.foreground.color;
        assertTrue(shadowOf(controller.get()).clickMenuItem(R.id.save_qr));
        // recreate() rebuilds the screen from its saved state, which must keep the picked colour.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, controller.get().qrTemplateModel.foreground.color);
        assertTrue(shadowOf(controller.get()).clickMenuItem(R.id.save_qr));
        shadowOf(Looper.getMainLooper()).idle();
        // Saving before and after the rebuild leaves one row, so the second save adds no other.
        assertEquals(1, MyQRDbHandler.getInstance().getAllMyQR(0).size());
    }

    @Test
    public void textTooLongForACodeShowsNoCodeAndSavesNothing() {
        StringBuilder text = new StringBuilder();
        while (text.length() < 3000) text.append("Minutes of the meeting. ");
        // Both frame templates must act the same on text this long.
        for (String template : new String[]{"frame_00000.json", "frame_00001.json"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditQRActivity.class)
                    .putExtra("QR_DATA", text.toString())
                    .putExtra("QR_TYPE_TITLE", "Text")
                    .putExtra("QR_CONTENT", text.toString())
                    .putExtra("QR_JSON_TEMPLATE_DATA", template);
            EditQRActivity editor = Robolectric.buildActivity(EditQRActivity.class, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The image view still holds a BitmapDrawable, but it has no bitmap.
            assertNull(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.edit_qr_image)).getDrawable()).getBitmap());
            // with no code there is nothing to save: the saved screen does not open
            assertTrue(shadowOf(editor).clickMenuItem(R.id.save_qr));
            // The click is handled, yet no screen starts.
            assertNull(shadowOf(editor).getNextStartedActivity());
        }
    }

    @Test
    public void eachUndoGoesBackOneEdit() {
        EditQRActivity editor = Robolectric.buildActivity(EditQRActivity.class, plainCode()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        pickForeground(editor, 1);
        String first = editor.qrTemplateModel.foreground.color;
        pickForeground(editor, 2);
        // Undo after the second pick brings back the first colour. The third pick is then undone
        // as well, ending on the first colour again, so each undo steps back one edit and not to
        // the start.
        assertTrue(shadowOf(editor).clickMenuItem(R.id.undo_qr));
        pickForeground(editor, 3);
        assertTrue(shadowOf(editor).clickMenuItem(R.id.undo_qr));
        assertEquals(first, editor.qrTemplateModel.foreground.color);
    }
}
