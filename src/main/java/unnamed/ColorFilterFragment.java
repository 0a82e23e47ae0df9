/*
 * Drives the document colour-filter editing panel: a list of colour options, a horizontal row of
 * sub-filter presets, up to four sliders, an OK button and close/reset header icons. Everything
 * reads from one DocColorState taken from the component model. Its current mode picks the
 * sub-filter presets and its docFilterConfig picks which sliders show and what they edit. Click
 * and slider listeners are handed this fragment; refreshPreview marks the preview dirty and
 * re-syncs the preset selection. bindView must run first, because every other method reads the
 * views and state it assigns.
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
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.Objects;

public class ColorFilterFragment extends ComponentView {
    /**
     * Recycler for the colour options; the enter and exit animators also use its height as the
     * slide distance.
     */
    public SPEHRecycler colorRecycler;
    /**
     * Container for the sliders; setupSliders sets its height to fit the active filter config.
     */
    public View seekbarLayout;
    /**
     * Sliders are reused by position. For ColorPop configs this first slider edits brightness, the
     * second contrast and the third gamma.
     */
    public MDLabelSlider filterStrengthSlider;
    public MDLabelSlider darknessSlider;
    public MDLabelSlider shadowSlider;
    public MDLabelSlider colorBlendSlider;
    public RecyclerView subFilterRecycler;

    /**
     * Stays null until bindView builds it; updateSubFilterList and updateSubFilterSelection do
     * nothing while it is null.
     */
    public FastItemAdapter subFilterAdapter;
    public com.mikepenz.fastadapter.select.SelectExtension subFilterSelection;

    /**
     * Holds the colour option items; colorFilterAdapter wraps it and is the adapter actually
     * attached to colorRecycler.
     */
    public ItemAdapter colorModelAdapter;
    public FastAdapter colorFilterAdapter;
    public ColorModelItem defaultFilterModel;

    public com.mikepenz.fastadapter.select.SelectExtension colorSelection;
    /**
     * The same object as editorState.colorState, so the option list cached in it outlives this
     * view.
     */
    public DocColorState colorState;


    public IconicsImageView closeIcon, resetIcon;


    /**
     * The component model passed to bindView, cast to this type; a different model type fails the
     * cast.
     */
    public DocColorFilterItem editorState;
    /**
     * Taken from the hosting activity, so bindView needs a PESEditActivity context. Its document
     * and currentIndex decide the initial colour selection.
     */
    public MultiDocsHelper editActivityHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.pes_doc_color_filter_layout;
    }

    @Override
    public final void bindView(final Context ctx, View view, ComponentModel componentModel) {
        // Every later step reads colorState, so this cast and the assignment at the colorState
        // line must come before setupSliders and updateSubFilterList.
        editorState = (DocColorFilterItem) componentModel;
        editActivityHelper = ((PESEditActivity) ctx).editorState;

        colorRecycler = view.findViewById(R.id.color_settings);
        colorState = editorState.colorState;

        seekbarLayout = view.findViewById(R.id.seekbar_layout);
        filterStrengthSlider = view.findViewById(R.id.mdSlider1);
        darknessSlider = view.findViewById(R.id.mdSlider2);
        shadowSlider = view.findViewById(R.id.mdSlider3);
        colorBlendSlider = view.findViewById(R.id.mdSlider4);
        subFilterRecycler = view.findViewById(R.id.sub_filter_recycler_view);
        // Runs only after all four sliders and seekbarLayout are looked up, because it changes
        // their visibility and layout.
        setupSliders();

        subFilterRecycler.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
        subFilterAdapter = new FastItemAdapter();
        subFilterRecycler.setAdapter(subFilterAdapter);

        subFilterSelection = subFilterAdapter.getSelectExtension();
        subFilterAdapter.addExtension(subFilterSelection);
        // Single selection with deselection off: once a preset is selected, clicking it again
        // leaves it selected.
        subFilterSelection.withAllowDeselection(false);
        subFilterSelection.withSelectable(true);
        subFilterSelection.withMultiSelect(false);
        // Both lists use the same listener class; this list's listener is built with 1 and the
        // colour list's with 0.
        subFilterAdapter.withOnClickListener(new ColorFilterClickListener(this, 1));
        // Runs before the colour list exists; it only needs subFilterAdapter, subFilterRecycler
        // and colorState.
        updateSubFilterList();
        colorModelAdapter = new ItemAdapter();
        colorFilterAdapter = FastAdapter.with(colorModelAdapter);
        colorRecycler.setAdapter(colorFilterAdapter);
        colorSelection = colorFilterAdapter.getSelectExtension();
        colorFilterAdapter.addExtension(colorSelection);
        // Single selection as well, but unlike the preset list, deselection is not turned off
        // here.
        colorSelection.withSelectable(true);
        colorSelection.withMultiSelect(false);


        // On a rebind this adds the same cached item objects again rather than fresh ones.
        colorModelAdapter.add(getColorFilterModels());

        colorFilterAdapter.withOnClickListener(new ColorFilterClickListener(this, 0));


        try {
            // The start index comes from the current page's filterApplied name. It is -1 when no
            // option matches, and any exception in this block is logged, leaving no option
            // preselected.
            int scroll = indexOfColorOption(ColorOptionEnum.getEnumByStringSafely(editActivityHelper.document.getFileDataModels().get(editActivityHelper.currentIndex).filterApplied));

            ColorOptionEnum documentOption=editActivityHelper.document.colorOptionEnum;
            // A colour option set on the whole document overrides the page's own filter.
            if (documentOption!=null){
                scroll = indexOfColorOption(documentOption);
            }


            if (scroll != -1) {
                // Clears any earlier selection, so only the matched option ends up selected.
                colorSelection.deselect();
                colorSelection.select(scroll, true);
            }
            // Only options past the fifth are scrolled to. With the list from
            // getColorFilterModels, NATIVE_COLOR_FILTER at index 4 stays in place, while GRAY at
            // index 10 is scrolled into view.
            if(scroll>4){
                try {
                   // A failed scroll is swallowed so that it does not skip the rest of the setup.
                   colorRecycler.scrollToPosition(scroll);
                }catch (Exception ignored){
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }


//Ok button
        OkBtn okBtn = view.findViewById(R.id.component_okbutton);
        okBtn.setOnClickListener(new WatermarkMenuCallback(5, ColorFilterFragment.this, okBtn));


        ComponentView.showTutorial(view, "FvnIxmAR418");

        closeIcon = view.findViewById(R.id.close_icon);
        resetIcon = view.findViewById(R.id.reset_icon);

        // The close and reset icons share one listener class, built with 0 and 1 respectively.
        closeIcon.setOnClickListener(new HeaderIconClickListener(this, 0));
        resetIcon.setOnClickListener(new HeaderIconClickListener(this, 1));

    }


    /**
     * Fades in while sliding up by colorRecycler's current height over 300 ms. Before layout that
     * height is 0, so only the fade shows. colorRecycler must already be bound.
     */
    @Override
    public final AnimatorSet createEnterAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "translationY", colorRecycler.getHeight(), 0f)
        );
        set.addListener(new ViewVisibilityListener(target, new View[0]));
        set.setDuration(300);
        return set;
    }

    /**
     * The mirror of the enter animation: it fades out and slides down by the recycler height over
     * 300 ms.
     */
    @Override
    public final AnimatorSet createExitAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(target, "translationY", 0f, colorRecycler.getHeight())
        );
        set.addListener(new ViewVisibilityListener(target, new View[0]));
        set.setDuration(300);
        return set;
    }

    /**
     * In GRAY mode it returns before marking the preview dirty, so neither the preview nor the
     * preset selection is refreshed.
     */
    public final void refreshPreview() {
        DocColorState colorSt = editorState.colorState;
        if (colorSt.getCurrentMode() == ColorOptionEnum.GRAY) {
            return;
        }
        colorSt.callPreviewDirty();
        updateSubFilterSelection();
    }

    /**
     * Builds the twelve colour options on the first call and caches them in colorState; later
     * calls return that same list. The order here fixes the indices used by indexOfColorOption and
     * the scroll check in bindView.
     */
    public final ArrayList getColorFilterModels() {
        if (colorState.colorFilterModels != null) {
            return colorState.colorFilterModels;
        }
        colorState.colorFilterModels = new ArrayList<>();
        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.ORIGINAL));
        ColorModelItem vividItem = new ColorModelItem(ColorOptionEnum.NEW_VIVID_FILTER);
        // Only the two NEW_VIVID options are flagged newAdded.
        vividItem.newAdded = true;
        colorState.colorFilterModels.add(vividItem);
        ColorModelItem contrastBwItem = new ColorModelItem(ColorOptionEnum.NEW_VIVID_CONTRAST_BW_FILTER);
        contrastBwItem.newAdded = true;
        colorState.colorFilterModels.add(contrastBwItem);


        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.NATIVE_COLOR_BRIGHTNESS_FILTER));
        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.NATIVE_COLOR_FILTER));
        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.NEW_BLACK_AND_WHITE));

        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.COLOR_OPEN_CV_FILTER));
        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.BW));
        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.BW2));
        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.BW_OPEN_CV_FILTER));
        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.GRAY));


        colorState.colorFilterModels.add(new ColorModelItem(ColorOptionEnum.SIMPLE_COLOR_FILTER));

        return colorState.colorFilterModels;
    }

    /**
     * Linear search comparing enum identity; it returns the first match or -1. Each loop pass
     * calls getColorFilterModels, which only returns the cached list after the first build.
     */
    public final int indexOfColorOption(ColorOptionEnum colorOptionEnum) {
        for (int i = 0; i < getColorFilterModels().size(); i++) {
            if (((ColorModelItem) getColorFilterModels().get(i)).colorOption == colorOptionEnum)
                return i;
        }
        return -1;
    }

    public final void updateSubFilterList() {
        // Nothing to update before the sub-filter adapter exists.
        if (subFilterAdapter == null) {
            return;
        }

        ColorOptionEnum mode;
        mode = colorState.getCurrentMode();

        // The adapter is updated in place instead of being replaced, so existing rows and their
        // selection survive a mode change.
        ArrayList<SubFilterItem> newItems = SubFilterCatalog.forMode(mode);

        if (newItems.isEmpty()) {
            // An empty catalog only hides the row: the old items stay in the adapter and the
            // selection is not re-synced.
            subFilterRecycler.setVisibility(View.GONE);
        } else {
            subFilterRecycler.setVisibility(View.VISIBLE);

            // Remove extra items
            while (subFilterAdapter.getItemAdapter().getAdapterItemCount() > newItems.size()) {
                // Removing from the end keeps the remaining indices aligned with newItems. For
                // example, 5 existing and 3 new items remove indices 4 and then 3.
                subFilterAdapter.remove(subFilterAdapter.getItemAdapter().getAdapterItemCount() - 1);
            }

            // Update existing items or add new ones
            for (int i = 0; i < newItems.size(); i++) {
                SubFilterItem newItem = newItems.get(i);
                if (i < subFilterAdapter.getItemAdapter().getAdapterItemCount()) {
                    SubFilterItem existing = (SubFilterItem) subFilterAdapter.getAdapterItem(i);
                    // A row is rewritten and notified only when filterStrength or intensity
                    // differs. A change to description alone is not applied.
                    if (existing.filterStrength != newItem.filterStrength || existing.intensity != newItem.intensity) {
                        existing.filterStrength = newItem.filterStrength;
                        existing.intensity = newItem.intensity;
                        existing.description = newItem.description;
                        existing.refresh();
                        subFilterAdapter.notifyItemChanged(i);
                    }
                } else {
                    // Catalog positions past the current count are appended; 2 existing and 4 new
                    // items compare indices 0 and 1, then add 2 and 3.
                    subFilterAdapter.add(newItem);
                }
            }

            updateSubFilterSelection();
        }
    }

    /**
     * Selects every preset whose config, built from the current mode and that preset's
     * filterStrength, equals colorState.docFilterConfig by Objects.equals. If nothing matches, the
     * row is left with nothing selected.
     */
    public final void updateSubFilterSelection() {
        if (subFilterSelection == null || subFilterAdapter == null)
            return;

        subFilterSelection.deselect();

        ArrayList<SubFilterItem> items = (ArrayList<SubFilterItem>) subFilterAdapter.getAdapterItems();
        for (int i = 0; i < items.size(); i++) {
            SubFilterItem item = items.get(i);
            // Presets without a filterStrength have no config to compare and are never selected.
            if (item.filterStrength == null) continue;
            AbstractDocFilterConfig itemConfig = colorState.getCurrentMode().getDocFilterConfig(item.filterStrength);
            if (Objects.equals(colorState.docFilterConfig, itemConfig)) {
                subFilterSelection.select(i, false);
            }
        }
    }

    public final void setupSliders() {
        colorState.getCurrentMode();

        AbstractDocFilterConfig config = colorState.docFilterConfig;


        // Hide all sliders first.
        filterStrengthSlider.setVisibility(View.GONE);
        // Hiding all four sliders first means sliders from a previous config never stay visible
        // when the new one shows fewer.
        darknessSlider.setVisibility(View.GONE);
        shadowSlider.setVisibility(View.GONE);
        colorBlendSlider.setVisibility(View.GONE);

        // With no config, or adjustment disabled, all sliders stay hidden and seekbarLayout keeps
        // its previous height.
        if (config == null) return;

        if (!config.isConfigAdjustEnabled()) return;


        if (seekbarLayout != null) {
            // Adjust layout height based on filter complexity.
            ViewGroup.LayoutParams params = seekbarLayout.getLayoutParams();
            if (params == null) {
                // Fallback params when the layout has none yet, so that a height can still be set.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Filters with three or four sliders get the taller layout.
            if (config instanceof VividDocFilterConfig || config instanceof ContrastBWFilterConfig ||
                    config instanceof ColorPopDocFilterConfig) {
                // Heights are given in dp and converted to pixels: 220 dp for Vivid, ContrastBW
                // and ColorPop configs, and 154 dp for every other config.
                params.height = DocUtils.dpToPx(220, ModuleAppConfig.instance);
            } else {
                params.height = DocUtils.dpToPx(154, ModuleAppConfig.instance);
            }
            seekbarLayout.setLayoutParams(params);
        }


        // Config types are tested in this order and only the first match is set up. An adjustable
        // config of any other type keeps all sliders hidden, yet the layout has already been set
        // to 154 dp.
        if (config instanceof DocFilterStrengthConfig) {
            DocFilterStrengthConfig simpleConfig = (DocFilterStrengthConfig) config;
            filterStrengthSlider.setVisibility(View.VISIBLE);
            filterStrengthSlider.setup(simpleConfig.getValueLabel(), simpleConfig.minValue, simpleConfig.maxValue
                    , simpleConfig.value, new MultiCallbackAdapter2(24, this, simpleConfig));
        } else if (config instanceof VividDocFilterConfig) {
            VividDocFilterConfig vividConfig = (VividDocFilterConfig) config;

            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);
            shadowSlider.setVisibility(View.VISIBLE);
            colorBlendSlider.setVisibility(View.VISIBLE);

            filterStrengthSlider.setCentered(true);
            filterStrengthSlider.setup(vividConfig.filterStrengthLabel, vividConfig.filterStrengthMinValue,
                    vividConfig.filterStrengthMaxValue, vividConfig.filterStrength, new VividSliderListener(this, vividConfig, 0));
            filterStrengthSlider.setMarkers(vividConfig.sliderLabelMapFilterStrength(), 0.03f);

            darknessSlider.setCentered(true);
            darknessSlider.setup(vividConfig.darknessLabel, vividConfig.darknessMinValue,
                    vividConfig.darknessMaxValue, vividConfig.darknessValue, new VividSliderListener(this, vividConfig, 1));
            darknessSlider.setMarkers(vividConfig.sliderLabelMapDarkness(), 0.05f);

            shadowSlider.setup(vividConfig.shadowRemovalLabel, vividConfig.shadowRemovalMinValue,
                    vividConfig.shadowRemovalMaxValue, vividConfig.shadowRemovalValue, new VividSliderListener(this, vividConfig, 2));
            shadowSlider.setMarkers(vividConfig.sliderLabelMapShadowRemoval(), 0.05f);

            colorBlendSlider.setCentered(true);
            colorBlendSlider.setup(vividConfig.colorBlendLabel, vividConfig.colorBlendMinValue,
                    vividConfig.colorBlendMaxValue, vividConfig.colorBlendValue, new VividSliderListener(this, vividConfig, 3));
            colorBlendSlider.setMarkers(vividConfig.sliderLabelMapColorProtection(), 0.03f);
            // The colour blend slider is the last of the four shown here, so its bottom divider is
            // hidden.
            colorBlendSlider.hideBottomDivider();




        } else if (config instanceof ContrastBWFilterConfig) {
            ContrastBWFilterConfig contrastBWConfig = (ContrastBWFilterConfig) config;

            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);
            shadowSlider.setVisibility(View.VISIBLE);
            colorBlendSlider.setVisibility(View.VISIBLE);


            filterStrengthSlider.setCentered(true);
            filterStrengthSlider.setup(contrastBWConfig.filterStrengthLabel, contrastBWConfig.filterStrengthMinValue,
                    contrastBWConfig.filterStrengthMaxValue, contrastBWConfig.filterStrength, new ContrastSliderListener(this, contrastBWConfig, 0));
            filterStrengthSlider.setMarkers(contrastBWConfig.sliderLabelMapFilterStrength(), 0.03f);

            darknessSlider.setCentered(true);
            darknessSlider.setup(contrastBWConfig.darknessLabel, contrastBWConfig.darknessMinValue,
                    contrastBWConfig.darknessMaxValue, contrastBWConfig.darknessValue, new ContrastSliderListener(this, contrastBWConfig, 1));
            darknessSlider.setMarkers(contrastBWConfig.sliderLabelMapDarkness(), 0.05f);

            shadowSlider.setup(contrastBWConfig.shadowRemovalLabel, contrastBWConfig.shadowRemovalMinValue,
                    contrastBWConfig.shadowRemovalMaxValue, contrastBWConfig.shadowRemovalValue, new ContrastSliderListener(this, contrastBWConfig, 2));
            shadowSlider.setMarkers(contrastBWConfig.sliderLabelMapShadowRemoval(), 0.05f);

            colorBlendSlider.setCentered(true);
            colorBlendSlider.setup(contrastBWConfig.colorBlendLabel, contrastBWConfig.colorBlendMinValue,
                    contrastBWConfig.colorBlendMaxValue, contrastBWConfig.colorBlendValue, new ContrastSliderListener(this, contrastBWConfig, 3));
            colorBlendSlider.setMarkers(contrastBWConfig.sliderLabelMapColorProtection(), 0.03f);
            colorBlendSlider.hideBottomDivider();

        } else if (config instanceof VibrantDocFilterConfig) {
            VibrantDocFilterConfig vibrantDocFilterConfig = (VibrantDocFilterConfig) config;

            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);

            filterStrengthSlider.setup(vibrantDocFilterConfig.filterStrengthLabel, vibrantDocFilterConfig.filterStrengthMinValue,
                    vibrantDocFilterConfig.filterStrengthMaxValue, vibrantDocFilterConfig.filterStrength, new FilterSliderListener(this, vibrantDocFilterConfig, 0));


            darknessSlider.setup(vibrantDocFilterConfig.darknessLabel, vibrantDocFilterConfig.darknessMinValue, vibrantDocFilterConfig.darknessMaxValue
                    , vibrantDocFilterConfig.darknessValue, new FilterSliderListener(this, vibrantDocFilterConfig, 1));

        } else if (config instanceof SoftToneDocFilterConfig) {
            SoftToneDocFilterConfig softToneConfig = (SoftToneDocFilterConfig) config;

            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);

            filterStrengthSlider.setup(softToneConfig.filterStrengthLabel, softToneConfig.filterStrengthMinValue,
                    softToneConfig.filterStrengthMaxValue, softToneConfig.filterStrength, new SoftToneSliderListener(this, softToneConfig, 0));

            darknessSlider.setup(softToneConfig.darknessLabel, softToneConfig.darknessMinValue, softToneConfig.darknessMaxValue
                    , softToneConfig.darknessValue, new SoftToneSliderListener(this, softToneConfig, 1));
        } else if (config instanceof ColorPopDocFilterConfig) {
            ColorPopDocFilterConfig colorPopConfig = (ColorPopDocFilterConfig) config;

            filterStrengthSlider.setVisibility(View.VISIBLE);
            darknessSlider.setVisibility(View.VISIBLE);
            shadowSlider.setVisibility(View.VISIBLE);

            filterStrengthSlider.setCentered(true);
            // ColorPop passes its indices out of slider order: brightness gets 1, contrast 2 and
            // gamma 0.
            filterStrengthSlider.setup(colorPopConfig.filterBrightnessLabel, colorPopConfig.filterBrightnessMinValue, colorPopConfig.filterBrightnessMaxValue
                    , colorPopConfig.filterBrightnessValue, new ColorPopSliderListener(this, colorPopConfig, 1));
            filterStrengthSlider.setMarkers(colorPopConfig.sliderLabelMapBrightness(), 0.03f);

            darknessSlider.setup(colorPopConfig.contrastLabel, colorPopConfig.contrastMinValue, colorPopConfig.contrastMaxValue
                    , colorPopConfig.contrastValue, new ColorPopSliderListener(this, colorPopConfig, 2));
            shadowSlider.setup(colorPopConfig.gammaLabel, colorPopConfig.gammaMinValue, colorPopConfig.gammaMaxValue
                    , colorPopConfig.gammaValue, new ColorPopSliderListener(this, colorPopConfig, 0));
        }
    }
}
