/*
 * Runs the watermark editor of a PDF preview screen: it loads a WaterMarkDataModel from
 * preferences, shows a horizontal row of edit options, and opens a dialog, a second list or a seek
 * bar for whichever option is tapped. Each accepted edit follows one path: change a field of
 * watermarkData, then saveWatermarkData writes the whole model as JSON under the key of the
 * current PDFType, then changeNotifier.notifyChanged(true). Before any edit, handlers check the
 * host activity: an AdvancePDFActivity that is loading or has its document locked, or a
 * CompressedPDFActivity with compression running, refuses the change. setupRecyclerViews must run
 * before any click or reset, because it creates itemAdapter and selectExtension. Either view set
 * may be null, and when both are present the advance seek bar is the one configured and shown.
 */
package com.cv.bellafen.pdfpreviewcompress.helper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.advancepdfpreview.helper.AdvanceWatermarkViews;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.helper.HorizontalRecyclerView;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.WaterMarkTypeOptions;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.cv.bellafen.common.model.WatermarkTypeItem;
import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import unnamed.EnumOptionItem;
import unnamed.InputValidator;
import unnamed.SelectedItem;
import unnamed.WatermarkColorItem;

public class WatermarkUIHandler {

    /**
     * Adapter of the option row, created in setupRecyclerViews; resetSelection refreshes the row
     * through it.
     */
    ItemAdapter itemAdapter;
    FastAdapter fastAdapter;
    RecyclerView optionsRecyclerView;
    RecyclerView detailRecyclerView;
    /**
     * Selection extension of the option row's adapter; it stays null until setupRecyclerViews has
     * run.
     */
    SelectExtension selectExtension;
    /**
     * On/off state of the watermark; resetSelection sets it from the toggle, and while it is
     * disabled onOptionClick refuses every option.
     */
    public FeatureGate featureGate;
    ChangeNotifier changeNotifier;
    public androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Seek bars of one screen layout; every use checks it for null, so a handler may hold only
     * advanceViews.
     */
    LegacyWatermarkViews legacyViews;
    AdvanceWatermarkViews advanceViews;
    PDFType pdfType;
    /**
     * Current watermark settings; after the constructor it is never null, and every handler edits
     * this one instance in place before saving it.
     */
    WaterMarkDataModel watermarkData;


    /**
     * Each constant carries its own preference key, so the settings of an original PDF and of an
     * image PDF are stored and restored apart.
     */
    public enum PDFType {
        ORIGINAL_PDF("WATERMARK_DATA_ORIGINAL_PDF"),
        IMAGE_PDF("WATERMARK_DATA");
        final String watermarkStorageKey;

        PDFType(String watermarkStorageKey) {
            this.watermarkStorageKey = watermarkStorageKey;
        }

        public String getWatermarkStorageKey() {
            return watermarkStorageKey;
        }
    }

    /**
     * Restores the saved model for the given PDF type; the views are only stored here and are
     * touched later by the option handlers.
     */
    public WatermarkUIHandler(PDFType type, ChangeNotifier changeNotifier, androidx.appcompat.app.AppCompatActivity activity, LegacyWatermarkViews legacyWatermarkViews, AdvanceWatermarkViews advanceViews, FeatureGate featureGate) {
        this.featureGate = featureGate;
        this.changeNotifier = changeNotifier;
        this.activity = activity;
        this.legacyViews = legacyWatermarkViews;
        this.advanceViews = advanceViews;
        this.pdfType = type;
        try {
            String keyName = pdfType.getWatermarkStorageKey();
            // The fallback is the JSON of a fresh model, so a key that was never saved parses into
            // default settings rather than failing.
            String dataString = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString(keyName, new Gson().toJson(new WaterMarkDataModel(), WaterMarkDataModel.class));
            Gson gson = new Gson();
            this.watermarkData = gson.fromJson(dataString, WaterMarkDataModel.class);
        } catch (Exception e) {
            // A parse error is only logged; watermarkData stays null and is replaced with defaults
            // just below.
            unnamed.ErrorLogger.log(e);

        }

        // Covers both a thrown parse error and Gson returning null, for example for stored text
        // that is empty, so later code can use watermarkData without checks.
        if (this.watermarkData == null) {
            this.watermarkData = new WaterMarkDataModel();
        }

    }

    /**
     * A true result consumes the click before FastAdapter handles it, so options cannot change
     * while the PDF is loading or being compressed.
     */
    private boolean onOptionPreClick(View itemView, IAdapter adapter, IItem item, int position) {
        if (activity instanceof AdvancePDFActivity) {
            return ((AdvancePDFActivity) activity).pdfViewComponents.isLoading;
        }
        if (activity instanceof CompressedPDFActivity) {
            return ((CompressedPDFActivity) activity).compressionRunning;
        }
        return false;
    }

    /**
     * Only clicks on a EnumOptionItem whose option is a WaterMarkTypeOptions are handled.
     * Every other item, including the on/off WatermarkTypeItem, falls through and returns false.
     */
    private boolean onOptionClick(RecyclerView recyclerView, View view, IAdapter adapter, IItem item, int position) {
        if (item instanceof EnumOptionItem && ((EnumOptionItem) item).option instanceof WaterMarkTypeOptions) {
            // With the watermark switched off, any selection the click would leave behind is
            // cleared and the click is consumed with a toast.
            if (!featureGate.isEnabled()) {
                if (selectExtension != null) {
                    selectExtension.deselect();
                }
                Toast.makeText(activity, ResourceHelper.getString(2131953474), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Every open control is hidden and its listener cleared first, so only the newly
            // chosen option's control is visible and an old callback cannot still write to the
            // model.
            if (legacyViews != null) {
                legacyViews.seekBar.setVisibility(View.GONE);
                legacyViews.seekBar.setOnProgressChangedListener(null);
                legacyViews.rotationSeekBar.setVisibility(View.GONE);
            }
            if (advanceViews != null) {
                advanceViews.seekBar.setVisibility(View.GONE);
                advanceViews.seekBarContainer.setVisibility(View.GONE);
                advanceViews.seekBar.setOnProgressChangedListener(null);
                advanceViews.rotationSeekBar.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.GONE);
            // a selectable option that was just deselected only closes its controls
            if (item.isSelectable() && !item.isSelected()) {
                return false;
            }
            // A locked document gets a toast and the option is deselected; returning true consumes
            // the click.
            if (activity instanceof AdvancePDFActivity && ((AdvancePDFActivity) activity).isCurrentDocumentLocked()) {
                Toast.makeText(activity, 2131953492, Toast.LENGTH_LONG).show();
                selectExtension.deselect();
                return true;
            }
            // Non-selectable options open dialogs, so any earlier selection is cleared and no
            // option row stays highlighted for them.
            if (!item.isSelectable()) {
                if (selectExtension != null) {
                    selectExtension.deselect();
                }
            }
            WaterMarkTypeOptions option = (WaterMarkTypeOptions) ((EnumOptionItem) item).option;
            // Dialog options (TEXT, STYLE, WATERMARK_TEXT_STYLE, REMOVE_TEXT) and control options
            // (SIZE, OPACITY, ROTATE, COLOR, FONT) both end by saving the model through their own
            // callbacks.
            switch (option) {
                case TEXT:
                    showTextEditor();
                    break;
                case STYLE:
                    showStyleDialog();
                    break;
                case FONT:
                    showFontList(recyclerView);
                    break;
                case ROTATE:
                    setupRotation();
                    break;
                case SIZE:
                    setupSizeSeekBar();
                    break;
                case OPACITY:
                    setupOpacitySeekBar();
                    break;
                case COLOR:
                    showColorList(recyclerView);
                    break;
                case WATERMARK_TEXT_STYLE:
                    showModeDialog();
                    break;
                case REMOVE_TEXT:
                    showRemoveDialog();
                    break;
                default:
                    break;
            }
        }
        // False leaves the click to FastAdapter's other handling; this is also the result for
        // items that are not WaterMarkTypeOptions.
        return false;
    }

    /**
     * Ignores the thumb progress and always shows four labels, 45, 135, 225 and 315, at section
     * positions 0 to 3, matching the 45 and 315 ends given to the rotation bar in
     * setupRotateSeekBar.
     */
    private static SparseArray rotationSectionLabels(int seekBarThumbProgress, SparseArray sectionPosToText) {
        sectionPosToText.clear();
        sectionPosToText.put(0, String.valueOf(45));
        sectionPosToText.put(1, String.valueOf(135));
        sectionPosToText.put(2, String.valueOf(225));
        sectionPosToText.put(3, String.valueOf(315));
        return sectionPosToText;
    }

    /**
     * Clears the map so the bar shows no section labels.
     */
    private static SparseArray emptySectionLabels(int seekBarThumbProgress, SparseArray sectionPosToText) {
        sectionPosToText.clear();
        return sectionPosToText;
    }

    /**
     * Picks the seek bar to configure, the advance one replacing the legacy one when both exist,
     * and returns its builder already given the shared colours and sizes; the caller adds the
     * values and finishes the chain. Returns null when neither view set is present.
     */
    private com.xw.repo.BubbleConfigBuilder setupSeekBar(boolean opacityVisible) {
        BubbleSeekBar seekBar = null;
        if (legacyViews != null) {
            seekBar = legacyViews.seekBar;
        }
        if (advanceViews != null) {
            seekBar = advanceViews.seekBar;
            advanceViews.seekBarContainer.setVisibility(View.VISIBLE);
            // The reset button shows only for opacity; a true argument also wires it to
            // resetOpacity.
            advanceViews.resetButton.setVisibility(opacityVisible ? View.VISIBLE : View.GONE);
            if (opacityVisible)
                advanceViews.resetButton.setOnClickListener(this::resetOpacity);
        }

        if (seekBar == null) return null;
        com.xw.repo.BubbleConfigBuilder configBuilder = seekBar.getConfigBuilder().s(ContextCompat.getColor(activity, R.color.white)).h(unnamed.ThemeColors.primaryColor).o(unnamed.ThemeColors.primaryColor).n().j(ContextCompat.getColor(activity, R.color.white)).l(14)
                .p(8).q(12).r(18).a(unnamed.ThemeColors.primaryColor).b(18).k(2);
        seekBar.setVisibility(View.VISIBLE);
        return configBuilder;
    }

    /**
     * Like setupSeekBar, but applies min, max, progress, steps and sectionCount in one chain and
     * attaches the given callback, installing empty section labels; it always hides the reset
     * button.
     */
    private void setupSeekBarWith(int min, int max, int progress, int steps, int sectionCount, BubbleSeekBar.OnProgressChangedListener progressCallback) {
        BubbleSeekBar seekBar = null;
        if (legacyViews != null) {
            seekBar = legacyViews.seekBar;
        }
        if (advanceViews != null) {
            seekBar = advanceViews.seekBar;
            advanceViews.resetButton.setVisibility(View.GONE);
        }

        // With no view set, nothing is configured and the callback is never attached.
        if (seekBar == null) return;
        seekBar.getConfigBuilder().f(min).e(max).g(progress).i(steps).s(ContextCompat.getColor(activity, R.color.white)).h(unnamed.ThemeColors.primaryColor).o(unnamed.ThemeColors.primaryColor).n().j(ContextCompat.getColor(activity, R.color.white)).l(14)
                .p(8).q(12).r(18).a(unnamed.ThemeColors.primaryColor).b(18).k(sectionCount).c();
        seekBar.setOnProgressChangedListener(progressCallback);
        seekBar.setCustomSectionTextArray(WatermarkUIHandler::emptySectionLabels);
        seekBar.setVisibility(View.VISIBLE);

        if (advanceViews != null) {
            advanceViews.seekBarContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Resets opacity to 60 only when the bar is elsewhere; at 60 already there is no toast, save
     * or notification.
     */
    private void resetOpacity(View view) {
        if (advanceViews.seekBar.getProgress() != 60) {
            Toast.makeText(activity, "Opacity has been reset successfully", Toast.LENGTH_LONG).show();

            // The bar, the model and the stored JSON are all set to 60, so what is shown matches
            // what is saved.
            advanceViews.seekBar.setProgress(60f);
            watermarkData.setOpacity(60);
            saveWatermarkData();
            changeNotifier.notifyChanged(true);
        }
    }

    /**
     * Rotation control for the mode where isTextCount is false: a separate rotationSeekBar given
     * 45, 315 and the stored rotation, labelled by rotationSectionLabels.
     */
    private void setupRotateSeekBar() {
        BubbleSeekBar seekBar = null;
        if (legacyViews != null) {
            seekBar = legacyViews.rotationSeekBar;
        }
        if (advanceViews != null) {
            seekBar = advanceViews.rotationSeekBar;
        }
        if (seekBar == null) return;

        seekBar.getConfigBuilder().f(45).e(315).g(watermarkData.getRotation()).i(3).m().s(ContextCompat.getColor(activity, R.color.white)).h(unnamed.ThemeColors.primaryColor).o(unnamed.ThemeColors.primaryColor).n().j(ContextCompat.getColor(activity, R.color.white)).l(14)
                .p(8).q(12).r(18).a(unnamed.ThemeColors.primaryColor).b(18).k(2).c();

        // Custom labels
        seekBar.setCustomSectionTextArray(WatermarkUIHandler::rotationSectionLabels);
        // Acts only when the finger lifts, so one drag causes one save and one notification rather
        // than one per move.
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.l_2() {
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (activity instanceof AdvancePDFActivity) {
                    if (((AdvancePDFActivity) activity).isCurrentDocumentLocked()) {
                        Toast.makeText(activity, 2131953492, Toast.LENGTH_LONG).show();
                        // A refused change puts the thumb back on the stored rotation, so the bar
                        // never shows a value that was not saved.
                        bubbleSeekBar.setProgress(watermarkData.getRotation());
                        return;
                    } else if (((AdvancePDFActivity) activity).pdfViewComponents.isLoading) {
                        bubbleSeekBar.setProgress(watermarkData.getRotation());
                        return;
                    }
                }
                if (activity instanceof CompressedPDFActivity && ((CompressedPDFActivity) activity).compressionRunning) {
                    bubbleSeekBar.setProgress(watermarkData.getRotation());
                    return;
                }
                // Example: releasing at 135 stores rotation 135, writes the JSON and notifies the
                // listener.
                watermarkData.setRotation(progress);
                saveWatermarkData();
                changeNotifier.notifyChanged(true);
            }
        });
        seekBar.setVisibility(View.VISIBLE);
    }

    /**
     * Opacity bar built with 10, 255 and the stored opacity. The legacy listener checks only
     * compression, the advance listener checks lock and loading; when both view sets exist both
     * get listeners, though only the advance bar is shown.
     */
    private void setupOpacitySeekBar() {

        setupSeekBar(true).f(10).e(255).g(watermarkData.getOpacity()).i(1)
                .c();

        if (legacyViews != null) {
            legacyViews.seekBar.setOnProgressChangedListener(new BubbleSeekBar.l_2() {

                @Override
                public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                    if (activity instanceof CompressedPDFActivity && ((CompressedPDFActivity) activity).compressionRunning) {
                        bubbleSeekBar.setProgress(watermarkData.getOpacity());
                        return;
                    }
                    watermarkData.setOpacity(progress);
                    saveWatermarkData();
                    changeNotifier.notifyChanged(true);
                }
            });
        }
        if (advanceViews != null) {

            advanceViews.seekBar.setOnProgressChangedListener(new BubbleSeekBar.l_2() {

                @Override
                public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                    if (activity instanceof AdvancePDFActivity) {
                        if (((AdvancePDFActivity) activity).isCurrentDocumentLocked()) {
                            Toast.makeText(activity, 2131953492, Toast.LENGTH_LONG).show();
                            bubbleSeekBar.setProgress(watermarkData.getOpacity());
                            return;
                        } else if (((AdvancePDFActivity) activity).pdfViewComponents.isLoading) {
                            bubbleSeekBar.setProgress(watermarkData.getOpacity());
                            return;
                        }
                    }
                    watermarkData.setOpacity(progress);
                    saveWatermarkData();
                    changeNotifier.notifyChanged(true);
                }
            });
        }
    }

    private void setupRotation() {
        // isTextCount selects which rotation control appears: when true the shared seek bar is
        // given 0, 360 and the stored rotation; when false setupRotateSeekBar shows the separate
        // bar with the four labelled positions.
        if (watermarkData.isTextCount()) {
            setupSeekBar(false).f(0).e(360).g(watermarkData.getRotation())
                    .i(8)
                    .c();
            if (legacyViews != null) {
                // Same refusal rule as the opacity listener: a running compression restores the
                // stored rotation, any other release saves it.
                legacyViews.seekBar.setOnProgressChangedListener(new BubbleSeekBar.l_2() {
                    @Override
                    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                        if (activity instanceof CompressedPDFActivity && ((CompressedPDFActivity) activity).compressionRunning) {
                            bubbleSeekBar.setProgress(watermarkData.getRotation());
                            return;
                        }
                        watermarkData.setRotation(progress);
                        saveWatermarkData();
                        changeNotifier.notifyChanged(true);
                    }
                });
            }
            if (advanceViews != null) {
                {

                    advanceViews.seekBar.setOnProgressChangedListener(new BubbleSeekBar.l_2() {
                        @Override
                        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                            if (activity instanceof AdvancePDFActivity) {
                                if (((AdvancePDFActivity) activity).isCurrentDocumentLocked()) {
                                    Toast.makeText(activity, 2131953492, Toast.LENGTH_LONG).show();
                                    bubbleSeekBar.setProgress(watermarkData.getRotation());
                                    return;
                                } else if (((AdvancePDFActivity) activity).pdfViewComponents.isLoading) {
                                    bubbleSeekBar.setProgress(watermarkData.getRotation());
                                    return;
                                }
                            }
                            watermarkData.setRotation(progress);
                            saveWatermarkData();
                            changeNotifier.notifyChanged(true);
                        }
                    });
                }
            }
        } else {
            // rotationSeekBar is used instead of the shared seek bar, which onOptionClick has just
            // hidden.
            setupRotateSeekBar();
        }

    }

    private void setupSizeSeekBar() {
        // Size bar built with 10, 150, the stored size truncated to int, 1 and -1; example: a
        // stored 32.7 starts the thumb at 32.
        setupSeekBarWith(10, 150, (int) watermarkData.getSize(), 1, -1, new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (activity instanceof AdvancePDFActivity) {
                    if (((AdvancePDFActivity) activity).isCurrentDocumentLocked()) {
                        Toast.makeText(activity, 2131953492, Toast.LENGTH_LONG).show();
                        bubbleSeekBar.setProgress(watermarkData.getSize());
                        return;
                    } else if (((AdvancePDFActivity) activity).pdfViewComponents.isLoading) {
                        bubbleSeekBar.setProgress(watermarkData.getSize());
                        return;
                    }
                }
                if (activity instanceof CompressedPDFActivity && ((CompressedPDFActivity) activity).compressionRunning) {
                    bubbleSeekBar.setProgress(watermarkData.getSize());
                    return;
                }
                // progressFloat is saved rather than the int progress, so a fractional value from
                // the bar is kept.
                watermarkData.setSize(progressFloat);
                saveWatermarkData();
                changeNotifier.notifyChanged(true);
            }

            @Override
            public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    /**
     * Builds the option row: the on/off WatermarkTypeItem first, then getOptionItems in order. The
     * row allows single selection with deselection, so tapping a selected option clears it and
     * onOptionClick then only closes its control.
     */
    public void setupRecyclerViews(HorizontalRecyclerView horizontalRecyclerView, RecyclerView recyclerView) {

        this.detailRecyclerView = recyclerView;

        this.optionsRecyclerView = horizontalRecyclerView;
        horizontalRecyclerView.setVisibility(View.VISIBLE);
        ModuleAppConfig.instance.getPreferenceHelper();

        //initialize the itemAdapter
        itemAdapter = new ItemAdapter();

        //get the fastAdapter with the adapter items
        fastAdapter = FastAdapter.with(itemAdapter);

        //horizontal layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);


        // The toggle item is not selectable, so tapping it never leaves a highlighted option.
        WatermarkTypeItem watermarkTypeItem = new WatermarkTypeItem(this).withSelectable(false);
        itemAdapter.add(watermarkTypeItem);
        itemAdapter.add(getOptionItems());


        //get our recyclerView and do basic setup
        horizontalRecyclerView.setAdapter(fastAdapter);
        horizontalRecyclerView.setLayoutManager(layoutManager);

        fastAdapter.withSelectable(true);
        fastAdapter.withSelectWithItemUpdate(true);
        fastAdapter.withMultiSelect(false);
        fastAdapter.withAllowDeselection(true);


        //set up the selectExtension
        selectExtension = (SelectExtension) fastAdapter.getExtension(SelectExtension.class);
        // Flipping the toggle goes through resetSelection, which sets featureGate and closes any
        // open control.
        watermarkTypeItem.checkedChangeListener = (buttonView, isChecked) -> onWatermarkToggled(recyclerView, buttonView, isChecked);
        fastAdapter.withOnPreClickListener(this::onOptionPreClick);
        fastAdapter.withOnClickListener((view, adapter, item, position) -> onOptionClick(recyclerView, view, adapter, item, position));

    }

    /**
     * Writes the whole model, overwriting the earlier JSON under the same key that the constructor
     * reads, so the next handler for this PDFType restores these settings.
     */
    public void saveWatermarkData() {
        Gson gson = new Gson();
        String dataString = gson.toJson(watermarkData);
        String keyName = pdfType.getWatermarkStorageKey();
        ModuleAppConfig.instance.getPreferenceHelper().putString(keyName, dataString);
    }


    /**
     * Two-choice dialog whose checked entry is 1 when isTextCount is true and 0 otherwise, so it
     * opens on the current mode.
     */
    public void showModeDialog() {
        String[] rotationTypes = {activity.getString(2131953622), activity.getString(2131953950)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(2131954433).setSingleChoiceItems(rotationTypes, this.watermarkData.isTextCount() ? 1 : 0, this::onModeSelected);
        builder.create().show();
    }

    /**
     * Choice 0 clears isTextCount and sets size 32; any other choice sets it and size 64. Both
     * reset rotation to 45, a value inside the range of either rotation control.
     */
    private void onModeSelected(DialogInterface dialog, int which) {
        if (which == 0) {
            watermarkData.setTextCount(false);
            watermarkData.setSize(32f);
        } else {
            watermarkData.setTextCount(true);
            watermarkData.setSize(64f);
        }
        watermarkData.setRotation(45);
        saveWatermarkData();
        changeNotifier.notifyChanged(true);
        dialog.dismiss();
    }

    /**
     * Each call builds a fresh adapter and color list in the given view. Deselection is off, so a
     * tap always leaves one color selected.
     */
    public void showColorList(RecyclerView recyclerView) {
        recyclerView.setVisibility(View.VISIBLE);
        ItemAdapter itemAdapter = new ItemAdapter();
        FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
        itemAdapter.add(getColorItems());

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setAdapter(fastAdapter);
        recyclerView.setLayoutManager(layoutManager);

        fastAdapter.withSelectable(true);
        fastAdapter.withSelectWithItemUpdate(true);
        fastAdapter.withMultiSelect(false);
        fastAdapter.withAllowDeselection(false);
        fastAdapter.withOnPreClickListener(this::onColorPreClick);
        // The local adapter is passed on so onColorClick can refresh this list when it refuses a
        // choice.
        fastAdapter.withOnClickListener((OnClickListener<WatermarkColorItem>) (view, adapter, item, position) -> onColorClick(fastAdapter, view, adapter, item, position));


    }

    /**
     * Same busy check as onOptionPreClick: a true result consumes the tap while loading or
     * compressing.
     */
    private boolean onColorPreClick(View itemView, IAdapter adapter, IItem item, int position) {
        if (activity instanceof AdvancePDFActivity) {
            return ((AdvancePDFActivity) activity).pdfViewComponents.isLoading;
        }
        if (activity instanceof CompressedPDFActivity) {
            return ((CompressedPDFActivity) activity).compressionRunning;
        }

        return false;
    }

    /**
     * When the viewer is locked, the choice is refused and the list is refreshed, and
     * true consumes the click.
     */
    private boolean onColorClick(FastAdapter fastAdapter, View v, IAdapter adapter, WatermarkColorItem item, int position) {
        if (activity instanceof AdvancePDFActivity && ((AdvancePDFActivity) activity).isCurrentDocumentLocked()) {
            Toast.makeText(activity, 2131953492, Toast.LENGTH_LONG).show();
            fastAdapter.notifyAdapterDataSetChanged();
            return true;
        }
        // Stores the WatermarkColor enum carried by the tapped item; false lets the selection
        // update go ahead.
        watermarkData.setColor(item.watermarkColor);
        saveWatermarkData();
        changeNotifier.notifyChanged(true);

        return false;
    }

    /**
     * Opens a non-cancelable dialog, so it closes only through OK or Cancel, each hiding the
     * keyboard. The current text is preloaded and selected so that typing replaces it.
     */
    public void showTextEditor() {
        @SuppressLint("InflateParams") View textEditTextLayout = activity.getLayoutInflater().inflate(2131558828, null);
        EditText editText = textEditTextLayout.findViewById(2131362657);
        //set text from model
        editText.setText(this.watermarkData.getText());
        try {
            // select the current text so typing replaces it
            editText.selectAll();
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
        }
        final InputValidator dialogInputHelper = new InputValidator();
        new AlertDialog.Builder(activity).setTitle(2131954434).setView(textEditTextLayout).setCancelable(false).setPositiveButton(ResourceHelper.getString(R.string.ok), (dialog, which) -> onTextConfirmed(dialogInputHelper, editText, dialog, which)).setNegativeButton(ResourceHelper.getString(R.string.cancel), (dialog, which) -> onTextCancelled(dialogInputHelper, editText, dialog, which)).show();

        // The keyboard is requested after the dialog is shown, so the edit field is already on
        // screen.
        dialogInputHelper.showKeyboard(editText);
    }

    /**
     * Empty input gives a toast and leaves the model unchanged; other text is stored, the default
     * flag is cleared, and the model is saved and notified.
     */
    private void onTextConfirmed(InputValidator dialogInputHelper, EditText textEdit, DialogInterface dialog, int which) {
        dialogInputHelper.hideKeyboard(textEdit);
        dialog.dismiss();

        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String newWatermark = String.valueOf(textEdit.getText());
        if (TextUtils.isEmpty(newWatermark)) {
            Toast.makeText(activity, ResourceHelper.getString(2131954149), Toast.LENGTH_SHORT).show();
        } else {
            watermarkData.setText(newWatermark);
            watermarkData.setDefault(false);
            saveWatermarkData();
            changeNotifier.notifyChanged(true);
        }
    }

    private static void onTextCancelled(InputValidator dialogInputHelper, EditText textEdit, DialogInterface dialog, int which) {
        dialogInputHelper.hideKeyboard(textEdit);
        dialog.dismiss();
    }

    /**
     * Same pattern as showColorList: a fresh adapter, single selection without deselection, a busy
     * check on pre-click, and a lock check on click.
     */
    public void showFontList(RecyclerView recyclerView) {
        recyclerView.setVisibility(View.VISIBLE);


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        ItemAdapter itemAdapter = new ItemAdapter();
        FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
        itemAdapter.add(loadFontItems());

        recyclerView.setAdapter(fastAdapter);
        recyclerView.setLayoutManager(layoutManager);

        fastAdapter.withSelectable(true);
        fastAdapter.withSelectWithItemUpdate(true);
        fastAdapter.withMultiSelect(false);
        fastAdapter.withAllowDeselection(false);
        fastAdapter.withOnPreClickListener(this::onFontPreClick);
        fastAdapter.withOnClickListener((OnClickListener<SelectedItem>) (view, adapter, item, position) -> onFontClick(fastAdapter, view, adapter, item, position));

    }

    private boolean onFontPreClick(View itemView, IAdapter adapter, IItem item, int position) {
        if (activity instanceof AdvancePDFActivity) {
            return ((AdvancePDFActivity) activity).pdfViewComponents.isLoading;
        }
        if (activity instanceof CompressedPDFActivity) {
            return ((CompressedPDFActivity) activity).compressionRunning;
        }
        return false;
    }

    /**
     * A locked document refuses the font with a toast and refreshes the list; otherwise the item's
     * asset path is stored in the model.
     */
    private boolean onFontClick(FastAdapter fastAdapter, View itemView, IAdapter adapter, SelectedItem item, int position) {
        if (activity instanceof AdvancePDFActivity && ((AdvancePDFActivity) activity).isCurrentDocumentLocked()) {
            Toast.makeText(activity, 2131953492, Toast.LENGTH_LONG).show();
            fastAdapter.notifyAdapterDataSetChanged();
            return true;
        }
        watermarkData.setFont(item.fontPath);
        saveWatermarkData();
        changeNotifier.notifyChanged(true);
        return false;
    }

    /**
     * Lists the "text_fonts" asset folder and makes one item per file with a folder-relative path,
     * for example "text_fonts/a.ttf" for a file named a.ttf. A null or empty listing or a thrown
     * error gives an empty or partial list, never null.
     */
    public static ArrayList<SelectedItem> loadFontItems() {
        ArrayList<SelectedItem> items = new ArrayList<>();
        try {
            String[] fontAssets = ModuleAppConfig.instance.getAssets().list("text_fonts");
            if (fontAssets != null && fontAssets.length > 0) {
                for (String fontAsset : fontAssets) {
                    items.add(new SelectedItem("text_fonts/" + fontAsset));
                }
            }
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
        }
        return items;
    }

    /**
     * The checked index is the stored style, so the dialog opens on it; the style must be 0, 1 or
     * 2 for an entry to be checked.
     */
    public void showStyleDialog() {
        String[] styles = {"NORMAL", "BOLD", "ITALIC"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(2131954118).setSingleChoiceItems(styles, watermarkData.getStyle(), this::onFontStyleSelected);
        builder.create().show();
    }

    /**
     * The tapped index is stored as is: 0 for NORMAL, 1 for BOLD, 2 for ITALIC.
     */
    private void onFontStyleSelected(DialogInterface dialog, int which) {
        watermarkData.setStyle(which);
        saveWatermarkData();
        changeNotifier.notifyChanged(true);
        dialog.dismiss();
    }

    /**
     * The order here is the display order after the toggle. Options with a lasting control (SIZE,
     * COLOR, OPACITY, FONT, ROTATE) are selectable so they stay highlighted; dialog options are
     * not.
     */
    public ArrayList<IItem> getOptionItems() {

        ArrayList<IItem> list = new ArrayList<>();
        list.add(new EnumOptionItem(WaterMarkTypeOptions.TEXT).withSelectable(false));
        list.add(new EnumOptionItem(WaterMarkTypeOptions.SIZE).withSelectable(true));
        list.add(new EnumOptionItem(WaterMarkTypeOptions.COLOR).withSelectable(true));
        list.add(new EnumOptionItem(WaterMarkTypeOptions.OPACITY).withSelectable(true));
        list.add(new EnumOptionItem(WaterMarkTypeOptions.FONT).withSelectable(true));
        list.add(new EnumOptionItem(WaterMarkTypeOptions.STYLE).withSelectable(false));
        list.add(new EnumOptionItem(WaterMarkTypeOptions.ROTATE).withSelectable(true));
        list.add(new EnumOptionItem(WaterMarkTypeOptions.WATERMARK_TEXT_STYLE).withSelectable(false));
        list.add(new EnumOptionItem(WaterMarkTypeOptions.REMOVE_TEXT).withSelectable(false));
        return list;
    }

    /**
     * The toggle's checked state becomes featureGate's state, and every open control is closed.
     */
    private void onWatermarkToggled(RecyclerView recyclerView, CompoundButton buttonView, boolean isChecked) {
        resetSelection(recyclerView, isChecked, selectExtension);
    }

    /**
     * Non-cancelable confirmation; only the positive action changes anything.
     */
    private void showRemoveDialog() {
        new MaterialDialog.Builder(activity).title(ResourceHelper.getString(2131952115)).content(ResourceHelper.getString(2131953602)).cancelable(false).positiveText(ResourceHelper.getString(2131953598)).onPositive(this::onRemoveConfirmed).negativeText(ResourceHelper.getString(R.string.cancel)).onNegative(WatermarkUIHandler::onRemoveCancelled).show();
    }

    /**
     * Confirming switches the watermark off through resetSelection with false and closes the
     * detail list; the model's text is left as it is.
     */
    private void onRemoveConfirmed(MaterialDialog dialogInterface, DialogAction input) {
        resetSelection(detailRecyclerView, false, selectExtension);
        Toast.makeText(activity, ResourceHelper.getString(2131953612), Toast.LENGTH_SHORT).show();
    }

    private static void onRemoveCancelled(MaterialDialog dialogInterface, DialogAction input) {
        dialogInterface.dismiss();
    }

    /**
     * Sets featureGate to shouldReset, clears the option selection, hides every seek bar and
     * detached listener plus the given list, then notifies the listener so it picks up the new
     * state. itemAdapter must already exist.
     */
    private void resetSelection(RecyclerView recyclerView, boolean shouldReset, SelectExtension selectExtension) {
        featureGate.setEnabled(shouldReset);
        if (selectExtension != null) {
            selectExtension.deselect();
        }
        // Refreshing redraws the row, including the toggle item, so it reflects the new gate state
        // and the cleared selection.
        itemAdapter.getFastAdapter().notifyAdapterDataSetChanged();
        if (legacyViews != null) {
            legacyViews.seekBar.setVisibility(View.GONE);
            legacyViews.seekBar.setOnProgressChangedListener(null);
            legacyViews.rotationSeekBar.setVisibility(View.GONE);
        }

        if (advanceViews != null) {
            advanceViews.seekBar.setVisibility(View.GONE);
            advanceViews.seekBarContainer.setVisibility(View.GONE);
            advanceViews.seekBar.setOnProgressChangedListener(null);
            advanceViews.rotationSeekBar.setVisibility(View.GONE);
        }
        recyclerView.setVisibility(View.GONE);
        changeNotifier.notifyChanged(true);
    }

    /**
     * Fixed palette; the list order is the order in which the colors appear in showColorList.
     */
    ArrayList<WatermarkColorItem> getColorItems() {
        ArrayList<WatermarkColorItem> colorItems = new ArrayList<>();
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.DARK_GRAY));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.LIGHT_GRAY));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.WHITE));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_RED));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_BLUE));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_BLUE_GRAY));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_GREEN));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_INDIGO));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_ORANGE));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_PURPLE));
        colorItems.add(new WatermarkColorItem(WaterMarkDataModel.WatermarkColor.CUSTOM_TEAL));
        return colorItems;
    }
}
