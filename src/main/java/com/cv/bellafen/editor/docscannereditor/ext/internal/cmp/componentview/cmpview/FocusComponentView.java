/*
 * Builds the focus tool's option panel. bindView takes the CropState from the component's
 * registry, fills a single-select list with one FocusToolItem per FocusToolEnum value, and
 * preselects the item whose mode equals the state's current mode. A tap writes the chosen mode
 * into that shared state, asks for a redraw through the state's event bus and records a history
 * step. The enter and exit animators fade and slide the panel over 300 ms.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.FocusToolEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import unnamed.ComponentModel;
import unnamed.ComponentView;
import unnamed.CropState;
import unnamed.FocusToolItem;
import unnamed.RenderRequestEvent;
import unnamed.ViewVisibilityListener;

/**
 * The focus (blur) tool's panel (BlurComponent): a list of the focus modes (none, radial, linear);
 * a tap sets the mode of the editor's CropState, which the focus overlay then shows and edits.
 */
public class FocusComponentView extends ComponentView {
    public SPEHRecycler optionList;
    /** The part of the panel that slides (DeferredTask kind 0 moves it below its place). */
    public View indicatorView;
    public FastAdapter adapter;
    public CropState focusState;

    @Override
    public final int getLayoutId() {
        return R.layout.pes_marker_component_view;
    }

    @Override
    public final void bindView(Context context, View view, ComponentModel componentModel) {
        ComponentModel tool = componentModel;
        // This is the same CropState that the focus overlay reads, so changing its mode here
        // changes what the overlay draws.
        focusState = tool.registry.getState(CropState.class);
        optionList = view.findViewById(R.id.optionList);
        // The whole list is the part that slides.
        indicatorView = optionList;
        ItemAdapter items = new ItemAdapter();
        adapter = FastAdapter.with(items);
        optionList.setAdapter(adapter);
        ArrayList list = new ArrayList();
        for (FocusToolEnum focusTool : FocusToolEnum.values()) {
            list.add(new FocusToolItem(focusTool));
        }
        items.add(list);
        // Single selection without deselection keeps one mode highlighted once one has been
        // selected.
        adapter.withSelectable(true);
        adapter.withMultiSelect(false);
        adapter.withAllowDeselection(false);
        adapter.withOnClickListener((v, a, item, position) -> {
            // The mode is set first, so the render request and the history push both see the new
            // mode.
            focusState.mode = ((FocusToolItem) item).focusTool.getMode();
            focusState.getEventBus().post(new RenderRequestEvent());
            tool.pushHistory();
            return true;
        });
        // Highlights the current mode; if no item's mode matches, nothing is selected.
        for (int i = 0; i < list.size(); i++) {
            if (((FocusToolItem) list.get(i)).focusTool.getMode() == focusState.mode) {
                adapter.select(i);
            }
        }
    }

    @Override
    public final AnimatorSet createEnterAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The panel starts one full view height below its place and rises while fading in.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f), ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0.0f));
        animatorSet.addListener(new ViewVisibilityListener(view));
        animatorSet.setDuration(300L);
        return animatorSet;
    }

    @Override
    public final AnimatorSet createExitAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The reverse of the enter animation: the panel fades out while dropping by its height.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f), ObjectAnimator.ofFloat(view, "translationY", 0.0f, view.getHeight()));
        animatorSet.addListener(new ViewVisibilityListener(view));
        animatorSet.setDuration(300L);
        return animatorSet;
    }
}
