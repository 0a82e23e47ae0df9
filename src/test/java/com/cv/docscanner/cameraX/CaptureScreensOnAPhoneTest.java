/*
 * Opens three screens at the phone size set in the qualifiers (411 by 891 dp at xxhdpi) and checks
 * that each shows its filled-in content inside the window. window measures and lays out the whole
 * decor at the screen's pixel size. shownIn then asserts that a view is visible, has a size and
 * lies inside the window, and returns its bounds so the tests can compare positions. follow takes
 * the activity the previous step started and builds it from the same intent, so each screen gets
 * the extras its caller set.
 */
package com.cv.docscanner.cameraX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.main_activity.QRMainActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.TestViews;
import com.cv.docscanner.activity.AppMainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.CameraFeature;
import unnamed.ScannerDirectories;

/**
 * The camera, the QR generator and the signature list on a phone-sized screen, opened from the home
 * screen: each shows what its code fills inside the window (the camera's modes row and shutter, the
 * generator's templates and the contact form, the saved signatures).
 */
@RunWith(HostTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CaptureScreensOnAPhoneTest {

    /** Lays the activity's window out at the screen's size. */
    private static Rect window(Activity activity) {
        // At xxhdpi the density is 3, so 411 by 891 dp comes to 1233 by 2673 px.
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        View root = activity.getWindow().getDecorView();
        // Both dimensions are exact, so every child is laid out as on a real screen of this size
        // rather than at an unbounded height.
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return new Rect(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** Where the view is drawn in the window; it has a size and lies inside the window. */
    private static Rect shownIn(Rect window, View view) {
        int[] at = new int[2];
        // Window coordinates take the offsets of all ancestors into account, so the bounds can be
        // compared against the window's rectangle.
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // isShown needs the view and all its ancestors to be visible. The failure message includes
        // the view and its bounds.
        assertTrue(view + " at " + bounds, view.isShown() && !bounds.isEmpty() && window.contains(bounds));
        return bounds;
    }

    private static Activity follow(Activity from, Class<? extends Activity> type) {
        // Takes the intent the previous step started and checks that it targets the expected
        // class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theCameraTheQrGeneratorAndTheSignatureListShowTheirContentInTheWindow() throws Exception {
        NewCameraXActivity camera = TestViews.openCameraFromHome();
        Rect window = window(camera);
        Rect preview = shownIn(window, camera.findViewById(R.id.preview_view));
        Rect modes = shownIn(window, camera.findViewById(R.id.capture_mode_recycler));
        Rect shutter = shownIn(window, camera.findViewById(R.id.captureButton));
        // The preview, the mode row and the shutter must stack from top to bottom without
        // overlapping.
        assertTrue(preview.bottom <= modes.top && modes.bottom <= shutter.top);
        RecyclerView modeRow = camera.findViewById(R.id.capture_mode_recycler);
        int document = 0;
        // Linear search for the document mode's position in the mode row.
        while (camera.overlayController.captureItemAdapter.getAdapterItem(document).captureType != CaptureTypeMenuEnum.DOCUMENT) {
            document++;
        }
        modeRow.scrollToPosition(document);
        // The window is laid out again after the scroll, and the document item must then lie
        // within the mode row's earlier bounds.
        window(camera);
        assertTrue(modes.contains(shownIn(window, modeRow.findViewHolderForAdapterPosition(document).itemView)));
        // Two shots: their thumbnails sit side by side above the auto-crop toggle, inside the window.
        for (int i = 0; i < 2; i++) {
            // Two blank 60 by 80 shots are saved as real captures.
            CameraFeature.CaptureFile shot = TestDocuments.writeShot(camera, Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888));
            camera.captureMode.saveImage(shot.file, shot);
        }
        // The thumbnail strip reflects the saved pages only after the capture state is refreshed.
        camera.refreshCaptureState();
        window(camera);
        RecyclerView thumbnails = camera.findViewById(R.id.thumbnail_recycler);
        Rect first = shownIn(window, thumbnails.findViewHolderForAdapterPosition(0).itemView);
        Rect second = shownIn(window, thumbnails.findViewHolderForAdapterPosition(1).itemView);
        // The thumbnails must sit side by side, and the second must end above the auto-crop
        // toggle.
        assertTrue(first.right <= second.left && second.bottom <= shownIn(window, camera.findViewById(R.id.auto_crop)).top);
        TestViews.waitForPictures(thumbnails, R.id.page_item_image);

        // The QR generator (the drawer's Tools) opens on its home tab; its Templates tab lists the templates.
        AppMainActivity home = TestViews.startHome().get();
        RecyclerView drawer = home.drawerHelper.drawer.getRecyclerView();
        // The drawer is laid out 4000 px tall so that all its items, including those under Tools
        // once expanded, have holders. It is laid out again after the tap, because expanding adds
        // rows.
        TestViews.layout(drawer, 4000);
        TestViews.tap(drawer, home.getString(R.string.tools));
        TestViews.layout(drawer, 4000);
        TestViews.tap(drawer, home.getString(R.string.qr_generate));
        Activity generator = follow(home, QRMainActivity.class);
        TabLayout tabs = generator.findViewById(R.id.tabs);
        // Tab 1 is Templates. The window is laid out after the idle, so the list shows the
        // selected tab's content.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        window(generator);
        RecyclerView templates = generator.findViewById(R.id.template_recycler_view);
        shownIn(window, templates);
        // At least three templates must be laid out within the window's height.
        assertTrue(templates.getChildCount() >= 3);
        shownIn(window, templates.getChildAt(0));
        // Create, then the Contact type: its form's fields.
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        generator.findViewById(R.id.create_qr).performClick();
        Activity creator = follow(generator, CreateQRActivity.class);
        window(creator);
        RecyclerView types = creator.findViewById(R.id.create_qr_type_recycler_view);
        // Position 4 in the type list is Contact. Clicking it swaps in the contact form, so the
        // window is laid out again before the fields are checked.
        types.findViewHolderForAdapterPosition(4).itemView.performClick(); // Contact
        shadowOf(Looper.getMainLooper()).idle();
        window(creator);
        shownIn(window, creator.findViewById(R.id.qr_type_contact_name));
        shownIn(window, creator.findViewById(R.id.qr_type_contact_website));

        // The signature list (the drawer's Signature) shows the two saved signatures.
        File signatures = ScannerDirectories.getSignatureDir(home);
        // The folder may not exist yet. Two 300 by 120 blue PNGs are written so the list has
        // exactly two files to show.
        signatures.mkdirs();
        for (int i = 0; i < 2; i++) {
            Bitmap ink = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
            ink.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(new File(signatures, "signature" + i + ".png"))) {
                ink.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The drawer is still laid out from the earlier taps, so its Signature row can be tapped
        // directly.
        TestViews.tap(drawer, home.getString(R.string.signature));
        SignatureActivity list = (SignatureActivity) follow(home, SignatureActivity.class);
        window(list);
        RecyclerView saved = list.findViewById(R.id.signature_list_view);
        // The child count equals the two files written above, so this relies on no other
        // signatures being present.
        assertEquals(2, saved.getChildCount());
        shownIn(window, saved.getChildAt(0));
        shownIn(window, saved.getChildAt(1));
        shownIn(window, list.findViewById(R.id.signature_card_view));
        TestViews.waitForPictures(saved, R.id.signature_image);
    }
}
