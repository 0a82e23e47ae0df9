/*
 * Builds the highlighter panel. bindView takes the QuinaryModuleKey state from the model's
 * registry and wraps the view and that state in an OptionPresenter. It then shows the marker
 * options in a single-selection list with the first entry, MARKER, preselected. The option items
 * are built once and cached, so every getOptions call returns the same list. onRelease frees the
 * presenter created in bindView. The animators fade the panel and slide it by the option list's
 * height rather than the panel's own height.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.util.ArrayList;

import unnamed.ComponentModel;
import unnamed.ComponentView;
import unnamed.EnumOptionItem;
import unnamed.IconMenuItem;
import unnamed.MarkerOptionClickListener;
import unnamed.MaterialIcon;
import unnamed.MenuHelper;
import unnamed.OptionPresenter;
import unnamed.QuinaryModuleKey;
import unnamed.ViewVisibilityListener;

public class MarkerComponentView extends ComponentView {
    public static final int layoutId = R.layout.pes_marker_component_view;
    public QuinaryModuleKey markerModel;
    public Context context;
    public OptionPresenter markerController;
    public FastAdapter adapter;
    public SPEHRecycler optionList;
    /**
     * Holds the lazily built option items; it is null until getOptions first runs.
     */
    public ArrayList options;

    public enum MarkerOptions implements IconMenuItem {
        MOVE(R.string.move, CommunityMaterial.Icon.cmd_cursor_move),
        MARKER(R.string.highlight, CommunityMaterial.Icon3.cmd_marker),
        ERASER(R.string.erase, CommunityMaterial.Icon.cmd_eraser),
        ADJUST(R.string.size, CommunityMaterial.Icon.cmd_arrow_expand_all),
        COLOR(R.string.color, CommunityMaterial.Icon3.cmd_palette),
        BLEND_MODES(R.string.blend_mode, CommunityMaterial.Icon.cmd_blender);

        public int name;
        public MaterialIcon icon;

        MarkerOptions(int i, MaterialIcon materialIcon) {
            this.name = i;
            this.icon = materialIcon;
        }

        @Override // unnamed.IconMenuItem
        public int getDisplayName() {
            return this.name;
        }

        @Override // unnamed.IconMenuItem
        public MaterialIcon getIcon() {
            return this.icon;
        }

        /**
         * Changes the shared enum constant, so the new label and icon show wherever this option is
         * listed afterwards.
         */
        public void setNameIcon(int i, CommunityMaterial.Icon icon) {
            this.name = i;
            this.icon = icon;
        }
    }

    @Override // unnamed.ComponentView
    public final int getLayoutId() {
        return layoutId;
    }

    public final void onResume() {
    }

    @Override // unnamed.ComponentView
    public final void onRelease() {
        OptionPresenter optionPresenter = this.markerController;
        // The presenter is created only in bindView, so a release before binding does nothing.
        if (optionPresenter != null) {
            optionPresenter.release();
        }
    }

    public final ArrayList getOptions() {
        // Later calls return the cached list, including the repeated calls in bindView's search
        // loop, so the same item objects are used every time.
        if (this.options != null) {
            return this.options;
        }
        this.options = new ArrayList();
        this.options.add(new EnumOptionItem(MarkerOptions.MARKER));
        this.options.add(new EnumOptionItem(MarkerOptions.ERASER));
        EnumOptionItem adjustItem = new EnumOptionItem(MarkerOptions.ADJUST);
        // ADJUST and COLOR cannot be selected, so tapping them leaves the highlight on MARKER or
        // ERASER. The resulting positions are 0 MARKER, 1 ERASER, 2 ADJUST, 3 COLOR.
        adjustItem.selectable = false;
        this.options.add(adjustItem);
        EnumOptionItem colorItem = new EnumOptionItem(MarkerOptions.COLOR);
        colorItem.selectable = false;
        this.options.add(colorItem);
        return this.options;
    }

    @Override // unnamed.ComponentView
    public final void bindView(Context context, View view, ComponentModel componentModel) {
        this.context = context;
        // The highlighter's state is the editor's QuinaryModuleKey (HighlightComponent opens this panel).
        this.markerModel = componentModel.registry.getState(QuinaryModuleKey.class);
        // Needs markerModel, so it must come after the registry lookup above.
        this.markerController = new OptionPresenter(view, this.markerModel);
        this.optionList = view.findViewById(R.id.optionList);
        ItemAdapter itemAdapter = new ItemAdapter();
        FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
        this.adapter = fastAdapter;
        this.optionList.setAdapter(fastAdapter);
        itemAdapter.add(getOptions());
        // At most one item can be selected, long presses do not select, and tapping the selected
        // item again clears the selection.
        this.adapter.withSelectable(true);
        this.adapter.withMultiSelect(false);
        this.adapter.withSelectOnLongClick(false);
        this.adapter.withAllowDeselection(true);
        this.adapter.withOnClickListener(new MarkerOptionClickListener(this));
        // Position 0 is MARKER, so the panel opens with the highlighter tool chosen.
        this.adapter.select(0);
        MarkerOptions markerOptions = MarkerOptions.MARKER;
        // Linear search for MARKER's position that gives -1 if it is absent. With the current
        // list, i = 0 matches on the first pass and the loop breaks.
        int i = 0;
        while (true) {
            if (i >= getOptions().size()) {
                i = -1;
                break;
            } else if (((EnumOptionItem) getOptions().get(i)).option == markerOptions) {
                break;
            } else {
                i++;
            }
        }
        // The hint is anchored on the item found above, keyed "HIGHLIGHT_TIP".
        MenuHelper.showHint(this.optionList, i, R.string.highlighter_tip, "HIGHLIGHT_TIP", true, null);
        ComponentView.showTutorial(view, YoutubeVideoKeyEnum.HIGHLIGHT_VIDEO.getKey());
    }

    @Override // unnamed.ComponentView
    public final AnimatorSet createEnterAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Slides by optionList's height, which is set only in bindView, so bindView must run
        // first. A 150 px list starts the panel 150 px down, whatever the panel's full height is.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f), ObjectAnimator.ofFloat(view, "translationY", this.optionList.getHeight(), 0.0f));
        animatorSet.addListener(new ViewVisibilityListener(view));
        animatorSet.setDuration(300L);
        return animatorSet;
    }

    @Override // unnamed.ComponentView
    public final AnimatorSet createExitAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Mirrors the enter animator, dropping the panel by the option list's height while fading
        // it out over 300 ms.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f), ObjectAnimator.ofFloat(view, "translationY", 0.0f, this.optionList.getHeight()));
        animatorSet.addListener(new ViewVisibilityListener(view));
        animatorSet.setDuration(300L);
        return animatorSet;
    }
}
