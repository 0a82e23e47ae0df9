/*
 * Shows the stored signature images in a pager and lets the user rotate, recolour, resize and
 * darken the one on screen, then save or share the images as JPEG or PNG. onCreate builds one
 * image model per signature file, or one model in single-image mode, and wires the pager, the page
 * buttons, the edit-icon grid and the darken bar. Each edit changes the current model and calls
 * processSignatureEdits. That runs a background task, and onExportDone writes the resulting bitmap
 * into the signature cache under the original file name, where loadCurrentBitmap looks first. The
 * current model's edits and the position survive recreation through onSaveInstanceState, and any
 * open dialog is rebuilt after a configuration change.
 */
package com.cv.docscanner.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.SignatureEditOptionEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ColorSelectorModel;
import com.cv.docscanner.model.SignatureDialogModel;
import com.cv.docscanner.model.SignatureEditImageModal;
import com.cv.docscanner.model.SignaturePreviewIconModel;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.ColorSubMenuOptionEnum;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.iconics.view.IconicsImageView;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActivityUtils;
import unnamed.BitmapLoader;
import unnamed.ColorDialogCallback;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.ExportHelper;
import unnamed.FileHelper;
import unnamed.FileUtils;
import unnamed.IconDrawable;
import unnamed.ItemClickListener;
import unnamed.PageChangeListener;
import unnamed.ProgressDialogHelper;
import unnamed.ScannerDirectories;
import unnamed.ShareHelper;
import unnamed.SignatureBitmapTask;
import unnamed.SignatureFileLoader;
import unnamed.SignaturePagerAdapter;
import unnamed.SubscriptionStatus;
import unnamed.TaskResult;
import unnamed.ThemeColors;

public class SignaturePreviewActivity extends BaseActivity {
    /**
     * updatePageNumber hides the previous button while the 1-based page number is at most
     * DEFAULT_INDEX + 1, that is on page 1.
     */
    public static final int DEFAULT_INDEX=0;
    public RecyclerView editIconList;
    public Toolbar toolbar;
    public RelativeLayout pageNoLayout;
    public TextView pageNumText;
    public MaterialCardView previousImageButton;
    public MaterialCardView nextImageButton;
    public ViewPager viewPager;
    public MaterialCardView saveButton;
    public MaterialCardView shareButton;
    public SignaturePagerAdapter pagerAdapter;
    /**
     * Holds one SignatureEditImageModal per page; setupViews hands this same list to the pager
     * adapter, so edits made to a model are what the pager redraws.
     */
    public ArrayList images;
    public IconicsImageView previousBtnIcon;
    public IconicsImageView nextBtnIcon;
    public com.afollestad.materialdialogs.MaterialDialog optionsDialog;
    public FastItemAdapter iconAdapter;
    /**
     * When true, only the file at selectedPosition is loaded, and page changes leave
     * selectedPosition alone, because it still indexes the full file list.
     */
    public boolean singleImageMode = false;
    /**
     * Written to the saved state under "signEditedImageList" and read back on recreation; a fresh
     * start gets an empty list.
     */
    public ArrayList editedImagePaths;
    public LinearLayout darkenSeekBarLayout;
    public BubbleSeekBar darkenSeekBar;
    /**
     * The edit option clicked last; onConfigurationChanged reopens the colour dialog only when
     * this is the COLOR option.
     */
    public SignaturePreviewIconModel selectedIconModel;
    /**
     * The index into the signature file list: it comes from the intent extra, and a different
     * saved "position" overrides it.
     */
    public int selectedPosition;
    /**
     * onExportDone shows the saved message instead of sharing when this is true, and
     * onConfigurationChanged reopens the options dialog with it.
     */
    public boolean saveMode;
    /**
     * A reference to this activity, used as the context in loaders and dialog builders.
     */
    public SignaturePreviewActivity activity;
    public MaterialDialog resizeDialog;
    public com.afollestad.materialdialogs.MaterialDialog colorDialog;
    public String defaultColor = "#ff0a1982";
    public File tempFile;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Insets change with orientation, so they are applied again before any dialog is rebuilt.
        applyInsets();
        if(resizeDialog != null && resizeDialog.isShowing()){
            resizeDialog.dismiss();
            showResizeDialog();
        } else if(colorDialog != null && colorDialog.isShowing()) {
                colorDialog.dismiss();
            if(selectedIconModel.signatureEditOptionEnum == SignatureEditOptionEnum.COLOR){
                showColorDialog(selectedIconModel);
            }
        } else if(optionsDialog != null && optionsDialog.isShowing()){
            optionsDialog.dismiss();
            showSaveShareDialog(saveMode);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_preview);
        applyInsets();
        // The signature directory is prepared before anything reads signature files from it.
        DocScannerUtils2.ensureSignatureDir(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The page defaults to 0. A saved "position" that differs from the extra wins, so
            // after recreation the page the user had reached is kept.
            selectedPosition = extras.getInt("SIGNATURE_POSITION_FOR_VIEW_PAGER_ACTIVITY", 0);
            if(savedInstanceState != null && savedInstanceState.getInt("position") != selectedPosition){
                selectedPosition = savedInstanceState.getInt("position");
            }
            singleImageMode = extras.getBoolean("SIGNATURE_SINGLE_IMAGE_VIEW_PAGER_ACTIVITY",false);
        }

        // A negative position ends the activity before any view is bound.
        if (selectedPosition < 0) {
            finish();
            return;
        }

        // This must be set before buildImageModels below, which passes it to SignatureFileLoader.
        activity = this;
        toolbar = findViewById(R.id.signature_preview_toolbar);
        editIconList = findViewById(R.id.signature_edit_icon_list);
        pageNoLayout = findViewById(R.id.page_no_layout);
        pageNumText = findViewById(R.id.page_num_text);
        previousImageButton = findViewById(R.id.previous_image_btn);
        nextImageButton = findViewById(R.id.next_image_btn);
        viewPager = findViewById(R.id.signature_viewpager);
        saveButton = findViewById(R.id.sign_save_btn);
        shareButton = findViewById(R.id.sign_share_btn);
        SignaturePagerAdapter pagerAdapter = new SignaturePagerAdapter();
        pagerAdapter.activity = activity;
        this.pagerAdapter = pagerAdapter;
        // The models are built before the darken bar is set up, because getCurrentImageModel reads
        // this list.
        images = buildImageModels();
        previousBtnIcon = findViewById(R.id.previous_btn_icon);
        nextBtnIcon = findViewById(R.id.next_btn_icon);
        darkenSeekBarLayout = findViewById(R.id.darken_seekBar_layout);
        darkenSeekBar = findViewById(R.id.darken_seekBar);

        // The bar starts at 0 unless getCurrentImageModel returns a model at this point; then it
        // starts at that model's darken value.
        float darkenProgressValue = 0.0f;

        if(getCurrentImageModel() != null){
            darkenProgressValue = getCurrentImageModel().getDarkenValue();
        }

        com.xw.repo.BubbleConfigBuilder builder = darkenSeekBar.getConfigBuilder();
        builder.e(5.0f);
        builder.f(-2.0f);
        builder.g(darkenProgressValue);
        builder.c();

        // On recreation the edited-path list is restored and the cached edits are kept. On a fresh
        // start the whole signature cache directory is deleted, so loadCurrentBitmap cannot pick
        // up an edited copy from an earlier session; a failed delete only shows a toast, and an
        // exception is only logged.
        if(savedInstanceState != null){
            if(editedImagePaths == null) {
                editedImagePaths = savedInstanceState.getStringArrayList("signEditedImageList");
            }
        } else {
            try {
                boolean isDeleteTempSignature = deleteRecursively(ScannerDirectories.getSignatureCacheDir(activity));
                if (!isDeleteTempSignature) {
                    Toast.makeText(activity, R.string.failed_to_delete, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            editedImagePaths = new ArrayList();
        }

        toolbar.setTitle("");
        toolbar.setTitle(R.string.edit_signature);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow simply closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());

        // This sets the pager adapter and the start page, so it must come after images is built.
        setupViews(savedInstanceState);

        // With a single image the page bar with its counter and arrows is hidden.
        if(images.size()==1){
            pageNoLayout.setVisibility(View.GONE);
        } else {
            pageNoLayout.setVisibility(View.VISIBLE);
        }

        // The pager index is 0-based and the shown page number is 1-based.
        updatePageNumber(viewPager.getCurrentItem() + 1);

        // Four edit options; the grid gets one column per option, so they sit in one row.
        ArrayList<SignaturePreviewIconModel> items = new ArrayList<>();
        items.add(new SignaturePreviewIconModel(SignatureEditOptionEnum.ROTATE));
        items.add(new SignaturePreviewIconModel(SignatureEditOptionEnum.COLOR));
        items.add(new SignaturePreviewIconModel(SignatureEditOptionEnum.RESIZE));
        items.add(new SignaturePreviewIconModel(SignatureEditOptionEnum.DARKEN));

        iconAdapter = new FastItemAdapter();
        editIconList.setAdapter(iconAdapter);
        editIconList.setLayoutManager(new GridLayoutManager(this, items.size()));
        iconAdapter.set(items);
        iconAdapter.withSelectable(true);
        iconAdapter.withOnClickListener((v, a, item, position) -> onEditOptionClick((SignaturePreviewIconModel) item));
        // Each arrow moves the pager one page; updatePageNumber hides the arrow that would go past
        // either end.
        previousImageButton.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1));
        nextImageButton.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1));
        // In single-image mode the pager holds one page, so selectedPosition keeps pointing into
        // the full file list, which buildImageModels needs.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() { @Override public void onPageSelected(int position) { if (!singleImageMode) { selectedPosition = position; } updatePageNumber(position + 1); } });
        // Both buttons open the same dialog: true offers the save formats and false the share
        // formats.
        saveButton.setOnClickListener(v -> showSaveShareDialog(true));
        shareButton.setOnClickListener(v -> showSaveShareDialog(false));
        // The darken value is applied when the finger lifts, then the edits are exported again (as a colour change does).
        darkenSeekBar.setOnProgressChangedListener(new BubbleSeekBar.l_2() { @Override public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat) { if (getCurrentImageModel() != null) { getCurrentImageModel().setDarkenValue(progressFloat); processSignatureEdits(); } } });
    }


    /**
     * Each view gets system-bar inset padding or margin, with its own set of four flags. This runs
     * from onCreate and again on every configuration change.
     */
    public final void applyInsets(){
        View topHeader = findViewById(R.id.signature_edit_appbar_layout);
        applySystemBarInsetPadding(topHeader, true, true, true, false);

        View centerArea = findViewById(R.id.signature_viewpager);
        applySystemBarInsetPadding(centerArea, true, false, true, false);

        View pageNo = findViewById(R.id.page_no_layout);
        applySystemBarInsetPadding(pageNo, true, false, true, false);

        View bottomIcons = findViewById(R.id.bottom_icons);
        applySystemBarInsetMargin(bottomIcons, true, false, true, true);

        View bottomDiv = findViewById(R.id.bottom_divider);
        applySystemBarInsetMargin(bottomDiv, true, false, true, true);
    }


    /**
     * Deletes the children depth-first and then the directory itself, stopping with false at the
     * first failure and leaving the rest in place. For example, a directory holding a.png and
     * b.png returns true only if both files and then the directory are deleted. A path that is
     * neither a file nor a directory, such as one that does not exist, returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String fileName: file.list()) {
                boolean success = deleteRecursively(new File(file, fileName));
                if (!success) return false;
            }
            return file.delete();
        } else if (file.isFile()) {
            return file.delete();
        }

        return false;
    }

    /**
     * Looks up the model at the pager's current item; any exception, such as an index past the end
     * of an empty list, gives null, which callers check.
     */
    public final SignatureEditImageModal getCurrentImageModel() {
        SignatureEditImageModal model = null;
        try {
            model = ((SignatureEditImageModal) images.get(viewPager.getCurrentItem()));
        } catch (Exception e){
            // no image at the current position
        }
        return model;
    }

    /**
     * Once onExportDone has saved an edited copy under the same file name in the signature cache,
     * that copy is decoded instead of the original. Any Throwable while decoding, including
     * running out of memory, is logged, and the method returns null.
     */
    public final Bitmap loadCurrentBitmap() {
        File documentPath = new File(getCurrentImageModel().getPath()); // Main Image Path
        String fileName = documentPath.getName();

        File cachePath = new File(ScannerDirectories.getSignatureCacheDir(this), fileName); // Cache Image Path
        Bitmap bitmap = null;
        try {
            if (!cachePath.exists()) { // Edited image path is not created yet.
                bitmap = BitmapLoader.decodeFile(new File(getCurrentImageModel().getPath()).getPath(), ExportHelper.getExportMode());
            } else { // Edited image was saved earlier.
                bitmap = BitmapLoader.decodeFile(cachePath.getPath(), ExportHelper.getExportMode());
            }

        }catch(Throwable t){
            ErrorLogger.log(t);
        }
        return bitmap;
    }

    /**
     * In single-image mode only the file at selectedPosition becomes a model; otherwise every
     * loaded file becomes one, in loader order. On an exception, such as selectedPosition past the
     * end of the files, the error is logged and the models added so far are returned, which is an
     * empty list in single-image mode.
     */
    public final ArrayList buildImageModels(){
        ArrayList<SignatureEditImageModal> listOfImageModels = new ArrayList<>();
        try {
            if(singleImageMode){
                listOfImageModels.add(new SignatureEditImageModal(SignatureFileLoader.loadSignatureFiles(activity).get(selectedPosition).getPath()));
            } else {
                for (File signatureFile : SignatureFileLoader.loadSignatureFiles(activity)) {
                    listOfImageModels.add(new SignatureEditImageModal(signatureFile.getPath()));
                }
            }
            return listOfImageModels;
        } catch (Exception e){
            ErrorLogger.log(e);
        }
        return listOfImageModels;
    }

    public final void showSaveShareDialog(boolean saveMode){
        try {
            // The models are rebuilt from disk here rather than taken from images, so only the
            // file path of the page on screen is used.
            SignatureEditImageModal model = ((SignatureEditImageModal) buildImageModels().get(viewPager.getCurrentItem()));

            if(model==null){
                return;
            }

            // A path containing "pr_sticker" needs paid features; without them the premium dialog
            // opens instead of the options.
            if (model.getPath().contains("pr_sticker") && !SubscriptionStatus.hasPaidFeatures()) { // premium sticker requires upgrade
                com.cv.bellafen.common.helper.DialogHelper.showPremiumDialog(SignaturePreviewActivity.this.activity, null);
                return;
            }

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.inflate_recyclerview, null);
            ArrayList<SignatureDialogModel> modelList = new ArrayList<>();
            if (saveMode) {
                modelList.add(new SignatureDialogModel(SignatureEditOptionEnum.SAVE_JPEG));
                modelList.add(new SignatureDialogModel(SignatureEditOptionEnum.SAVE_PNG));
            } else {
                modelList.add(new SignatureDialogModel(SignatureEditOptionEnum.SHARE_JPG));
                modelList.add(new SignatureDialogModel(SignatureEditOptionEnum.SHARE_PNG));
            }
            RecyclerView optionsDialogRV = dialogView.findViewById(R.id.recycler_view);
            optionsDialogRV.setLayoutManager(new LinearLayoutManager(ModuleAppConfig.instance, RecyclerView.VERTICAL, false));
            FastItemAdapter adapter = new FastItemAdapter();
            optionsDialogRV.setAdapter(adapter);
            adapter.set(modelList);
            // Every option in the list goes to the same ItemClickListener, created with code 3.
            adapter.withOnClickListener(new ItemClickListener(this,3));
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.customView(dialogView, false);
            builder.cancelable(true);
            builder.canceledOnTouchOutside(true);
            optionsDialog = builder.show();
        } catch (Exception e){
            ErrorLogger.log(e);
        }
    }

    /**
     * Shows a progress dialog and runs the task on the background executor, then finishes on the
     * UI thread, where onExportDone closes the progress dialog again.
     */
    public final void processSignatureEdits() {
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
        progressDialogHelper.show();

        // Task code 2 pairs with kind 0, the edited preview. The exports below pair task codes 0
        // and 1 with kinds 1 (JPEG) and 2 (PNG).
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new SignatureBitmapTask(this,2))
                .continueWith(result -> onExportDone(result, progressDialogHelper, 0), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Kind 1 makes onExportDone share with the MIME type image/jpeg.
     */
    public final void exportJpegFiles() {
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
        progressDialogHelper.show();

        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new SignatureBitmapTask(this,0))
                .continueWith(result -> onExportDone(result, progressDialogHelper, 1), TaskResult.UI_THREAD_EXECUTOR);
    }

    /**
     * Kind 2 makes onExportDone share with the MIME type image/png.
     */
    public final void exportPngFiles() {
        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(activity);
        progressDialogHelper.show();

        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, new SignatureBitmapTask(this,1))
                .continueWith(result -> onExportDone(result, progressDialogHelper, 2), TaskResult.UI_THREAD_EXECUTOR);;
    }

    /**
     * An edit option: rotate turns the signature a quarter right, colour opens the colour dialog,
     * resize the size dialog, darken shows or hides the darken bar; the edits are then exported
     * again.
     */
    public final boolean onEditOptionClick(SignaturePreviewIconModel item) {
        // The option is stored before the null check, so onConfigurationChanged sees it even when
        // there is no page.
        selectedIconModel = item;
        SignatureEditImageModal model = getCurrentImageModel();
        if (model == null) {
            return false;
        }
        if (item.signatureEditOptionEnum == SignatureEditOptionEnum.ROTATE) {
            // Rotation stays in the range 0 to 270; for example 270 becomes (270 + 90) % 360 = 0.
            model.setRotationDegree((model.getRotationDegree() + 90) % 360);
            processSignatureEdits();
        } else if (item.signatureEditOptionEnum == SignatureEditOptionEnum.COLOR) {
            showColorDialog(item);
        } else if (item.signatureEditOptionEnum == SignatureEditOptionEnum.RESIZE) {
            showResizeDialog();
        } else if (item.signatureEditOptionEnum == SignatureEditOptionEnum.DARKEN) {
            // Darken only toggles the bar; the bar's own listener applies the value and
            // reprocesses.
            darkenSeekBarLayout.setVisibility(darkenSeekBarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        // This returns false only when no page is showing.
        return true;
    }

    /** Width and height (pixels) the signature is fitted into; both set and positive, or no resize. */
    public final void showResizeDialog() {
        SignatureEditImageModal model = getCurrentImageModel();
        if (model == null) {
            return;
        }
        // Two number-only fields side by side with equal weight, for width and height.
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.HORIZONTAL);
        android.widget.EditText widthInput = new android.widget.EditText(this);
        android.widget.EditText heightInput = new android.widget.EditText(this);
        for (android.widget.EditText input : new android.widget.EditText[]{widthInput, heightInput}) {
            input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            fields.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        widthInput.setHint(R.string.width);
        heightInput.setHint(R.string.height);
        // The fields are filled in only when both sizes are already positive, so an image that was
        // never resized opens with empty fields.
        if (model.getWidth() > 0 && model.getHeight() > 0) {
            widthInput.setText(String.valueOf(model.getWidth()));
            heightInput.setText(String.valueOf(model.getHeight()));
        }
        resizeDialog = new MaterialDialog.Builder(this)
                .title(R.string.resize)
                .customView(fields, false)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> {
                    // Empty or non-numeric text throws NumberFormatException, which shows a toast
                    // instead of reprocessing.
                    try {
                        model.setWidth(Integer.parseInt(widthInput.getText().toString().trim()));
                        model.setHeight(Integer.parseInt(heightInput.getText().toString().trim()));
                        processSignatureEdits();
                    } catch (NumberFormatException e) {
                        Toast.makeText(this, R.string.empty_size, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * The end of an export (kind 0 the edited preview, 1 the JPEG, 2 the PNG export): the progress
     * closes; an error is shown; the edited preview is kept in the signature cache (what later
     * exports read); exported files are shared unless the dialog was the save one (the export
     * already put them in the gallery).
     */
    public final Object onExportDone(TaskResult result, ProgressDialogHelper progress, int kind) {
        // The progress dialog closes first, on every path.
        progress.dismiss();
        if (result.isFaulted()) {
            // A failed task shows the text returned by ErrorLogger.log and skips both the saving
            // and the sharing.
            Toast.makeText(this, ErrorLogger.log(result.getError()), Toast.LENGTH_SHORT).show();
            return null;
        }
        if (kind == 0) {
            SignatureEditImageModal model = getCurrentImageModel();
            // The result is saved as PNG under the original file name, which is exactly where
            // loadCurrentBitmap looks first. saveBitmapToFile recycles the bitmap, so the pager is
            // refreshed and reloads the image from the file.
            if (model != null && result.getResult() instanceof Bitmap) {
                saveBitmapToFile(this, (Bitmap) result.getResult(), new File(model.getPath()).getName(), false);
                pagerAdapter.notifyDataSetChanged();
            }
        } else if (saveMode) {
            Toast.makeText(this, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
        } else {
            Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
            share.setType(kind == 1 ? "image/jpeg" : "image/png");
            // An export returns a list of files; ShareHelper turns them into stream URIs for the
            // send intent, and the flag grants the receiving app read access.
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ShareHelper.toShareUris(this, (ArrayList) result.getResult(), share));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        }
        // The continuation produces no value.
        return null;
    }

    public final void setupViews(Bundle savedInstanceState) {
        // The adapter shares the images list rather than a copy.
        pagerAdapter.signatures = images;
        viewPager.setAdapter(pagerAdapter);
        // In single-image mode the list has one entry while selectedPosition can be larger;
        // ViewPager clamps the index to the last page.
        viewPager.setCurrentItem(selectedPosition);

        IconDrawable chevronRight = new IconDrawable(activity,CommunityMaterial.Icon.cmd_chevron_right);
        chevronRight.color(ThemeColors.iconPrimaryColor);
        nextBtnIcon.setIcon(chevronRight);
        IconDrawable chevronLeft = new IconDrawable(activity,CommunityMaterial.Icon.cmd_chevron_left);
        chevronLeft.color(ThemeColors.iconPrimaryColor);
        previousBtnIcon.setIcon(chevronLeft);

        // The edits are restored only if "rotation" was saved, which happens only when a model
        // existed at save time. They go to the model on the restored page, the same page whose
        // edits onSaveInstanceState saved.
        if(savedInstanceState != null && savedInstanceState.containsKey("rotation") && getCurrentImageModel() != null){
            String color = savedInstanceState.getString("color");
            getCurrentImageModel().setColor(color);
            getCurrentImageModel().setRotationDegree(savedInstanceState.getInt("rotation"));
            getCurrentImageModel().setHeight(savedInstanceState.getInt("height"));
            getCurrentImageModel().setWidth(savedInstanceState.getInt("width"));
        }
    }

    /**
     * Builds the text "Page N of M" from string resources. INVISIBLE, not GONE, keeps the arrows'
     * space, so the layout does not shift. For example, with 3 images page 3 hides next and shows
     * previous, and page 1 hides previous.
     */
    public final void updatePageNumber(int pageNum) {
        StringBuilder builder = new StringBuilder();
        builder.append(ModuleAppConfig.instance.getString(R.string.page));
        builder.append(" ");
        builder.append(pageNum);
        builder.append(" ");
        builder.append(ModuleAppConfig.instance.getString(R.string.of)).append(" ");
        pageNumText.setText(builder.append(images.size()).toString());

        if(pageNum==images.size()){
            nextImageButton.setVisibility(View.INVISIBLE);
        } else {
            nextImageButton.setVisibility(View.VISIBLE);
        }

        if(pageNum <= DEFAULT_INDEX + 1){
            previousImageButton.setVisibility(View.INVISIBLE);
        } else {
            previousImageButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a bitmap of the same size with white and draws the loaded signature on it, so
     * transparent areas come out white. Because the sizes match, left and top are both 0. If
     * loadCurrentBitmap returns null, the exception is logged and null is returned.
     */
    public final Bitmap createWhiteBackgroundBitmap() {
        Bitmap originalBitmap = null;
        Bitmap whBitmap = null;

        try {
            originalBitmap = loadCurrentBitmap();

            whBitmap = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), true);
            Canvas canvas = new Canvas(whBitmap);
            canvas.drawColor(Color.WHITE);
            float left = (whBitmap.getWidth() - originalBitmap.getWidth()) / 2;
            float top = (whBitmap.getHeight() - originalBitmap.getHeight()) / 2;
            canvas.drawBitmap(originalBitmap, left, top, null);
            ActivityUtils.recycleQuietly(originalBitmap);
            return whBitmap;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return whBitmap;
    }

    /**
     * Writes into the signature cache directory. JPEG appends ".jpg" and uses quality 85, while
     * PNG keeps the name as given. The bitmap is recycled in finally on every path, so the caller
     * must not use it afterwards. The file object is returned even after an IOException.
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap, String fileName, boolean isJpg) {
        File outputFile = new File(ScannerDirectories.getSignatureCacheDir(context), isJpg ? fileName + ".jpg" : fileName);
        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            if (isJpg) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            DocScannerUtils2.closeQuietly(fos);
            return outputFile;
        } catch (IOException e) {
            ErrorLogger.log(e);
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return outputFile;
    }

    public final void showColorDialog(SignaturePreviewIconModel item) {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.material_dialog_color, null);
        ArrayList<ColorSelectorModel> colorDialogItems = new ArrayList<>();
        colorDialogItems.add(new ColorSelectorModel(ColorSubMenuOptionEnum.DARK_BLACK_SIGNATURE));
        colorDialogItems.add(new ColorSelectorModel(ColorSubMenuOptionEnum.DARK_BLUE_SIGNATURE));
        colorDialogItems.add(new ColorSelectorModel(ColorSubMenuOptionEnum.ROYAL_BLUE_SIGNATURE));
        colorDialogItems.add(new ColorSelectorModel(ColorSubMenuOptionEnum.LIGHT_BLUE_SIGNATURE));
        colorDialogItems.add(new ColorSelectorModel(ColorSubMenuOptionEnum.LIGHT_SKY_BLUE_SIGNATURE));
        colorDialogItems.add(new ColorSelectorModel(ColorSubMenuOptionEnum.LIGHT_BLACK_SIGNATURE));
        colorDialogItems.add(new ColorSelectorModel(ColorSubMenuOptionEnum.LIGHT_GRAY_SIGNATURE));
        colorDialogItems.add(new ColorSelectorModel(ColorSubMenuOptionEnum.ADD_NEW_COLOR_SIGNATURE));

        // Index 2, royal blue, is the default selection; it is cleared only if the current model's
        // colour option matches one of the eight entries.
        colorDialogItems.get(2).withSetSelected(true);

        for (ColorSelectorModel colorSelectorModel : colorDialogItems) {
            // If no page is showing, getCurrentImageModel returns null here.
            if (colorSelectorModel.colorSubMenuOptionEnum == getCurrentImageModel().colorSubMenuOptionEnum) {
                colorDialogItems.get(2).withSetSelected(false);
                colorSelectorModel.withSetSelected(true);
                break;
            }
        }

        RecyclerView colorListView = dialogView.findViewById(R.id.color_list);
        FastItemAdapter colorListViewAdapter = new FastItemAdapter();
        colorListViewAdapter.withSelectable(true);
        colorListViewAdapter.withMultiSelect(false);
        // Four columns put the eight colours in two rows.
        GridLayoutManager colorPreviewLayoutManager = new GridLayoutManager(this.activity, 4);

        colorListView.setLayoutManager(colorPreviewLayoutManager);
        colorListView.setAdapter(colorListViewAdapter);
        colorListViewAdapter.set(colorDialogItems);
        colorDialogItems.clear();
        // A colour tap goes to ItemClickListener with code 4; Select and Cancel go to
        // ColorDialogCallback with codes 0 and 1.
        colorListViewAdapter.withOnClickListener(new ItemClickListener(this,4));

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(ModuleAppConfig.instance.getString(R.string.signature_color));
        builder.customView(dialogView, false);
        // The dialog can't be dismissed by back or by an outside tap; only its buttons close it.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);

        builder.positiveText(ModuleAppConfig.instance.getString(R.string.select));
        builder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
        builder.onPositive(new ColorDialogCallback(this,item,0));
        builder.onNegative(new ColorDialogCallback(this,item,1));
        colorDialog = builder.show();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("signEditedImageList", editedImagePaths);
        SignatureEditImageModal model = getCurrentImageModel();
        if (model != null) {
            outState.putString("color",model.getColor());
            outState.putInt("rotation",model.getRotationDegree());
            outState.putInt("height",model.getHeight());
            outState.putInt("width",model.getWidth());
        }
        outState.putInt("position",selectedPosition);
    }

    @Override
    public final void onColorSelected(int dialogId, int color) {
        if(colorDialog!=null && colorDialog.isShowing()){
            colorDialog.dismiss();
        }

        try {
            // %06X is only a minimum width: 0x0A1982 gives "#0A1982", while an opaque 0xFF0A1982
            // keeps its alpha as "#FF0A1982".
            String hexColor = String.format("#%06X", Integer.valueOf(color));
            if(getCurrentImageModel() != null){
                getCurrentImageModel().setColor(hexColor);
            }
        } catch (Exception e){
            ErrorLogger.log(e);
        }
        // This runs even when there is no page, and the icon grid is then refreshed.
        processSignatureEdits();
        iconAdapter.notifyDataSetChanged();
    }
}
