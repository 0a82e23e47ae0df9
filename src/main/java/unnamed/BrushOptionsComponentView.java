/*
 * Builds a single-select strip of five brush options, sends each tap to an OptionPresenter and
 * shows the current brush color on the COLOR row. bindView wires the list, presenter and brush
 * state together and registers on the default EventBus, so each BrushEvent re-runs
 * refreshBrushColor on the main thread until onRelease unregisters. The animators and onRelease
 * read optionList and brushState without null checks, so they rely on bindView having run first.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.bellafen.common.enums.BrushOptions;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrushOptionsComponentView extends ComponentView {
    public FastAdapter adapter;
    public int brushColor;
    public BrushLayerState brushState;
    public Context context;
    public ArrayList<EnumOptionItem> options;
    public OptionPresenter presenter;
    public SPEHRecycler optionList;
    public static final int layoutId = R.layout.pes_marker_component_view;

    @Override
    public void bindView(Context context, View view, ComponentModel componentModel) {
        this.context = context;
        this.brushState = ((DoodleStateItem) componentModel).stateHolder;
        this.presenter = new OptionPresenter(view, this.brushState);
        this.optionList = (SPEHRecycler) view.findViewById(R.id.optionList);
        ItemAdapter itemAdapter = new ItemAdapter();
        this.adapter = FastAdapter.with(itemAdapter);
        this.optionList.setAdapter(this.adapter);
        // getOptions fills the options field here, and the color lookup further down reads that
        // field directly.
        itemAdapter.add(getOptions());
        // Single selection with deselection allowed; ADJUST and COLOR are marked unselectable in
        // getOptions.
        this.adapter.withSelectable(true);
        this.adapter.withMultiSelect(false);
        this.adapter.withSelectOnLongClick(false);
        this.adapter.withAllowDeselection(true);
        // Every tap forwards the option to the presenter and returns true to mark the click
        // handled.
        this.adapter.withOnClickListener((v, a, item, position) -> {
            this.presenter.select(((EnumOptionItem) item).option);
            return true;
        });
        // Index 0 is BRUSH, so the brush tool starts selected.
        this.adapter.select(0);
        // Undone in onRelease; without it BrushEvent would never reach onMassageEvent.
        EventBus.getDefault().register(this);
        this.brushColor = this.brushState.brushColor;
        if (this.adapter != null) {
            // Finds the COLOR row by icon; with the list from getOptions that is index 3, whose
            // position field then takes the brush color and is redrawn on its own.
            int i = 0;
            while (true) {
                if (i >= this.options.size()) {
                    i = -1;
                    break;
                } else if (this.options.get(i).option.getIcon().equals(BrushOptions.COLOR.getIcon())) {
                    break;
                } else {
                    i++;
                }
            }
            this.options.get(i).position = this.brushColor;
            this.adapter.notifyAdapterItemRangeChanged(i, 1);
        }
        ComponentView.showTutorial(view, YoutubeVideoKeyEnum.DOODLE_BRUSH_VIDEO.getKey());
        // The color pick callback is installed only when the layer is a DoodleBrushView.
        if (this.brushState.getLayer() instanceof DoodleBrushView) {
            ((DoodleBrushView) this.brushState.getLayer()).colorPickListener = new ColorPickCallback(this);
        }
    }

    @Override
    public AnimatorSet createEnterAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        // Starts one list height below its resting place and slides up while fading in, over 300
        // ms.
        float[] translations = new float[2];
        translations[1] = 0.0f;
        translations[0] = this.optionList.getHeight();
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", translations);
        animatorSet.playTogether(fade, slide);
        animatorSet.addListener(new ViewVisibilityListener(view, new View[0]));
        return animatorSet.setDuration(300L);
    }

    @Override
    public AnimatorSet createExitAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        // Mirror of the enter animation: slides down by the list height while fading out.
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", 0.0f, this.optionList.getHeight());
        animatorSet.playTogether(fade, slide);
        animatorSet.addListener(new ViewVisibilityListener(view, new View[0]));
        return animatorSet.setDuration(300L);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Builds the list once and returns the same instance afterwards, ordered BRUSH, ERASER,
     * ADJUST, COLOR, COLOR_PICKER.
     */
    public ArrayList<EnumOptionItem> getOptions() {
        ArrayList<EnumOptionItem> arrayList = this.options;
        if (arrayList != null) {
            return arrayList;
        }
        this.options = new ArrayList<>();
        this.options.add(new EnumOptionItem(BrushOptions.BRUSH));
        this.options.add(new EnumOptionItem(BrushOptions.ERASER));
        // ADJUST and COLOR are unselectable, so tapping them leaves the current selection in
        // place.
        EnumOptionItem adjustItem = new EnumOptionItem(BrushOptions.ADJUST);
        adjustItem.selectable = false;
        this.options.add(adjustItem);
        EnumOptionItem colorItem = new EnumOptionItem(BrushOptions.COLOR);
        colorItem.selectable = false;
        this.options.add(colorItem);
        this.options.add(new EnumOptionItem(BrushOptions.COLOR_PICKER));
        return this.options;
    }

    @Override
    public void onRelease() {
        EventBus.getDefault().unregister(this);
        this.brushState.autoPickColor = false;
    }

    @Override
    public void release() {
        OptionPresenter optionPresenter = this.presenter;
        if (optionPresenter != null) {
            optionPresenter.destroy();
        }
    }

    /**
     * Looks up the COLOR row by enum identity and copies the state's current brush color into it;
     * the adapter null check covers calls before bindView, and any exception is logged instead of
     * thrown.
     */
    public void refreshBrushColor() {
        try {
            if (this.adapter != null) {
                BrushOptions brushOptions = BrushOptions.COLOR;
                int i = 0;
                while (true) {
                    if (i >= getOptions().size()) {
                        i = -1;
                        break;
                    } else if (getOptions().get(i).option == brushOptions) {
                        break;
                    } else {
                        i++;
                    }
                }
                this.options.get(i).position = this.brushState.getBrushColor();
                this.adapter.notifyAdapterItemRangeChanged(i, 1);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMassageEvent(BrushEvent event) {
        // Removes the event from the sticky store first so it is not delivered again to a later
        // subscriber, then redraws the color row.
        EventBus.getDefault().removeStickyEvent(event);
        refreshBrushColor();
    }
}
