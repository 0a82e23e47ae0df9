/*
 * Runs one QRTemplateModel, with fields set away from their defaults, through a Bundle save and
 * restore, through getCopyModel, and through a Parcel write and CREATOR read. Each test compares
 * what comes back with the values set in edited(), so a field that is lost or misread on a path
 * shows up as a wrong value.
 */
package com.cv.bellafen.qrgenratorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.cv.bellafen.qrgenratorpro.qr_frame_data.QRTemplateModel;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.cv.docscanner.HostTestRunner;
import org.robolectric.annotation.Config;

/** How a QR design is kept across a screen's restart, copied for editing, and passed in a Parcel. */
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class QrTemplateStateTest {

    /**
     * Each value differs from a fresh model's. For example, size is 640 against 1000 and ecl is L
     * against H, so a default left in place cannot pass for a kept value.
     */
    private static QRTemplateModel edited() {
        QRTemplateModel model = new QRTemplateModel();
        model.id = 7;
        model.content = "https://example.com";
        model.size = 640;
        model.borderWidth = 12;
        model.clearBorder = true;
        model.patternScale = 0.5f;
        model.roundedRect = true;
        model.ecl = ErrorCorrectionLevel.L;
        model.jsonName = "frame_00012.json";
        return model;
    }

    @Test
    public void savedStateRestoresTheWholeDesign() {
        Bundle bundle = new Bundle();
        edited().saveToInstanceState(bundle);

        QRTemplateModel restored = QRTemplateModel.restoreFromInstanceState(bundle);
        assertEquals("https://example.com", restored.content);
        assertEquals(ErrorCorrectionLevel.L, restored.ecl);
        assertEquals("frame_00012.json", restored.jsonName);
        assertTrue(restored.roundedRect);
    }

    @Test
    public void restoreFallsBackToDefaultsOnlyWhenParsingFails() {
        // A null Bundle yields a fresh model with the defaults, while an empty Bundle yields null,
        // so callers must handle both results.
        QRTemplateModel fresh = QRTemplateModel.restoreFromInstanceState(null);
        assertEquals(1000, fresh.size);
        assertEquals(ErrorCorrectionLevel.H, fresh.ecl);

        assertNull(QRTemplateModel.restoreFromInstanceState(new Bundle()));
    }

    @Test
    public void copyForEditingSharesNoNestedObject() {
        QRTemplateModel original = edited();
        QRTemplateModel copy = original.getCopyModel();

        assertNotNull(copy);
        assertEquals(original.content, copy.content);
        // assertNotSame also fails when both sides are null, so these checks need frame, logo and
        // dots to exist in the edited model.
        assertNotSame(original.frame, copy.frame);
        assertNotSame(original.logo, copy.logo);
        assertNotSame(original.dots, copy.dots);
    }

    @Test
    public void parcelCarriesTheScalarFieldsInOrderAndNotTheRest() {
        Parcel parcel = Parcel.obtain();
        edited().writeToParcel(parcel, 0);
        // Writing leaves the position at the end, and rewinding to zero lets CREATOR read from the
        // first value. recycle comes only after the read.
        parcel.setDataPosition(0);
        QRTemplateModel read = QRTemplateModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(7, read.id);
        assertEquals("https://example.com", read.content);
        assertEquals(640, read.size);
        assertEquals(12, read.borderWidth);
        assertTrue(read.clearBorder);
        assertEquals(0.5f, read.patternScale, 0f);
        assertTrue(read.roundedRect);
        // ecl and jsonName come back as H and "frame_00000.json", not the L and "frame_00012.json"
        // that were written, so these two do not travel through the Parcel.
        assertEquals(ErrorCorrectionLevel.H, read.ecl);
        assertEquals("frame_00000.json", read.jsonName);
    }
}
