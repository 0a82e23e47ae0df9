/*
 * Runs a full-screen barcode scanner on ScannerView with a ZXing MultiFormatReader. onCreate
 * restores flash, autofocus, the chosen format indices and the camera id from saved state, or sets
 * defaults, then maps the indices to formats and shows the view. onResume starts the camera with
 * those settings, and onPause stops the preview, releases the camera, quits its handler thread and
 * dismisses the tagged dialogs. onSaveInstanceState writes the same four values under the keys
 * onCreate reads. The overflow menu toggles the flash and opens a format selector, and each
 * decoded result arrives in handleResult, whose OK button resumes the preview.
 */
package com.cv.docscanner.qrcode;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.EnumMap;

import unnamed.BaseScannerView;
import unnamed.ErrorLogger;
import unnamed.FormatSelectorDialog;
import unnamed.ScanResultHandler;
import unnamed.ScannerPreview;
import unnamed.ScannerView;

public class FullScannerActivity extends BaseActivity implements ScanResultHandler {

    public ScannerView scannerView;
    /**
     * -1 is both the fresh-start value and the fallback when no id was saved; it is passed
     * straight to startCamera.
     */
    public int cameraId = -1;
    public boolean flashOn;
    public boolean autoFocus;
    /**
     * Integer indices into ScannerView.SUPPORTED_FORMATS; applySelectedFormats fills it, so it is
     * non-null once onCreate has run.
     */
    public ArrayList selectedFormats;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ScannerView(this);
        scannerView.drawFrame = true;
        scannerView.drawLaser = true;

        EnumMap hints = new EnumMap(DecodeHintType.class);
        // The hint takes the view's formats as they stand now, before applySelectedFormats below
        // sets them.
        hints.put(DecodeHintType.POSSIBLE_FORMATS,scannerView.getFormats());
        scannerView.reader = new MultiFormatReader();
        scannerView.reader.setHints(hints);

        // A fresh start means flash off, autofocus on, every format and camera id -1.
        if(savedInstanceState != null) {
            flashOn = savedInstanceState.getBoolean("FLASH_STATE", false);
            autoFocus = savedInstanceState.getBoolean("AUTO_FOCUS_STATE", true);
            selectedFormats = savedInstanceState.getIntegerArrayList("SELECTED_FORMATS");
            cameraId = savedInstanceState.getInt("CAMERA_ID", -1);
        } else {
            flashOn = false;
            autoFocus = true;
            selectedFormats = null;
            cameraId = -1;
        }
        applySelectedFormats();
        setContentView(scannerView);
    }

    /**
     * Maps selectedFormats to BarcodeFormat values and hands them to the view. A null or empty
     * selection is first replaced by every index, so with three supported formats it becomes [0,
     * 1, 2]. An index past the end of SUPPORTED_FORMATS makes get throw.
     */
    public final void applySelectedFormats(){
        ArrayList<BarcodeFormat> formats = new ArrayList<>();
        if(selectedFormats == null || selectedFormats.isEmpty()) {
            selectedFormats = new ArrayList<>();
            for(int i = 0; i < ScannerView.SUPPORTED_FORMATS.size(); i++) {
                selectedFormats.add(i);
            }
        }
        for(Integer index : (ArrayList<Integer>) selectedFormats) {
            formats.add((BarcodeFormat) ScannerView.SUPPORTED_FORMATS.get(index));
        }
        if(scannerView != null) {
            scannerView.setFormats(formats);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception from these calls is logged and shown as a toast, and the calls after the
        // failing one are skipped.
        try {
            scannerView.setResultHandler(this);
            scannerView.startCamera(cameraId);
            scannerView.setFlash(flashOn);
            scannerView.setAutoFocus(autoFocus);
        } catch (Exception e) {
            ErrorLogger.log(e);
            Toast.makeText(this, "Unable to open the camera", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // stop the camera preview and release the camera
        BaseScannerView baseView = scannerView;
        // Stops the preview and detaches its wrapper and callback before releasing the camera,
        // then clears the wrapper so a repeated pause skips this block.
        if(baseView.cameraWrapper != null) {
            baseView.cameraPreview.stopPreview();
            ScannerPreview preview = baseView.cameraPreview;
            preview.cameraWrapper = null;
            preview.previewCallback = null;
            baseView.cameraWrapper.camera.release();
            baseView.cameraWrapper = null;
        }
        // Cleared after quitting so a second pause finds null and skips it.
        HandlerThread handlerThread = baseView.cameraHandlerThread;
        if(handlerThread != null) {
            handlerThread.quit();
            baseView.cameraHandlerThread = null;
        }
        // Dialog fragments found by these tags are dismissed so none stays open across the pause.
        DialogFragment fragment = (DialogFragment)getSupportFragmentManager().findFragmentByTag("scan_results");
        if(fragment != null) {
            fragment.dismiss();
        }

        DialogFragment formatSelectorFragment = (DialogFragment)getSupportFragmentManager().findFragmentByTag("format_selector");
        if(formatSelectorFragment != null) {
            formatSelectorFragment.dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // A failure while saving is logged and swallowed, keeping whatever was written before it.
        try {
            super.onSaveInstanceState(outState);
            outState.putBoolean("FLASH_STATE", flashOn);
            outState.putBoolean("AUTO_FOCUS_STATE", autoFocus);
            outState.putIntegerArrayList("SELECTED_FORMATS", selectedFormats);
            outState.putInt("CAMERA_ID", cameraId);
        }
         catch (Exception e){
            ErrorLogger.log(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem item;
        // The flash item's title shows the current flash state; both items stay in the overflow
        // menu.
        if(flashOn) {
            item = menu.add(0, R.id.menu_flash, 0, R.string.flash_on);
        } else {
            item = menu.add(0, R.id.menu_flash, 0, R.string.flash_off);
        }
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        item = menu.add(0, R.id.menu_formats, 0, R.string.formats);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == R.id.menu_flash) {
            // Flips the state, then keeps the item title and the camera in step with it.
            flashOn = !flashOn;
            if(flashOn) {
                item.setTitle(R.string.flash_on);
            } else {
                item.setTitle(R.string.flash_off);
            }
            scannerView.setFlash(flashOn);
            return true;
        } else if(itemId == R.id.menu_formats) {
            // The dialog receives a copy, or an empty list when nothing is selected, so its edits
            // do not touch selectedFormats directly.
            ArrayList<Integer> selectedIndices = selectedFormats;
            FormatSelectorDialog formatSelectorDialog = new FormatSelectorDialog();
            if(selectedIndices == null) {
                selectedIndices = new ArrayList<>();
            }
            formatSelectorDialog.selectedIndices = new ArrayList(selectedIndices);
            formatSelectorDialog.listener = this;
            formatSelectorDialog.show(getSupportFragmentManager(), "format_selector");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The decoded text in a dialog that only its buttons close (the scan result's task):
     * OK scans on, Close leaves the scanner, Search looks the text up on the web. Web links in the text are clickable.
     */
    @Override
    public final void handleResult(Result rawResult) {
        // Linkify marks the web URLs in the text as spans, and the movement method set below on
        // the message view makes those spans respond to taps.
        final String scannedText = rawResult.getText();
        SpannableString spannableString = new SpannableString(scannedText);
        Linkify.addLinks(spannableString, Linkify.WEB_URLS);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.scan_results)
                .setMessage(spannableString)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (d, which) -> scannerView.resumeCameraPreview(this))
                .setNegativeButton(R.string.close, (d, which) -> finish())
                .setNeutralButton(R.string.search, (d, which) -> {
                    Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
                    search.putExtra(SearchManager.QUERY, scannedText);
                    startActivity(search);
                })
                .show();
        // The message view exists only after show has built the dialog, hence the lookup
        // afterwards and the null check.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
