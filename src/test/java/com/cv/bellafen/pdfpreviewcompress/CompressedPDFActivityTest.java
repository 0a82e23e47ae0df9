package com.cv.bellafen.pdfpreviewcompress;

import static com.cv.docscanner.TestViews.findList;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.cv.docscanner.TestDocuments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.DocumentQuery;
import unnamed.EnumOptionItem;
import unnamed.ExportHelper;
import unnamed.FolderListItem;
import unnamed.ImageSettings;

/**
 * A scanned document's Compress: the compress screen opens and builds the compressed PDF of its
 * pages; its bottom menu's Share hands that PDF to the chooser and its Save puts it into My Documents.
 */
@RunWith(HostTestRunner.class)
public class CompressedPDFActivityTest {

    @Test
    public void documentIsCompressedIntoAPdfOfItsPages() throws Exception {
        FolderListItem document = makeDocument();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FolderListItem> documents = new ArrayList<>();
        documents.add(document);
        ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(caller).setFolderDataModels(documents).setPdfOperation(PDFOperation.COMPRESS));
        CompressedPDFActivity screen = openCompressScreen(shadowOf(caller).getNextStartedActivity());
        String compressed = screen.documentHolder.getCurrentItem().compressedPath;
        assertNotNull(compressed);
        com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(compressed);
        assertEquals(2, reader.getNumberOfPages());
        reader.close();
    }

    @Test
    public void bottomMenuShareAndSaveAct() throws Exception {
        // From the home screen's PDF/JPEG button, which opens the listed documents on the bottom menu.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        makeDocument();
        ActivityController<AppMainActivity> home = Robolectric.buildActivity(AppMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(home.get()).clickMenuItem(R.id.pdf_jpeg));
        CompressedPDFActivity screen = openCompressScreen(shadowOf(home.get()).getNextStartedActivity());
        menuEntry(screen, CommonMenuEnums.SHARE);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(sheet, 2400);
        sheet.findViewById(R.id.share_button).performClick();
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri pdf = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = screen.getContentResolver().openInputStream(pdf)) {
            assertEquals(2, new com.lowagie.text.pdf.PdfReader(in).getNumberOfPages());
        }

        int before = CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(0L, 0)).size();
        menuEntry(screen, CommonMenuEnums.SAVE);
        View saveSheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(saveSheet, 2400);
        tap(saveSheet, screen.getString(R.string.save_to_my_documents));
        List<FolderListItem> documents = null;
        for (int i = 0; i < 100 && (documents == null || documents.size() == before); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            documents = CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(0L, 0));
        }
        FolderListItem saved = null;
        for (FolderListItem item : documents) {
            if (ExportHelper.isPdf(item)) {
                saved = item;
            }
        }
        assertNotNull(saved);
        assertEquals(2, new com.lowagie.text.pdf.PdfReader(saved.buildFile(screen, null).getPath()).getNumberOfPages());
    }

    /** Taps the bottom menu's entry of the option. */
    private static void menuEntry(CompressedPDFActivity screen, CommonMenuEnums option) {
        FastAdapter menu = (FastAdapter) findList(screen.actionHandler.optionsSheet.menuView).getAdapter();
        for (int i = 0; i < menu.getItemCount(); i++) {
            IItem entry = menu.getItem(i);
            if (entry instanceof EnumOptionItem && ((EnumOptionItem) entry).option == option) {
                menu.getOnClickListener().onClick(null, menu.getAdapter(i), entry, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A scanned document of two pages, made as the camera makes them. */
    private static FolderListItem makeDocument() throws Exception {
        return TestDocuments.scannedDocument("Receipts", 2, 300, 400);
    }

    /** The compress screen the intent opens, once its compressed PDF is made. */
    private static CompressedPDFActivity openCompressScreen(Intent intent) throws Exception {
        CompressedPDFActivity screen = Robolectric.buildActivity(CompressedPDFActivity.class, intent).setup().get();
        // The compression runs on a background thread; its result is loaded on the main thread.
        for (int i = 0; i < 100 && screen.documentHolder.getCurrentItem().compressedPath == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
}
