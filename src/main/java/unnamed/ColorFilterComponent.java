/*
 * Drives the document color-filter panel: a list of color options, a horizontal list of
 * sub-filters for the current color mode, and up to four sliders bound to the current filter
 * configuration. onViewCreated looks up views, wires adapters and selection trackers, and
 * preselects the color option of the current page; most other methods use fields it assigns, so it
 * must run first. The option list is cached in the shared DocColorState. refreshSubFilters rebinds
 * sub-filter rows, and syncSubFilterSelection marks the row whose config equals
 * colorState.docFilterConfig. updateSliderVisibility picks sliders by the config's runtime type.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.ColorPopDocFilterConfig;
import com.cv.docscanner.model.ContrastBWFilterConfig;
import com.cv.docscanner.model.DocFilterStrengthConfig;
import com.cv.docscanner.model.SoftToneDocFilterConfig;
import com.cv.docscanner.model.VibrantDocFilterConfig;
import com.cv.docscanner.model.VividDocFilterConfig;
import com.cv.docscanner.views.MDLabelSlider;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn.OkBtn;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.DocColorState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.Objects;

public class ColorFilterComponent extends BaseComponentView {

    public SPEHRecycler colorSettingsRecycler;
    public View seekbarLayout;
    public EditingSettings editorState;
    public MDLabelSlider filterStrengthSlider;
    public MDLabelSlider darknessSlider;
    public MDLabelSlider shadowRemovalSlider;
    public MDLabelSlider colorBlendSlider;
    public RecyclerView subFilterRecycler;

    public da9 subFilterSelectionTracker;

    public IconicsImageView resetIcon;
    public IconicsImageView closeIcon;

    public ColorFilterState settingsModel;
    /**
     * Holds the same object as settingsModel.colorState at setup; notifyColorChanged reads
     * settingsModel.colorState again instead of this field.
     */
    public DocColorState colorState;


    public k14 colorListAdapter;
    public oi5 colorItemSource;
    public da9 colorSelectionTracker;

    public ColorFilterModel colorFilterItem;
    @Override
    public final int getLayoutResId() {
        return R.layout.pes_doc_color_filter_layout;
    }

    @Override
    public final void onViewCreated(final Context context, View view, ComponentData componentData) {

        // Both casts throw ClassCastException unless componentData is a ColorFilterState and
        // context is a PESEditActivity.
        settingsModel = (ColorFilterState) componentData;
        editorState = ((PESEditActivity)context).editingSettings;
        colorSettingsRecycler = (SPEHRecycler) view.findViewById(R.id.color_settings);
        colorState = settingsModel.colorState;
        seekbarLayout = view.findViewById(R.id.seekbar_layout);

        filterStrengthSlider = view.findViewById(R.id.mdSlider1);
        darknessSlider = view.findViewById(R.id.mdSlider2);
        shadowRemovalSlider = view.findViewById(R.id.mdSlider3);
        colorBlendSlider = view.findViewById(R.id.mdSlider4);

        subFilterRecycler = view.findViewById(R.id.sub_filter_recycler_view);

        // Must follow the four slider lookups above, because it sets their visibility and would
        // otherwise hit null fields.
        updateSliderVisibility();
        subFilterRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        subFilterAdapter = new b24();
        subFilterRecycler.setAdapter(subFilterAdapter);

        // This is a second tracker instance, separate from the color list's tracker, so selection
        // in one list does not move selection in the other.
        this.subFilterSelectionTracker = new da9();
        subFilterAdapter.b(subFilterSelectionTracker);
        subFilterSelectionTracker.c = false;
        subFilterSelectionTracker.f = true;
        subFilterSelectionTracker.e = false;

        // The two FilterSelectionHandler instances differ only in their second argument: 1 here
        // for sub-filters, 0 for the color list.
        subFilterAdapter.j = new FilterSelectionHandler(this, 1);

        // Runs after the adapter and tracker exist, so its null guard passes and its closing
        // selection sync has a tracker to update.
        refreshSubFilters();

        colorItemSource = new oi5();
        colorListAdapter = k14.u(colorItemSource);
        colorSettingsRecycler.setAdapter(colorListAdapter);

        colorSelectionTracker = new da9();
        colorListAdapter.b(colorSelectionTracker);
        colorSelectionTracker.f = true;
        colorSelectionTracker.e = false;

        // Fills the color list from getColorFilterModels, which builds the twelve entries once and
        // keeps them in colorState.
        colorItemSource.a(getColorFilterModels());

        colorListAdapter.j = new FilterSelectionHandler(this, 0);


        // The page's filter name gives a first index, which is replaced whenever the document
        // carries a colorOptionEnum. For example, colorOptionEnum GRAY maps to index 10 in the
        // list built below, so that row is selected and, being above 4, scrolled to. An index of
        // -1 leaves the selection untouched.
        int selected_color_index = 0;
        try {
            // A null document, a currentIndex outside getFileDataModels, or any other exception in
            // this block goes to the logger below, and no row is preselected.
            selected_color_index = indexOfColorOption(AppUtils2.getSelectedColorOption(
                    editorState.document.getFileDataModels().get(editorState.currentIndex).getFilterName()));
            if (editorState.document.colorOptionEnum != null) {
                selected_color_index = indexOfColorOption(editorState.document.colorOptionEnum);
            }
            if (selected_color_index != -1) {
                colorSelectionTracker.k();
                colorSelectionTracker.r(selected_color_index, true);
            }

            // Indices 0 to 4 skip the scroll. Scroll failures are swallowed, so they never reach
            // the outer logger.
            if (selected_color_index > 4) {
                try {
                    colorSettingsRecycler.scrollToPosition(selected_color_index);
                } catch (Exception e) {
                    // scrolling is best effort only
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }


        OkBtn OkButton = view.findViewById(R.id.component_okbutton);
        OkButton.setOnClickListener(new OkClickListener(5, this, OkButton));

        BaseComponentView.attachViewKey(view, "FvnIxmAR418");

        closeIcon = view.findViewById(R.id.close_icon);
        resetIcon = view.findViewById(R.id.reset_icon);

        // The second argument 0 binds the close icon and 1 binds the reset icon.
        closeIcon.setOnClickListener(new ButtonClickListener(this, 0));
        resetIcon.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Back presses are not handled here; a BackPressedEvent is posted to the host's event bus
        // instead.
        host.eventBus.post(new BackPressedEvent());
    }

    /**
     * In GRAY mode nothing happens: the preview is not marked dirty and the sub-filter selection
     * is not re-synced.
     */
    public final void notifyColorChanged() {
        DocColorState state = settingsModel.colorState;
        if (state.getCurrentMode() == ColorOptionEnum.GRAY) {
            return;
        }
        state.callPreviewDirty();
        syncSubFilterSelection();
    }

    /**
     * Builds the option list lazily and stores it in colorState, so every later call returns that
     * same list object. The twelve entries have a fixed order, from ORIGINAL at 0 to
     * SIMPLE_COLOR_FILTER at 11, and indexOfColorOption returns positions in that order. Only the
     * two NEW_VIVID entries are flagged highlighted. A list already present in colorState is
     * returned as is, whatever its contents.
     */
    public final ArrayList<ColorFilterModel> getColorFilterModels() {

        DocColorState state =  colorState;

        if (state.colorFilterModels != null) {
            return state.colorFilterModels;
        }
        state.colorFilterModels = new ArrayList<>();

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.ORIGINAL));

        {
            ColorFilterModel filter = new ColorFilterModel(ColorOptionEnum.NEW_VIVID_FILTER);
            filter.highlighted = true;
            state.colorFilterModels.add(filter);
        }

        //New Vivid + Contrast B&W Filter.
        {
            ColorFilterModel filter = new ColorFilterModel(ColorOptionEnum.NEW_VIVID_CONTRAST_BW_FILTER);
            filter.highlighted = true;
            state.colorFilterModels.add(filter);
        }

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER));

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.NATIVE_COLOR_FILTER));

        //New B&W Filter
        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.NEW_BLACK_AND_WHITE));

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.COLOR_OPEN_CV_FILTER));

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.BW));

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.BW2));

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.BW_OPEN_CV_FILTER));

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.GRAY));

        state.colorFilterModels.add(new ColorFilterModel(ColorOptionEnum.SIMPLE_COLOR_FILTER));

        return state.colorFilterModels;
    }

    /**
     * Find the index of the color model for the given option
     */
    public final int indexOfColorOption(ColorOptionEnum option) {
        // Each pass calls getColorFilterModels, which returns the cached list after the first
        // build. Options are compared by reference. A result of -1 means the option is absent, and
        // callers such as onViewCreated test for it.
        for (int i = 0; i < getColorFilterModels().size(); i++) {
            if (getColorFilterModels().get(i).colorOption == option) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears the tracker, then marks every sub-filter row whose config equals
     * colorState.docFilterConfig. Several rows can be marked if several configs are equal, and
     * none if nothing matches.
     */
    public final void syncSubFilterSelection() {

        if (subFilterSelectionTracker == null || subFilterAdapter == null) return;

        // reset first
        subFilterSelectionTracker.k();

        // Each element is later cast to SubFilterItem, so the adapter's backing list must hold
        // only that type.
        ArrayList items = (ArrayList) subFilterAdapter.s.c.c;

        for (int index = 0; index < items.size(); index++) {
            SubFilterItem item = (SubFilterItem) items.get(index);

            if (item.filterStrength != null) {
                // The row's config comes from the current mode and the row's filterStrength; rows
                // with a null filterStrength are never marked.
                AbstractDocFilterConfig itemConfig = colorState.getCurrentMode().getDocFilterConfig(item.filterStrength);

                // compare by value
                boolean isSame = Objects.equals(colorState.docFilterConfig, itemConfig);

                // Objects.equals treats two nulls as equal, so a null docFilterConfig matches any
                // row whose derived config is also null.
                if (isSame) {
                    subFilterSelectionTracker.r(index, false);
                }
            }
        }
    }


    public b24 subFilterAdapter;

    /**
     * All four sliders are hidden first, so a change of config type leaves no stale slider
     * showing. A null config, or one with adjustment disabled, returns before the container height
     * is touched and leaves every slider hidden.
     */
    public final void updateSliderVisibility() {
        colorState.getCurrentMode();
        AbstractDocFilterConfig filterConfig = colorState.docFilterConfig;

        // Default: hide all
        filterStrengthSlider.setVisibility(View.GONE);
        darknessSlider.setVisibility(View.GONE);
        shadowRemovalSlider.setVisibility(View.GONE);
        colorBlendSlider.setVisibility(View.GONE);

        if (filterConfig == null || !filterConfig.isConfigAdjustEnabled()) return;

        // Adjust seekbar container height
        if (seekbarLayout != null) {
            ViewGroup.LayoutParams params = seekbarLayout.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            // multi-slider filters
            if (filterConfig instanceof VividDocFilterConfig
                    || filterConfig instanceof ContrastBWFilterConfig
                    || filterConfig instanceof ColorPopDocFilterConfig) {
                params.height = DocUtils.dpToPx(220, ModuleAppConfig.instance);
            } else {
                params.height = DocUtils.dpToPx(154, ModuleAppConfig.instance);
            }

            seekbarLayout.setLayoutParams(params);
        }

        // DocFilterStrengthConfig
        if (filterConfig instanceof DocFilterStrengthConfig) {
            DocFilterStrengthConfig strength = (DocFilterStrengthConfig) filterConfig;
            filterStrengthSlider.setVisibility(View.VISIBLE);
            // Sets up a single slider from the config's value label, range and current value; the
            // other three stay hidden.
            filterStrengthSlider.setup(
                    strength.getValueLabel(),
                    strength.minValue,
                    strength.maxValue,
                    strength.value,
                    new DocSliderListener(24, this, strength)
            );
        }

        // VividDocFilterConfig
        else if (filterConfig instanceof VividDocFilterConfig) {
            // All four sliders are shown. Each VividSliderListener gets the slider's position, 0
            // to 3 in the order the sliders are set up here. Shadow removal is the only slider not
            // put in centered mode.
            VividDocFilterConfig vivid = (VividDocFilterConfig) filterConfig;

            // Show relevant sliders
            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);
            shadowRemovalSlider.setVisibility(View.VISIBLE);
            colorBlendSlider.setVisibility(View.VISIBLE);

            // Filter strength slider
            filterStrengthSlider.setCentered(true);
            filterStrengthSlider.setup(
                    vivid.filterStrengthLabel,
                    vivid.filterStrengthMinValue,
                    vivid.filterStrengthMaxValue,
                    vivid.filterStrength,
                    new VividSliderListener(this, vivid, 0)
            );
            filterStrengthSlider.setMarkers(vivid.sliderLabelMapFilterStrength(), 0.03f);

            // Darkness slider
            darknessSlider.setCentered(true);
            darknessSlider.setup(
                    vivid.darknessLabel,
                    vivid.darknessMinValue,
                    vivid.darknessMaxValue,
                    vivid.darknessValue,
                    new VividSliderListener(this, vivid, 1)
            );
            darknessSlider.setMarkers(vivid.sliderLabelMapDarkness(), 0.05f);

            // Shadow removal slider
            shadowRemovalSlider.setup(
                    vivid.shadowRemovalLabel,
                    vivid.shadowRemovalMinValue,
                    vivid.shadowRemovalMaxValue,
                    vivid.shadowRemovalValue,
                    new VividSliderListener(this, vivid, 2)
            );
            shadowRemovalSlider.setMarkers(vivid.sliderLabelMapShadowRemoval(), 0.05f);

            // Color blend slider
            colorBlendSlider.setCentered(true);
            colorBlendSlider.setup(
                    vivid.colorBlendLabel,
                    vivid.colorBlendMinValue,
                    vivid.colorBlendMaxValue,
                    vivid.colorBlendValue,
                    new VividSliderListener(this, vivid, 3)
            );
            colorBlendSlider.setMarkers(vivid.sliderLabelMapColorProtection(), 0.03f);
            // Labels are refreshed only on the color blend slider, and only after its markers are
            // set.
            colorBlendSlider.refreshLabels();
        }

        // ContrastBWFilterConfig — same sliders as Vivid
        else if (filterConfig instanceof ContrastBWFilterConfig) {
            // Uses the same four sliders, centering and marker thresholds as the Vivid branch,
            // bound through ContrastBWSliderListener to the ContrastBW config's fields.
            ContrastBWFilterConfig contrastBW = (ContrastBWFilterConfig) filterConfig;

            // Show relevant sliders
            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);
            shadowRemovalSlider.setVisibility(View.VISIBLE);
            colorBlendSlider.setVisibility(View.VISIBLE);

            // Filter strength slider
            filterStrengthSlider.setCentered(true);
            filterStrengthSlider.setup(
                    contrastBW.filterStrengthLabel,
                    contrastBW.filterStrengthMinValue,
                    contrastBW.filterStrengthMaxValue,
                    contrastBW.filterStrength,
                    new ContrastBWSliderListener(this, contrastBW, 0)
            );
            filterStrengthSlider.setMarkers(contrastBW.sliderLabelMapFilterStrength(), 0.03f);

            // Darkness slider
            darknessSlider.setCentered(true);
            darknessSlider.setup(
                    contrastBW.darknessLabel,
                    contrastBW.darknessMinValue,
                    contrastBW.darknessMaxValue,
                    contrastBW.darknessValue,
                    new ContrastBWSliderListener(this, contrastBW, 1)
            );
            darknessSlider.setMarkers(contrastBW.sliderLabelMapDarkness(), 0.05f);

            // Shadow removal slider
            shadowRemovalSlider.setup(
                    contrastBW.shadowRemovalLabel,
                    contrastBW.shadowRemovalMinValue,
                    contrastBW.shadowRemovalMaxValue,
                    contrastBW.shadowRemovalValue,
                    new ContrastBWSliderListener(this, contrastBW, 2)
            );
            shadowRemovalSlider.setMarkers(contrastBW.sliderLabelMapShadowRemoval(), 0.05f);

            // Color blend slider
            colorBlendSlider.setCentered(true);
            colorBlendSlider.setup(
                    contrastBW.colorBlendLabel,
                    contrastBW.colorBlendMinValue,
                    contrastBW.colorBlendMaxValue,
                    contrastBW.colorBlendValue,
                    new ContrastBWSliderListener(this, contrastBW, 3)
            );
            colorBlendSlider.setMarkers(contrastBW.sliderLabelMapColorProtection(), 0.03f);
            colorBlendSlider.refreshLabels();
        }

        // VibrantDocFilterConfig
        else if (filterConfig instanceof VibrantDocFilterConfig) {
            // Shows only two sliders; this branch sets no centering and no markers.
            VibrantDocFilterConfig vibrant = (VibrantDocFilterConfig) filterConfig;

            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);

            filterStrengthSlider.setup(
                    vibrant.filterStrengthLabel,
                    vibrant.filterStrengthMinValue,
                    vibrant.filterStrengthMaxValue,
                    vibrant.filterStrength,
                    new VibrantSliderListener(this, vibrant, 0)
            );

            darknessSlider.setup(
                    vibrant.darknessLabel,
                    vibrant.darknessMinValue,
                    vibrant.darknessMaxValue,
                    vibrant.darknessValue,
                    new VibrantSliderListener(this, vibrant, 1)
            );
        }

        // SoftToneDocFilterConfig
        else if (filterConfig instanceof SoftToneDocFilterConfig) {
            // Uses the same two-slider layout as the Vibrant branch, bound through
            // SoftToneSliderListener.
            SoftToneDocFilterConfig softTone = (SoftToneDocFilterConfig) filterConfig;

            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);

            filterStrengthSlider.setup(
                    softTone.filterStrengthLabel,
                    softTone.filterStrengthMinValue,
                    softTone.filterStrengthMaxValue,
                    softTone.filterStrength,
                    new SoftToneSliderListener(this, softTone, 0)
            );

            darknessSlider.setup(
                    softTone.darknessLabel,
                    softTone.darknessMinValue,
                    softTone.darknessMaxValue,
                    softTone.darknessValue,
                    new SoftToneSliderListener(this, softTone, 1)
            );
        }

        // ColorPopDocFilterConfig
        else if (filterConfig instanceof ColorPopDocFilterConfig) {
            // Three sliders are reused with other meanings. The strength slider shows brightness
            // with listener index 1, the darkness slider shows contrast with index 2, and the
            // shadow slider shows gamma with index 0, so the indices do not follow slider order.
            // The color blend slider stays hidden.
            ColorPopDocFilterConfig colorPop = (ColorPopDocFilterConfig) filterConfig;

            // Show three sliders
            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);
            shadowRemovalSlider.setVisibility(View.VISIBLE);

            // Brightness slider - centered mode
            filterStrengthSlider.setCentered(true);
            filterStrengthSlider.setup(
                    colorPop.filterBrightnessLabel,
                    colorPop.filterBrightnessMinValue,
                    colorPop.filterBrightnessMaxValue,
                    colorPop.filterBrightnessValue,
                    new ColorPopSliderListener(this, colorPop, 1)
            );
            filterStrengthSlider.setMarkers(colorPop.sliderLabelMapBrightness(), 0.03f);

            // Contrast slider
            darknessSlider.setup(
                    colorPop.contrastLabel,
                    colorPop.contrastMinValue,
                    colorPop.contrastMaxValue,
                    colorPop.contrastValue,
                    new ColorPopSliderListener(this, colorPop, 2)
            );

            // Gamma slider
            shadowRemovalSlider.setup(
                    colorPop.gammaLabel,
                    colorPop.gammaMinValue,
                    colorPop.gammaMaxValue,
                    colorPop.gammaValue,
                    new ColorPopSliderListener(this, colorPop, 0)
            );
        }


    }


    /**
     * Rebinds the sub-filter rows to the list for the current mode and reuses existing rows. An
     * empty list hides the recycler and returns without removing old rows or re-syncing the
     * selection.
     */
    public final void refreshSubFilters() {
        if (subFilterAdapter == null) {
            return;
        }

        ColorOptionEnum currentMode = colorState.getCurrentMode();
        ArrayList<SubFilterItem> subFilterItemList = SubFilterProvider.getSubFilters(currentMode);

        if (subFilterItemList.isEmpty()) {
            ViewUtils.hide(subFilterRecycler);
            return;
        }

        ViewUtils.show(subFilterRecycler);

        // Trims rows from the end until no more rows than new items remain. With 5 rows and 3
        // items, row 4 and then row 3 are removed.
        while (subFilterAdapter.s.f() > subFilterItemList.size()) {
            subFilterAdapter.B(subFilterAdapter.s.f() - 1);
        }

        for (int i = 0; i < subFilterItemList.size(); i++) {
            SubFilterItem item = subFilterItemList.get(i);
            if (i < subFilterAdapter.s.f()) {
                SubFilterItem existing = (SubFilterItem) subFilterAdapter.h(i);
                // Strength and title are compared by reference. The subtitle is copied only when
                // one of them differs, so a change to the subtitle alone leaves the row as is.
                // Changed rows are updated in place and rebound with notifyItemChanged.
                if (existing.filterStrength != item.filterStrength || existing.title != item.title) {
                    existing.filterStrength = item.filterStrength;
                    existing.title = item.title;
                    existing.subtitle = item.subtitle;
                    existing.update();
                    subFilterAdapter.notifyItemChanged(i);
                }
            } else {
                // Items at positions past the current row count are appended, so 3 rows and 5
                // items add items 3 and 4.
                subFilterAdapter.x(item);
            }
        }

        // sync highlight after rebind
        syncSubFilterSelection();
    }

    @Override
    public final AnimatorSet createEnterAnimator(View containerView) {
        AnimatorSet enterAnimator = new AnimatorSet();
        
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(containerView, "alpha", 0.0f, 1.0f);
        // Slides up from the color list's current height to 0 while fading in over 300 ms. Before
        // layout that height is 0, so only the fade shows.
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(containerView, "translationY", this.colorSettingsRecycler.getHeight(), 0.0f);
        
        enterAnimator.playTogether(alphaAnim, slideAnim);
        enterAnimator.addListener(new AnimatorListener(containerView, new View[0]));
        enterAnimator.setDuration(300);
        return enterAnimator;
    }

    @Override
    public final AnimatorSet createExitAnimator(View containerView) {
        AnimatorSet exitAnimatorSet = new AnimatorSet();
        
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(containerView, "alpha", 1.0f, 0.0f);
        // Mirrors the enter animation: fades out while sliding down by the color list's height.
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(containerView, "translationY", 0.0f, this.colorSettingsRecycler.getHeight());
        
        exitAnimatorSet.playTogether(alphaAnim, slideAnim);
        exitAnimatorSet.addListener(new AnimatorListener(containerView, new View[0]));
        exitAnimatorSet.setDuration(300);
        return exitAnimatorSet;
    }

}
