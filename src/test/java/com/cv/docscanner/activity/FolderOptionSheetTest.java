package com.cv.docscanner.activity;

import static com.cv.docscanner.TestViews.findText;
import static com.cv.docscanner.TestViews.layout;
import static com.cv.docscanner.TestViews.startHome;
import static com.cv.docscanner.TestViews.tap;
import static com.cv.docscanner.intents.ExternalIntentImportImageTest.contentUriOfJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.TestDocuments;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.protection.activity.SetSecurityPasswordActivity;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.mikepenz.iconics.IconicsDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import unnamed.BackupManager;
import unnamed.BucketItem2;
import unnamed.CardStyler;
import unnamed.DocScannerUtils2;
import unnamed.DocumentQuery;
import unnamed.FolderListItem;

/** A home folder row's action icon opens the folder's option sheet (MenuTask kind 0), whose entries act on that folder. */
@RunWith(HostTestRunner.class)
public class FolderOptionSheetTest {

    private static final String[] ENTRIES = {"Export as PDF or JPEG", "Lock", "Set bucket color", "Move", "Rename", "Tags",
            "Add to home screen", "Delete", "Date and time setting", "Mark as default folder"};

    @Test
    public void sheetRenamesExportsAndDeletesTheFolder() throws Exception {
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        addFolder(11, "Archive", 0);
        addFolder(12, "Receipts", 0);
        FolderListItem invoice = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 11L, "Invoice");
        TestDocuments.addPage(invoice, Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
        AppMainActivity home = startHome().get();

        View sheet = openFolderSheet(home, "Archive");
        for (String entry : ENTRIES) {
            assertNotNull(entry, findText(sheet, entry));
        }
        tap(sheet, "Rename");
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        rename.getInputEditText().setText("");
        assertFalse(rename.getActionButton(DialogAction.POSITIVE).isEnabled());
        rename.getInputEditText().setText("Archive 2025");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Archive 2025", db.getBucket(11).name);

        tap(openFolderSheet(home, "Archive 2025"), "Export as PDF or JPEG");
        Intent export = shadowOf(home).getNextStartedActivity();
        assertEquals(CompressedPDFActivity.class.getName(), export.getComponent().getClassName());
        PDFJpegOpenModel model = export.getParcelableExtra("PDF_JPEG_DATA_MODEL_KEY");
        assertEquals(Collections.singletonList(invoice.documentId), model.folderDataModelIds);

        // The pinned shortcut opens the folder.
        tap(openFolderSheet(home, "Archive 2025"), "Add to home screen");
        Intent shortcut = home.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(11, Robolectric.buildActivity(AppMainActivity.class, shortcut).setup().get().currentBucketId);

        tap(openFolderSheet(home, "Receipts"), "Delete");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The folder is deleted on a background thread; the list reloads on the main thread.
        for (int i = 0; i < 50 && row(home, "Receipts") != null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(row(home, "Receipts"));
        assertNotNull(row(home, "Archive 2025"));
    }

    @Test
    public void theCustomSwatchTakesAColourFromThePicker() {
        addFolder(41, "Archive", 0);
        AppMainActivity home = startHome().get();
        tap(openFolderSheet(home, "Archive"), "Set bucket color");
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView swatches = colours.findViewById(R.id.color_list_recyclerview);
        layout(swatches, 1000);
        swatches.findViewHolderForAdapterPosition(swatches.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        int picked = 0xFF336699;
        ((ColorPickerView) picker.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view)).setColor(picked, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(picked), CVDatabaseHandler.getInstance().getBucket(41).color);
        assertEquals(picked, ((IconicsDrawable) row(home, "Archive").folderIcon.getDrawable()).getColor());
    }

    @Test
    public void theDefaultFolderTakesTheNextImport() throws Exception {
        addFolder(21, "Archive", 0);
        addFolder(22, "Receipts", 0);
        AppMainActivity home = startHome().get();
        tap(openFolderSheet(home, "Receipts"), "Mark as default folder");
        assertEquals("Default folder set", ShadowToast.getTextOfLatestToast());
        assertNotNull(findText(openFolderSheet(home, "Receipts"), "Unmark default folder"));

        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.import_from_gallary)));
        HomeImportTest.pickAndImport(home, contentUriOfJpeg(RuntimeEnvironment.getApplication(), "a.jpg"));
        assertEquals(1, CVDatabaseHandler.getInstance().getFolders(new DocumentQuery(22, 0)).size());
    }

    @Test
    public void moveOpensTheChosenFolderAndMovesTheFolderThere() throws InterruptedException {
        addFolder(51, "Archive", 0);
        addFolder(52, "Receipts", 0);
        ActivityController<AppMainActivity> controller = startHome();
        AppMainActivity home = controller.get();
        tap(openFolderSheet(home, "Receipts"), "Move");
        controller.pause().stop();
        MoveDocumentsActivity move = Robolectric.buildActivity(MoveDocumentsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        layout(move.folderRecyclerView, 2000);
        tap(move.folderRecyclerView, "Archive");
        move.moveHereView.performClick();
        for (int i = 0; i < 250 && !move.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(51, CVDatabaseHandler.getInstance().getBucket(52).parentId);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row(home, "Receipts"));
        assertNotNull(row(home, "Archive"));
    }

    @Test
    public void aLockedFolderAsksItsPasswordBeforeAnEntry() {
        SetSecurityPasswordActivity password = Robolectric.buildActivity(SetSecurityPasswordActivity.class).setup().get();
        password.passwordInput.setText("1234");
        password.confirmPasswordInput.setText("1234");
        password.answer1Input.setText("Blue");
        password.answer2Input.setText("Paris");
        password.saveButton.performClick();
        // Locks are a paid feature: the test's own purchase.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("com.cv.proversion", true);
        addFolder(31, "Archive", 1);
        AppMainActivity home = startHome().get();

        tap(openFolderSheet(home, "Archive"), "Rename");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(prompt.getWindow().getDecorView(), home.getString(R.string.enter_password)));
        ((EditText) prompt.findViewById(R.id.document_password)).setText("1234");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Archive", rename.getInputEditText().getText().toString());
    }

    private static void addFolder(long id, String name, int locked) {
        BucketItem2 folder = new BucketItem2();
        folder.bucketId = id;
        folder.name = name;
        folder.dateAdded = DocScannerUtils2.currentTimestamp();
        CVDatabaseHandler.getInstance().insertBucket(folder);
        folder.locked = locked;
        CVDatabaseHandler.getInstance().updateBucketLock(folder);
    }

    /** The home list's row of the named folder, or null. */
    private static CardStyler row(AppMainActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        layout(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof CardStyler && findText(holder.itemView, name) != null) {
                return (CardStyler) holder;
            }
        }
        return null;
    }

    /** Taps the named folder row's action icon; returns the sheet it opens, laid out. */
    private static View openFolderSheet(AppMainActivity home, String name) {
        CardStyler row = row(home, name);
        assertNotNull(name, row);
        row.actionIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheetRoot = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(sheetRoot, 4000);
        return sheetRoot;
    }
}
