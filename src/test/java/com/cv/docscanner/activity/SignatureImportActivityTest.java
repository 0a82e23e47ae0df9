/*
 * Each test builds the signature list activity as visible, presses its add button and builds the
 * pad screen from the intent that the press started. One test draws a stroke with synthetic touch
 * events, presses Next and checks three things: the screen finishing, the saved toast and the list
 * adapter's count. The other presses Next on an untouched pad and checks that the screen stays
 * open with the empty-field toast.
 */
package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import bellafen.editor.signature.SignatureView;

/**
 * The signature list's add button opens the signature screen: a signature drawn on its pad, as laid
 * out, is saved by Next and listed; Next on an empty pad says the field is empty.
 */
@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pad draws its strokes into its bitmap
public class SignatureImportActivityTest {

    /**
     * visible() attaches the pad screen's window so that layout can give the pad a size, and the
     * idle runs work posted during start-up.
     */
    private static SignatureImportActivity openPad(SignatureActivity list) {
        list.addSignatureButton.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        SignatureImportActivity pad = Robolectric.buildActivity(SignatureImportActivity.class, open).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pad;
    }

    @Test
    public void aDrawnSignatureIsSavedAndListed() {
        SignatureActivity list = Robolectric.buildActivity(SignatureActivity.class).setup().visible().get();
        SignatureImportActivity screen = openPad(list);
        SignatureView pad = screen.modeController.signaturePad;
        // The touch coordinates below assume that the pad has been laid out, and this assertion
        // guards that precondition.
        assertTrue(pad.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // Ten moves step 15 px right and 8 px down every 16 ms. At i = 10 the point is (20 + 150,
        // 20 + 80) = (170, 100), where the UP event lands.
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 170, 100, 0));
        // The pad counts as non-empty only after the stroke, which is the condition that separates
        // this test from the empty-pad case.
        assertFalse(pad.isEmpty());

        screen.findViewById(R.id.next_layout).performClick();
        // Idling lets posted save results run before the toast and the list are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.signature_saved_successfully), ShadowToast.getTextOfLatestToast());
        // The list was opened first and is read again here, so its adapter shows the newly saved
        // signature as one item.
        assertEquals(1, list.adapter.getAdapterItemCount());
    }

    @Test
    public void nextOnAnEmptyPadSaysTheFieldIsEmpty() {
        SignatureActivity list = Robolectric.buildActivity(SignatureActivity.class).setup().visible().get();
        SignatureImportActivity screen = openPad(list);
        screen.findViewById(R.id.next_layout).performClick();
        // No idle is needed, because the empty check and its toast happen within the click itself.
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.empty_field_alert), ShadowToast.getTextOfLatestToast());
    }
}
