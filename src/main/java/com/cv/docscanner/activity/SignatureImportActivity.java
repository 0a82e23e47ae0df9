/*
 * Lets the user make or choose a signature in several modes: drawing on a pad, typed text, a saved
 * signature, or an imported image. A SignatureHelper owns the mode views and the current mode.
 * Next turns the open mode's content into a file and hands it to the helper's save listener. An
 * image result (request 4) opens CropDialogFragment, whose applyCrop callback saves the crop on a
 * background executor and passes the file to ResultHandler2 on the UI thread. When request 101
 * reports completion, OPEN mode opens the signature preview, and PDF_EDIT returns the path to the
 * caller as SIGNATURE_PATH.
 */
package com.cv.docscanner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.editor.signature.enums.ModelEnum;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActivityUtils;
import unnamed.ApiCompat;
import unnamed.BitmapLoader;
import unnamed.CropCallback;
import unnamed.CropDialogFragment;
import unnamed.DocScannerUtils2;
import unnamed.DocUtils;
import unnamed.ErrorLogger;
import unnamed.ExportHelper;
import unnamed.IconDrawable;
import unnamed.KeyboardVisibilityListener;
import unnamed.ResultHandler2;
import unnamed.SignatureFileLoader;
import unnamed.SignatureHelper;
import unnamed.SignatureItem;
import unnamed.TaskResult;
import unnamed.ThemeColors;
import unnamed.ToastHelper;

public class SignatureImportActivity extends BaseActivity implements CropCallback {
    /**
     * Created in onCreate; every later method reads it, so they rely on onCreate having run.
     */
    public SignatureHelper modeController;
    public RelativeLayout rootLayout;

    //The instance of the caller
    public SignatureImportActivity activity;

    /**
     * Temporary copy of the imported image; it is saved in the instance state so it survives
     * recreation.
     */
    public File fileToCrop;

    public ShimmerFrameLayout helpIconContainer;
    /**
     * Stays OPEN when the intent's OPEN_MODE is missing or names no constant.
     */
    @NonNull
    public Mode mode = Mode.OPEN;

    public RelativeLayout closeLayout;
    public RelativeLayout nextLayout;

    //Select the view based on the mode of opening
    public enum Mode {
        OPEN, PDF_EDIT
    }


    /**
     * Decodes savePath, then draws the bitmap over itself through an SRC_IN filter in
     * penRoyalBlue. Each pixel keeps its alpha and takes the pen colour, so strokes turn blue and
     * transparent areas stay transparent. Canvas needs a mutable bitmap, so decodeFile must return
     * one. The source file is deleted before the tinted copy is saved through saveSignatureBitmap.
     */
    public static File createTintedSignatureFile(Activity activity, String savePath) {
        Bitmap bitmap = BitmapLoader.decodeFile(savePath, ExportHelper.getExportMode());

        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(ResourceHelper.getColor(R.color.penRoyalBlue), PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, paint);


        File file = new File(savePath);
        if (file.exists())
            file.delete();


        return SignatureHelper.saveSignatureBitmap(activity, bitmap, true);
    }

    /**
     * Called with the cropped signature; processes it in the background while a progress dialog is shown.
     */
    @Override
    public void applyCrop(Bitmap bitmap, String uniqueKey, Rect rect, int optionPosition, final boolean isForImport) {
        // The bitmap is described (size) before the progress dialog appears and the background work starts.
        ActivityUtils.describeBitmap(bitmap);
        final com.afollestad.materialdialogs.MaterialDialog progressDialog = DocScannerUtils2.showLoadingDialog(activity);
        // The cropped signature is saved as a signature file (PNG); its File goes to ResultHandler2.
        java.util.concurrent.Callable<File> workTask = () -> SignatureHelper.saveSignatureBitmap(activity, bitmap, true);
        // The save runs on the background executor; ResultHandler2 (code 27) receives its File on
        // the UI thread, together with the progress dialog.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, workTask).continueWith(new ResultHandler2(27, this, progressDialog), TaskResult.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 4 returns either selected URIs or a SIGNATURE_SELECTION path; both lead to the
        // crop dialog.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data == null) {
                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first selected URI is used.
            ArrayList uris = ApiCompat.getSelectionUris(data);
            File signatureFile = null;
            boolean isImportFromGallery = false;
            if (uris != null && uris.size() > 0) {
                Uri uri = (Uri) uris.get(0);
                signatureFile = ActivityUtils.copyUriToTempFile(uri);
                if (signatureFile != null) {
                    fileToCrop = signatureFile;
                }
                // Set even when copying fails; signatureFile is then null and the file_not_found
                // toast is shown below.
                isImportFromGallery = true;
            } else {
                // Without URIs, the result may instead carry the path of a file to crop.
                if (data.getExtras() != null && data.getExtras().getString("SIGNATURE_SELECTION") != null) {
                    signatureFile = new File(data.getExtras().getString("SIGNATURE_SELECTION"));
                }
            }

            // A missing or deleted file shows file_not_found instead of the crop dialog.
            if (signatureFile != null && signatureFile.exists()) {
                CropDialogFragment cropDialog = new CropDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("PATH", signatureFile.getPath());
                bundle.putBoolean("IS_IMPORT_FROM_GALLERY", isImportFromGallery);
                cropDialog.setArguments(bundle);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                cropDialog.show(fragmentTransaction, "ExternalIntentPdfToImage");
            } else {
                Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
            }
        } else if (data != null && requestCode == 101 && resultCode == RESULT_OK && data.getBooleanExtra("SIGNATURE_PROCESS_COMPLETE", false)) {

            //Finish the current activity and get back to the last state
            if (mode.equals(Mode.OPEN)) {
                SignatureFileLoader.openSignaturePreview(activity, 0, false);
                finish();
            } else if (mode.equals(Mode.PDF_EDIT)) {
                //get the signature file path
                String signatureFilePath = data.getStringExtra("SIGNATURE_SELECTION");
                //prepare an intent data as result
                Intent intent = new Intent();
                // The value is null if the result lacked SIGNATURE_SELECTION.
                intent.putExtra("SIGNATURE_PATH", signatureFilePath);
                setResult(RESULT_OK, intent);

                //Finish the current activity and get back to the last state.
                finish();
            }

        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the insets, hides the keyboard and passes the new configuration to the
        // controller before calling super. Any exception inside the block is only logged.
        try {
            applySystemBarInsetPadding(findViewById(R.id.signature_modes_layout), true, true, true, false);
            applySystemBarInsetMargin(findViewById(R.id.mbutton_layout), true, false, true, true);
            //Reset the capture mode controller also
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(modeController.inputView.getWindowToken(), 0);
            modeController.applyConfiguration(newConfig);

            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_import);
        applySystemBarInsetPadding(findViewById(R.id.signature_modes_layout), true, true, true, false);
        applySystemBarInsetMargin(findViewById(R.id.mbutton_layout), true, false, true, true);
        try {
            //Get the mode from the intent
            this.mode = Mode.valueOf(getIntent().getStringExtra("OPEN_MODE"));
        } catch (Exception e) {
            //Fail silently
        }
        activity = this;

        rootLayout = findViewById(R.id.signature_import_root_layout);
        // The third argument is true for PDF_EDIT and false for OPEN.
        modeController = new SignatureHelper(activity, rootLayout.getRootView(), !mode.equals(Mode.OPEN), new ActionDispatcher(this, 15));
        nextLayout = findViewById(R.id.next_layout);
        closeLayout = findViewById(R.id.close_layout);

        IconicsImageView save = findViewById(R.id.save_icon);
        IconDrawable check = new IconDrawable(activity, CommunityMaterial.Icon.cmd_check);
        // Both toolbar icons take the theme's primary icon colour.
        check.color(ThemeColors.iconPrimaryColor);
        save.setIcon(check);

        IconicsImageView close = findViewById(R.id.close_icon);
        IconDrawable close_1 = new IconDrawable(activity, CommunityMaterial.Icon.cmd_close);
        close_1.color(ThemeColors.iconPrimaryColor);
        close.setIcon(close_1);

        helpIconContainer = findViewById(R.id.help_icon_container);

        modeController.applyConfiguration(getResources().getConfiguration());


        // The model is restored from its own Serializable entry and written into the restored
        // mode. Every mode except CAPTURE is reopened straight away. The keys must match those
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            modeController.currentMode = savedInstanceState.getParcelable("currentMode");
            modeController.currentMode.model = (ModelEnum) savedInstanceState.getSerializable("EnumValue");
            modeController.selectedModePosition = savedInstanceState.getInt("selectedModePosition");
            //show it if already to show
            if (modeController.currentMode.model != ModelEnum.CAPTURE)
                modeController.openMode(modeController.currentMode);
            if (savedInstanceState.getString("fileToCrop") != null)
                fileToCrop = new File(savedInstanceState.getString("fileToCrop"));

        }

        closeLayout.setOnClickListener(v -> finish());
        nextLayout.setOnClickListener(v -> saveCurrentSignature());


        if (rootLayout != null) {
            // A global layout listener on the root watches the layout so the controller can react
            // when the keyboard shows or hides.
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(modeController, rootLayout));
        }


        // Binds the signature screen's help video to the shimmer icon container.
        DocUtils.bindHelpVideo(activity, YoutubeVideoKeyEnum.SIGNATURE_SCREEN.getKey(), null, helpIconContainer, null);
    }

    /**
     * Next: the signature of the open mode - the drawing, the typed text drawn in the pen colour, or
     * the chosen saved signature - is handed to the screen's save listener as a file. Nothing
     * drawn, typed or chosen shows the empty-field note.
     */
    public final void saveCurrentSignature() {
        // With no mode chosen yet, Next does nothing.
        if (modeController.currentMode == null) {
            return;
        }
        File file = null;
        ModelEnum model = modeController.currentMode.model;
        if (model == ModelEnum.CREATE && !modeController.signaturePad.isEmpty()) {
            // Drawing mode saves only a non-empty pad.
            file = SignatureHelper.saveSignatureBitmap(this, modeController.signaturePad.getSignatureBitmap(), false);
        } else if (model == ModelEnum.FROMTEXT && modeController.inputView.getText().toString().trim().length() > 0) {
            String text = modeController.inputView.getText().toString().trim();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(96f);
            paint.setColor(modeController.signaturePad.getPenColor());
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // The bitmap is the text's bounds plus 20px on each side. Drawing at (20 - left, 20 -
            // top) places the glyph box 20px in from the top-left corner. Example: bounds left 2,
            // top -70, right 302, bottom 20 give a 340x130 bitmap, with text drawn at (18, 90) so
            // the glyph tops sit at y = 20.
            Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 40, bounds.height() + 40, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, 20 - bounds.left, 20 - bounds.top, paint);
            file = SignatureHelper.saveSignatureBitmap(this, bitmap, true);
        } else if (model == ModelEnum.EXISTING && !modeController.adapter.getSelectedItems().isEmpty()) {
            // The first selected saved signature is used, even when several are selected.
            file = new File(((SignatureItem) modeController.adapter.getSelectedItems().iterator().next()).path);
        }
        if (file == null) {
            Toast.makeText(this, R.string.empty_field_alert, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only with a file from the current mode.
        modeController.saveListener.onFileSaved(file);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mode data is written only when a mode is open; onCreate reads the same keys back.
        if (modeController.currentMode != null) {
            outState.putParcelable("currentMode", modeController.currentMode);
            outState.putSerializable("EnumValue", modeController.currentMode.model);
            outState.putInt("selectedModePosition", modeController.selectedModePosition);
        }
        if (fileToCrop != null)
            outState.putString("fileToCrop", fileToCrop.getPath());
    }


}
