/*
 * Shows a document page, runs text recognition on it and presents the text in an anchored bottom
 * sheet, with a strip of the document's pages for switching pages. The static starters pass the
 * chosen page id and the whole page list in the intent, and onCreate reloads that page from the
 * database. onCreate then shows saved recognised text if there is any; otherwise it asks whether
 * to read the full page or a marked area, or, when the choice is remembered, posts the scan.
 * loadDocumentImage decodes the page at the frame's size and either recognises it at once or puts
 * it in the crop view. runOcrOnBitmap runs recognition on a background executor and hands the
 * outcome to a UI-thread callback, and showOcrResult puts the text and the rectangles on screen.
 */
package com.cv.docscanner.newocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.OcrTextFullDocumentView;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.hardsoftstudio.widget.AnchorSheetBehavior;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.iconics.view.IconicsImageView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionClickListener;
import unnamed.ActionHandler2;
import unnamed.ActivityUtils;
import unnamed.BitmapTaskCallback;
import unnamed.CoroutineErrors;
import unnamed.DeferredTask3;
import unnamed.DialogButtonListener;
import unnamed.DialogCallback;
import unnamed.DispatchingCallback;
import unnamed.DocScannerUtils2;
import unnamed.FileDataModel;
import unnamed.IconDrawable;
import unnamed.ImageSettings;
import unnamed.OcrTextExporter;
import unnamed.PreferenceStore;
import unnamed.ProgressDialogHelper;
import unnamed.SupplierTask;
import unnamed.TaskResult;
import unnamed.ThemeColors;

public class OcrActivity extends BaseActivity{

    public static final int NO_FLAGS = 0;
    
    public FastItemAdapter adapter;
    public PreferenceStore preferences;
    
    /**
     * Starts empty but is replaced in onCreate by the page list carried in the intent.
     */
    public ArrayList<FileDataModel> fullDocuments = new ArrayList<>();
    public FileDataModel document;
    public LinearLayout bottomSheet;
    public Toolbar headerToolbar;
    public OcrTextExporter actionHelper;
    public IconicsImageView backIcon;
    public RecyclerView recyclerView;
    public TextView ocrTextView;
    public OCRImageView ocrImageView;
    public AnchorSheetBehavior bottomSheetBehavior;
    public CropImageView cropImageView;
    public View cropContainer;
    public FrameLayout sourceFrame;


    public static void start(final Activity activity, ArrayList<FileDataModel> pages) {
        // An empty list opens nothing; otherwise the first page is the one shown.
        if (pages.size() > 0) {
            startWithDocument(activity, pages, pages.get(0));
        }
    }

    public static void startWithDocument(
            Activity act,
            ArrayList<FileDataModel> pages,
            FileDataModel selectedPage
    ) {
        // A null activity or page makes this a no-op. Only the page id travels in the intent, and
        // the receiving screen reloads the page from the database.
        if (act != null && selectedPage != null) {
            Intent i = new Intent(ModuleAppConfig.instance, OcrActivity.class);
            i.putExtra("OCR_CURRENT_FILE", selectedPage.id);
            // The pages are copied into a new ArrayList because putParcelableArrayListExtra
            // requires that type.
            i.putParcelableArrayListExtra("OCR_FULL_IMAGE_DOCUMENT_PATH", new ArrayList<>(pages));
            act.startActivity(i);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme colours are loaded before the views are built because the back icon below is
        // tinted with ThemeColors.iconPrimaryColor.
        ThemeColors.loadThemeColors(this);
        setContentView(R.layout.activity_ocr);

        actionHelper = new OcrTextExporter();
        actionHelper.activity = this;

        preferences = ModuleAppConfig.instance.getPreferenceHelper();

        ocrImageView = (OCRImageView) findViewById(R.id.image);

        cropContainer = findViewById(R.id.crop_ocr);
        applySystemBarInsetMargin(findViewById(R.id.header_image_list),
                true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.sourceFrame),
                true, false, true, false);
        applySystemBarInsetMargin(findViewById(R.id.bottom_sheet),
                true, false, true, true);

       applySystemBarInsetMargin(cropContainer,
                true, true, true, true);
        sourceFrame = findViewById(R.id.sourceFrame);

        cropImageView = cropContainer.findViewById(R.id.crop_ImageView);
        // The area scan: the marked area of the page is read once the user confirms it.
        cropImageView.setOnCropImageCompleteListener((view, result) -> {
            if (result.isSuccessful()) {
                runOcrOnBitmap(result.getBitmap(), document);
            }
        });
        cropContainer.findViewById(R.id.crop_ocr_scan).setOnClickListener(v -> {
            // The crop view is hidden before the asynchronous crop starts. A size of 0, 0 with
            // RequestSizeOptions.NONE asks for the crop at its own size, without resizing.
            cropContainer.setVisibility(View.GONE);
            cropImageView.getCroppedImageAsync(0, 0, CropImageView.RequestSizeOptions.NONE);
        });
        
        recyclerView = findViewById(R.id.recycleview);

        backIcon = (IconicsImageView) findViewById(R.id.back_icon);
        IconDrawable leftIcon = new IconDrawable(ModuleAppConfig.instance);
        leftIcon.icon(CommunityMaterial.Icon.cmd_arrow_left);
        leftIcon.sizeDp(24);
        leftIcon.paddingDp(4);
        leftIcon.color(ThemeColors.iconPrimaryColor);
        backIcon.setIcon(leftIcon);

        // finish() does not end onCreate, so the return is what stops the setup below, which reads
        // the extras.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }

        if (getIntent() != null)
            fullDocuments = getIntent().getParcelableArrayListExtra("OCR_FULL_IMAGE_DOCUMENT_PATH");

        // A missing id falls back to 0. If no page with that id is found in the database, the
        // screen closes.
        long selectedPageId = getIntent().getLongExtra("OCR_CURRENT_FILE", 0);
        document = CVDatabaseHandler.getInstance().getImage(selectedPageId, false);

        if (document == null) {
            finish();
            return;
        }

        File originalImageFile = document.getOriginalFile();

        // The signature from the file's cache key becomes part of Glide's cache key, so a changed
        // image file is not served from an older cached copy.
        com.bumptech.glide.RequestBuilder glideRequest = Glide.with(ModuleAppConfig.instance)
                .load(originalImageFile).signature(DocScannerUtils2.fileCacheKey(originalImageFile));

        glideRequest
                .into(ocrImageView);


        bottomSheet =  findViewById(R.id.bottom_sheet);
        ocrTextView =  bottomSheet.findViewById(R.id.ocr_scan_text);
        ocrTextView.setTextSize(16);
        headerToolbar = bottomSheet.findViewById(R.id.header_toolbar);

        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();

        // The bottom sheet must be a direct child of a CoordinatorLayout whose behaviour is an
        // AnchorSheetBehavior; otherwise setup stops here.
        if (params instanceof CoordinatorLayout.LayoutParams) {
          CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (behavior instanceof AnchorSheetBehavior) {
                bottomSheetBehavior = (AnchorSheetBehavior) behavior;
            } else {
                CoroutineErrors.throwIllegalArgumentMessage("The view is not associated with AnchorSheetBehavior");
                return;
            }
        } else {
            CoroutineErrors.throwIllegalArgumentMessage("The view is not a child of CoordinatorLayout");
            return;
        }

        bottomSheetBehavior.setState(4);
        bottomSheetBehavior.setHideable(false);

        headerToolbar.setTitle("");
        if (headerToolbar != null) {
            // The title shows the chosen recognition language, "English" when none has been
            // stored. onLanguageChange refreshes it.
            headerToolbar.setTitle(preferences.prefs.getString("CURRENT_OCR_LANGUAGE", "English"));
        }

        String header = unnamed.FolderListItem.formatListDate(document.createDate);
        headerToolbar.setSubtitle(header);
        Menu menu = headerToolbar.getMenu();
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.ocr_header_menu,
                menu, false);
        headerToolbar.setOnMenuItemClickListener(new ActionHandler2(23, this, menu));

        DocScannerUtils2.logFirebaseEvent("OCR Activity");
        backIcon.setOnClickListener(new ActionClickListener(this, 15));
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager;

        // The page strip scrolls vertically in landscape and horizontally in portrait.
        if (ActivityUtils.isLandscape()) {
            layoutManager = new LinearLayoutManager(ModuleAppConfig.instance, RecyclerView.VERTICAL, false);
        } else {
            layoutManager = new LinearLayoutManager(ModuleAppConfig.instance, RecyclerView.HORIZONTAL, false);
        }

        recyclerView.setLayoutManager(layoutManager);

        adapter = new FastItemAdapter();

        // The page whose id matches the opened document starts selected, and the adapter allows
        // only one selection at a time.
        for (FileDataModel docModel : fullDocuments) {
            AbstractItem fullDocumentItem = new OcrTextFullDocumentView(docModel);
            if (docModel.id == document.id) {
                fullDocumentItem.withSetSelected(true);
            }
            adapter.add(fullDocumentItem);
        }

        recyclerView.setAdapter(adapter);
        FastAdapter fastAdapterSel = (FastAdapter) adapter;
        fastAdapterSel.withSelectOnLongClick(false);
        fastAdapterSel.withSelectable(true);

        SelectExtension selectionConfig = fastAdapterSel.getSelectExtension();
        selectionConfig.withSelectable(true);
        selectionConfig.withMultiSelect(false);
        // A tap on another page of the strip opens the OCR of that page.
        fastAdapterSel.withOnClickListener((v, a, item, position) -> {
            FileDataModel page = ((OcrTextFullDocumentView) item).fileDataModels;
            if (page != null && page.id != document.id) {
                startWithDocument(this, fullDocuments, page);
                finish();
            }
            return true;
        });

        // The header actions on the recognised text are enabled only while there is text.
        ocrTextView.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable text) {
                // Text that is only whitespace counts as empty. Because runOcrOnBitmap clears the
                // text before each scan, these actions are disabled while recognition runs.
                boolean hasText = text.toString().trim().length() > 0;
                for (int id : new int[]{R.id.copy, R.id.share, R.id.save, R.id.translate, R.id.export}) {
                    // Each item is checked for null so that a menu without one of these ids is
                    // skipped rather than failing.
                    if (menu.findItem(id) != null) {
                        menu.findItem(id).setEnabled(hasText);
                    }
                }
            }
        });

        // Now OCR the documents.
        FileDataModel doc = document;
        {
            // Saved text for this page id, under the key "image_ocr_text", is shown instead of
            // running a new scan.
            String savedOcrText = LocalDatabase.getInstance().
                    getOcrText(doc.id, "image_ocr_text");
            if (!TextUtils.isEmpty(savedOcrText)) {
                ocrTextView.setText(savedOcrText);
                bottomSheet.setVisibility(View.VISIBLE);
                bottomSheetBehavior.setState(6);

                Toast.makeText(ModuleAppConfig.instance, ModuleAppConfig.instance.
                        getString(R.string.old_ocr_found), Toast.LENGTH_SHORT).show();
            } else {

                // The list is emptied in place, and it is the same list the image view draws, so
                // stale rectangles disappear.
                if (ocrImageView.drawRects != null){
                    ocrImageView.drawRects.clear();
                }

                // OCR_CHOICE defaults to true, so the dialog appears until the user confirms with
                // the remember box ticked; onPositive then stores false and later scans skip the
                // dialog.
                if (preferences.prefs.getBoolean("OCR_CHOICE", true)){
                    PreferenceStore choiceStore = ModuleAppConfig.instance.getPreferenceHelper();
                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(actionHelper.activity);
                    dialog.title(R.string.ocr);
                    dialog.cancelable(false);
                    dialog.canceledOnTouchOutside(false);
                    String ocrBytes = ModuleAppConfig.instance.getString(R.string.selected_langauge) + " : "
                            + choiceStore.prefs.getString("CURRENT_OCR_LANGUAGE", "English");
                    dialog.content(ocrBytes);
                    ArrayList<String> scanChoices = new ArrayList<>();
                    scanChoices.add(ModuleAppConfig.instance.getString(R.string.recognize_ful_page));
                    scanChoices.add(ModuleAppConfig.instance.getString(R.string.select_an_area));
                    dialog.items(scanChoices);
                    PreferenceStore lastChoiceStore = ModuleAppConfig.instance.getPreferenceHelper();
                    // Preselect the full page scan unless the area scan was chosen last time.
                    int preselected = lastChoiceStore.prefs.getString("OCR_LAST_CHOICE", "").equals("FULL_SCAN")
                            || !lastChoiceStore.prefs.getString("OCR_LAST_CHOICE", "").equals("SELECTED_SCAN") ? 0 : 1;
                    // Index 0 is the full-page scan and index 1 the area scan, following the order
                    // of scanChoices.
                    dialog.itemsCallbackSingleChoice(preselected, new DialogCallback(actionHelper, choiceStore, doc, 2));
                    dialog.positiveText(R.string.select);
                    dialog.neutralText(ModuleAppConfig.instance.getString(R.string.change_langauge));
                    dialog.onNeutral(new DialogButtonListener(actionHelper, 0));
                    dialog.onPositive((d, which) -> choiceStore.putBoolean("OCR_CHOICE", !d.isPromptCheckBoxChecked()));
                    dialog.negativeText(R.string.back);
                    dialog.onNegative(new DialogButtonListener(actionHelper, 1));
                    dialog.checkBoxPrompt(dialog.getContext().getResources().getText(R.string.remember_my_mychoice), false, null);
                    dialog.show();
                    // While the dialog is shown, the scan is not posted here; the choice is left
                    // to the dialog callbacks.
                    return;
                }

                // Posted to sourceFrame so the work runs later on the UI thread instead of inside
                // onCreate.
                sourceFrame.post(new DeferredTask3(27, this, doc));

            }
        }
    }

    /**
     * Runs on the main thread and is only delivered while the activity is registered, between
     * onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChange(UtilBusEvent.RefershLangauge event) {
        if (headerToolbar != null) {
            headerToolbar.setTitle(preferences.prefs.getString("CURRENT_OCR_LANGUAGE", "English"));
        }
        actionHelper.showPageImage(document);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * ocrOptions "SELECTED_SCAN" leads to the area scan; any other value, null included, runs the
     * full-page scan. The progress dialog is dismissed both on success and on failure, and a
     * failed load does nothing more.
     */
    public final void loadDocumentImage(FileDataModel doc, final String ocrOptions){
        final ProgressDialogHelper dialogueHelper = new ProgressDialogHelper(this);
        dialogueHelper.show();

        File originalImageFile = doc.getOriginalFile();
        com.bumptech.glide.RequestBuilder<Bitmap> glideRequest = Glide.with(this).asBitmap()
                .load(originalImageFile)
                .signature(DocScannerUtils2.fileCacheKey(originalImageFile));

        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        com.bumptech.glide.RequestBuilder<Bitmap> formatRequest = glideRequest.encodeFormat(format);

        // The page is decoded at the size of sourceFrame rather than at the size of its file. The
        // JPEG format and quality 85 apply to bitmaps that Glide encodes into its cache.
        com.bumptech.glide.RequestBuilder<Bitmap> bitmapRequest = formatRequest
                .encodeQuality(85)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .override(sourceFrame.getWidth(),sourceFrame.getHeight());

        // The full-page scan runs OCR on the decoded page at once; the area scan first shows the
        // page in the crop view for the user to mark the area.
        bitmapRequest.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                dialogueHelper.dismiss();
                if ("SELECTED_SCAN".equals(ocrOptions)) {
                    cropImageView.setImageBitmap(resource);
                    cropContainer.setVisibility(View.VISIBLE);
                } else {
                    runOcrOnBitmap(resource, doc);
                }
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                dialogueHelper.dismiss();
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }


    /**
     * The bitmap's size is recorded so that the image view scales the rectangles from the
     * coordinates of this bitmap. invalidate() makes the view redraw them over the page.
     */
    public final void showOcrResult(Bitmap copy, ArrayList newRects, String resultString){
        bottomSheet.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(6);
        ocrImageView.setFinalBitmapWidth(copy.getWidth());
        ocrImageView.setFinalBitmapHeight(copy.getHeight());
        ocrImageView.setDrawRect(newRects);
        ocrImageView.invalidate();
        ocrTextView.setText(resultString);
    }

    public final void runOcrOnBitmap(final Bitmap bitmap, final FileDataModel doc) {

        // Clearing the text and the old rectangles first keeps a previous result off screen while
        // the new scan runs.
        ocrTextView.setText("");

        if (ocrImageView.drawRects != null){
            ocrImageView.drawRects.clear();
        }

        final ProgressDialogHelper dialogueHelper = new ProgressDialogHelper(this);
        dialogueHelper.show();

        SupplierTask ocrTask = new SupplierTask(bitmap, 18);

        // Recognition runs on the background executor, and the continuation, which receives the
        // progress dialog, the bitmap and the page, runs on the UI thread so it can update views.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, ocrTask)
                .continueWith(new BitmapTaskCallback(this,
                        dialogueHelper, bitmap, doc, 4), TaskResult.UI_THREAD_EXECUTOR);
    }
    
}
