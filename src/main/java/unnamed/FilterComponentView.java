/*
 * Builds and runs a filter-picking panel: bindView fills a selectable list with an original entry
 * plus a fixed set of filter options chosen by the editing mode, highlights the filter already
 * held in the shared filter state, and sets up an intensity slider. Slider moves write a clamped
 * intensity into that state and post a change event on its event bus, while list clicks go to
 * FilterSelectionCallback. The show and hide animations fade the content and slide it by the
 * list's height. bindView must run first, since every other method reads fields it assigns.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.FilterCategoryEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;

import java.util.ArrayList;

public class FilterComponentView extends BaseComponentView implements SliderListener {
    public static final int LAYOUT_ID = R.layout.pes_component_view_filter;
    /**
     * Assigned in bindView by casting the passed data; its filterState is shared state whose event
     * bus tells listeners when intensity changes.
     */
    public FilterComponentData filterData;

    public SPEHRecycler optionList;
    public com.mikepenz.fastadapter.adapters.ItemAdapter filterList;
    public SeekSlider seekBar;
    public com.mikepenz.fastadapter.FastAdapter adapter;

    @Override
    public final void onSliderMoved(SeekSlider slider, float value) {
        // Clamp the intensity to [0, 1]; anything not above 0 (including NaN) becomes 0
        float intensity = 0.0F;
        if (value > 0.0F) {
            intensity = value < 1.0F ? value : 1.0F;
        }
        // The new intensity is stored before the event is posted, so listeners that re-read the
        // state see it; for example 1.4 is stored as 1 and -0.2 as 0.
        filterData.filterState.intensity = intensity;
        filterData.filterState.getEventBus().post(new FilterChangedEvent());
    }

    /**
     * Nothing to do here, because every slider move has already committed its value.
     */
    @Override
    public final void onSliderFinished(float onProgress) {
    }

    /**
     * Fades from opaque to transparent while sliding down by the list's height, both over 300 ms;
     * the height is read when the set is built, so an unlaid-out list gives no slide.
     */
    @Override
    public final AnimatorSet hideAnimation(View contentView) {
        final AnimatorSet selectionContent = new AnimatorSet();

        selectionContent.playTogether(
                ObjectAnimator.ofFloat(contentView, "alpha", 1, 0),
                ObjectAnimator.ofFloat(contentView, "translationY", 0, optionList.getHeight()));

        selectionContent.addListener(new ViewAnimatorListener(contentView, new View[0]));

        selectionContent.setDuration(300);
        return selectionContent;

    }

    /**
     * Mirror of hideAnimation: starts transparent and offset down by the list height, ending
     * opaque at its resting position.
     */
    @Override
    public final AnimatorSet showAnimation(View contentView) {
        final AnimatorSet selectionContent = new AnimatorSet();

        selectionContent.playTogether(
                ObjectAnimator.ofFloat(contentView, "alpha", 0, 1),
                ObjectAnimator.ofFloat(contentView, "translationY", optionList.getHeight(), 0));

        selectionContent.addListener(new ViewAnimatorListener(contentView, new View[0]));

        selectionContent.setDuration(300);
        return selectionContent;

    }

    @Override
    public final void onSeekFinished() {
    }

    @Override
    public final int getLayoutId() {
        return LAYOUT_ID;
    }

    /**
     * Throws ClassCastException if data is not a FilterComponentData; a fresh adapter is created
     * on each call, replacing any earlier one.
     */
    @Override
    public final void bindView(Context context, View content, ComponentData data) {
        this.optionList = (SPEHRecycler) content.findViewById(R.id.optionList);
        seekBar = (SeekSlider) content.findViewById(R.id.seekBar);

        filterData = (FilterComponentData) data;

        filterList = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        adapter = com.mikepenz.fastadapter.FastAdapter.with(filterList);
        optionList.setAdapter(adapter);
        FilterComponentData pimgData = filterData;
        pimgData.getEditorState();
        ArrayList localList = new ArrayList<>();
        // The original entry always sits at position 0, so each FilterOption with id n lands at
        // position n in both lists.
        localList.add(new OriginalFilterItem());
        // Passport editing offers six options and other modes fourteen; the same black-and-white
        // resource has id 6 in one list and 8 in the other.
        if (EditingSettings.editingMode == EDITING_MODE.PASSPORT_PHOTO_EDITING) {
            localList.add(new FilterOption(1, R.raw.clean, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(2, R.raw.whiteness_filter_04, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(3, R.raw.crunchy, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(4, R.raw.downtown, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(5, R.raw.pleasure, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(6, R.raw.black_and_white_01, FilterCategoryEnum.BW));
        }else {
            localList.add(new FilterOption(1, R.raw.color_punch_warm, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(2, R.raw.better_sepia, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(3, R.raw.gritty_western, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(4, R.raw.arabica, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(5, R.raw.chemical, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(6, R.raw.faded, FilterCategoryEnum.NORMAL));
            localList.add(new FilterOption(7, R.raw.hyla, FilterCategoryEnum.SPLASH));
            localList.add(new FilterOption(8, R.raw.black_and_white_01, FilterCategoryEnum.BW));
            localList.add(new FilterOption(9, R.raw.old_filter_01, FilterCategoryEnum.DUO_TONE));
            localList.add(new FilterOption(10, R.raw.old_filter_06, FilterCategoryEnum.DUO_TONE));
            localList.add(new FilterOption(11, R.raw.old_01, FilterCategoryEnum.DUO_TONE));
            localList.add(new FilterOption(12, R.raw.old_02, FilterCategoryEnum.DUO_TONE));
            localList.add(new FilterOption(13, R.raw.old_05, FilterCategoryEnum.DUO_TONE));
            localList.add(new FilterOption(14, R.raw.old_07, FilterCategoryEnum.DUO_TONE));
        }
        filterList.set(localList);
        adapter.withSelectable(true);

        // Find the list position of the currently selected filter by its id, -1 if absent
        FilterItem selectedFilter = filterData.filterState.filter;
        // Matching is by id against a copy of the adapter items; with no selected filter or no
        // matching id, the index stays -1. For example, a saved id 8 outside passport mode matches
        // position 8.
        ArrayList items = new ArrayList(filterList.getAdapterItems());
        int selectedFilterIndx = -1;
        for (int position = 0; position < items.size(); position++) {
            FilterItem item = (FilterItem) items.get(position);
            if (selectedFilter != null && selectedFilter.id == item.id) {
                selectedFilterIndx = position;
                break;
            }
        }
        adapter.select(selectedFilterIndx);
        optionList.scrollToPosition(selectedFilterIndx);
        adapter.withOnClickListener(new FilterSelectionCallback(this, 9));
        // A 0 to 1 range in 255 steps matches the clamp applied in onSliderMoved.
        seekBar.minValue = 0;
        seekBar.maxValue = 1;
        seekBar.setSteps(255);
        seekBar.setValue(filterData.filterState.intensity);
        seekBar.setOnSeekBarChangeListener(this);
        // The slider starts hidden and is shown only when a filter is selected and its getFilter
        // result is non-null.
        seekBar.setVisibility(View.GONE);
        boolean showSlide = filterData.filterState.filter != null && filterData.filterState.filter.getFilter() != null;
        setSeekBarVisible(showSlide);
    }

    /**
     * GONE, unlike INVISIBLE, also releases the slider's layout space.
     */
    public final void setSeekBarVisible(boolean isVisible) {
        if (isVisible) {
            seekBar.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.GONE);
        }
    }

}
