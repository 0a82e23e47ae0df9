package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.docscanner.model.ColorFilterRadioButtonListModel;
import com.cv.docscanner.model.ColorPopDocFilterConfig;
import com.cv.docscanner.model.ContrastBWFilterConfig;
import com.cv.docscanner.model.DocFilterStrengthConfig;
import com.cv.docscanner.model.FilterBatchModel;
import com.cv.docscanner.model.SoftToneDocFilterConfig;
import com.cv.docscanner.model.VibrantDocFilterConfig;
import com.cv.docscanner.model.VividDocFilterConfig;
import com.cv.docscanner.views.MDLabelSlider;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The batch editor's colour filter panel (NewBatchEditorActivity builds it and sets its views): the
 * filter list previews each filter on the current page; a tap applies that filter to the page
 * through the host (a FilterApplyListener). Under it, subFilterHelper shows the chosen filter's
 * strength presets; the SETTING preset shows or hides seekbarLayout, whose sliders adjust the
 * values of the page's filter config (one slider per value, as the editor's colour panel has them).
 */
public final class FilterPanel {
    /** Told after each filter run (may be null). */
    public FilterCallback listener;
    public NewBatchEditorActivity host;
    public Context context;
    public RecyclerView filterRecyclerView;
    public RecyclerView subFilterRecyclerView;
    public View applyFilterLayout;
    public View closeIcon;
    public View resetIcon;
    public View seekbarLayout;
    public View applyForLayout;
    public View slider1;
    public View slider2;
    public View slider3;
    public View slider4;
    public View toggle1;
    public View toggle2;
    public SubFilterHelper subFilterHelper;
    public FastItemAdapter adapter;
    public SelectExtension filterOptions;

    /** The current page's filter, or the default one when the page has none yet. */
    public ColorOptionEnum getCurrentOption() {
        ItemHolder page = host.getCurrentBatchItem();
        return page != null && page.colorOption != null ? page.colorOption : ColorOptionEnum.getDefault();
    }

    /** One preview row per filter on the current page's image; the page's filter is selected. */
    public ArrayList getFilterItems() {
        ArrayList<FilterBatchModel> items = new ArrayList<>();
        ItemHolder page = host.getCurrentBatchItem();
        if (page == null) {
            return items;
        }
        String source = page.fileDataModel.getOriginalFile().getPath();
        ColorOptionEnum current = getCurrentOption();
        // The filters offered are the app's colour filter list, in its order.
        for (Object model : AppUtils2Kt.getColorFilterModels()) {
            ColorOptionEnum option = ((ColorFilterRadioButtonListModel) model).colorOptionEnum;
            FilterBatchModel item = new FilterBatchModel(option, source);
            item.withSetSelected(option == current);
            items.add(item);
        }
        return items;
    }

    /** Rebuilds the previews and presets for the page the pager shows now. */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        adapter.set(getFilterItems());
        subFilterHelper.show(getCurrentOption());
    }

    /** A tap on a filter of the list: the page takes it with its default strength. */
    public boolean onFilterSelected(FilterBatchModel item) {
        return host.applyFilter(item.colorOptionEnum, item.colorOptionEnum.getDocFilterConfig(), this::onFilterApplied);
    }

    /** A strength preset (or the intensity view): the page's filter again, at that strength. */
    public boolean onStrengthSelected(FilterStrengthEnum strength) {
        ColorOptionEnum option = getCurrentOption();
        return host.applyFilter(option, option.getDocFilterConfig(strength), this::onFilterApplied);
    }

    public void onFilterApplied(boolean applied) {
        if (applied && subFilterHelper != null) {
            subFilterHelper.show(getCurrentOption());
        }
        if (applied && seekbarLayout != null && seekbarLayout.getVisibility() == View.VISIBLE) {
            showAdjustments();
        }
        if (listener != null) {
            listener.onFilterApplied(applied);
        }
    }

    /** The SETTING preset: the adjustment area opens (with the page's values) or closes. */
    public void toggleSettings() {
        if (seekbarLayout != null) {
            seekbarLayout.setVisibility(seekbarLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            showAdjustments();
        }
    }

    /** One slider per adjustable value of the current page's filter config; the others hide. */
    public void showAdjustments() {
        for (View slider : new View[]{slider1, slider2, slider3, slider4}) {
            if (slider != null) {
                slider.setVisibility(View.GONE);
            }
        }
        ItemHolder page = host.getCurrentBatchItem();
        AbstractDocFilterConfig c = page != null ? page.filterConfig : null;
        if (c instanceof DocFilterStrengthConfig) {
            DocFilterStrengthConfig d = (DocFilterStrengthConfig) c;
            bindSlider(slider1, d.getValueLabel(), d.minValue, d.maxValue, d.value, v -> d.value = v);
        } else if (c instanceof VividDocFilterConfig) {
            VividDocFilterConfig v = (VividDocFilterConfig) c;
            bindSlider(slider1, v.filterStrengthLabel, v.filterStrengthMinValue, v.filterStrengthMaxValue, v.filterStrength, x -> v.filterStrength = x);
            bindSlider(slider2, v.darknessLabel, v.darknessMinValue, v.darknessMaxValue, v.darknessValue, x -> v.darknessValue = x);
            bindSlider(slider3, v.shadowRemovalLabel, v.shadowRemovalMinValue, v.shadowRemovalMaxValue, v.shadowRemovalValue, x -> v.shadowRemovalValue = x);
            bindSlider(slider4, v.colorBlendLabel, v.colorBlendMinValue, v.colorBlendMaxValue, v.colorBlendValue, x -> v.colorBlendValue = x);
        } else if (c instanceof ContrastBWFilterConfig) {
            ContrastBWFilterConfig v = (ContrastBWFilterConfig) c;
            bindSlider(slider1, v.filterStrengthLabel, v.filterStrengthMinValue, v.filterStrengthMaxValue, v.filterStrength, x -> v.filterStrength = x);
            bindSlider(slider2, v.darknessLabel, v.darknessMinValue, v.darknessMaxValue, v.darknessValue, x -> v.darknessValue = x);
            bindSlider(slider3, v.shadowRemovalLabel, v.shadowRemovalMinValue, v.shadowRemovalMaxValue, v.shadowRemovalValue, x -> v.shadowRemovalValue = x);
            bindSlider(slider4, v.colorBlendLabel, v.colorBlendMinValue, v.colorBlendMaxValue, v.colorBlendValue, x -> v.colorBlendValue = x);
        } else if (c instanceof VibrantDocFilterConfig) {
            VibrantDocFilterConfig v = (VibrantDocFilterConfig) c;
            bindSlider(slider1, v.filterStrengthLabel, v.filterStrengthMinValue, v.filterStrengthMaxValue, v.filterStrength, x -> v.filterStrength = x);
            bindSlider(slider2, v.darknessLabel, v.darknessMinValue, v.darknessMaxValue, v.darknessValue, x -> v.darknessValue = x);
        } else if (c instanceof SoftToneDocFilterConfig) {
            SoftToneDocFilterConfig v = (SoftToneDocFilterConfig) c;
            bindSlider(slider1, v.filterStrengthLabel, v.filterStrengthMinValue, v.filterStrengthMaxValue, v.filterStrength, x -> v.filterStrength = x);
            bindSlider(slider2, v.darknessLabel, v.darknessMinValue, v.darknessMaxValue, v.darknessValue, x -> v.darknessValue = x);
        } else if (c instanceof ColorPopDocFilterConfig) {
            ColorPopDocFilterConfig v = (ColorPopDocFilterConfig) c;
            bindSlider(slider1, v.filterBrightnessLabel, v.filterBrightnessMinValue, v.filterBrightnessMaxValue, v.filterBrightnessValue, x -> v.filterBrightnessValue = x);
            bindSlider(slider2, v.contrastLabel, v.contrastMinValue, v.contrastMaxValue, v.contrastValue, x -> v.contrastValue = x);
            bindSlider(slider3, v.gammaLabel, v.gammaMinValue, v.gammaMaxValue, v.gammaValue, x -> v.gammaValue = x);
        }
    }

    /** A slider showing one config value; letting go stores the new value and runs the filter again. */
    public void bindSlider(View view, String label, float min, float max, float value, Consumer<Float> store) {
        if (!(view instanceof MDLabelSlider)) {
            return;
        }
        MDLabelSlider slider = (MDLabelSlider) view;
        slider.setVisibility(View.VISIBLE);
        slider.setup(label, min, max, value, changed -> {
            store.accept(changed.getValue());
            ItemHolder page = host.getCurrentBatchItem();
            if (page != null) {
                host.applyFilter(getCurrentOption(), page.filterConfig, this::onFilterApplied);
            }
        });
    }

    /** Close: the panel hides. */
    public void close() {
        applyFilterLayout.setVisibility(View.GONE);
        if (seekbarLayout != null) {
            seekbarLayout.setVisibility(View.GONE);
        }
    }

    /** Reset: the page goes back to the filter it was stored with. */
    public boolean reset() {
        ItemHolder page = host.getCurrentBatchItem();
        if (page == null) {
            return false;
        }
        ColorOptionEnum stored = ColorOptionEnum.getEnumByStringSafely(page.fileDataModel.filterApplied);
        ColorOptionEnum option = stored != null ? stored : ColorOptionEnum.getDefault();
        return host.applyFilter(option, option.getDocFilterConfig(), this::onFilterApplied);
    }

    /** "Apply for all": every page takes the current page's filter (the save runs it on each page). */
    public void applyToAllPages() {
        host.filterController.saveAllInBackground(true, this::refresh);
    }
}
