/*
 * Bottom panel for a marker component that drives the component's DoodleBrushView. Its option list
 * switches the brush between highlighting and erasing, toggles a size popup, or dispatches a
 * color-change action; a chosen color is applied through onColorSelected. onAttach builds the list
 * from a lazily cached option list and shows a highlighter hint. onOptionSelected sets the brush
 * mode, the popup state and move mode on every selection, and onHide dismisses the popup.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.r.c;
import com.mikepenz.fastadapter.t.h_2;

import java.util.ArrayList;

import bellafen.common.misc.HintPresenter;
import bellafen.common.model.SelectableItem;
import bellafen.editor.R;
import bellafen.editor.events.actions.ColorChangeAction;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.DoodleBrushModeEnum;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.AnimatorEndListener;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.MarkerComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.ComponentViewBase;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.dialog.ColorPickerDialog;
import bellafen.editor.docscannereditor.ext.internal.cmp.canvas.doodle.DoodleBrushView;

public class MarkerComponentView extends ComponentViewBase<MarkerComponent> implements ColorPickerDialog.ColorListener {

    private DoodleBrushView doodleView;
    private FastAdapter adapter;
    private SPEHRecycler optionList;
    private OptionPopup optionPopup;
    /**
     * Cached by getOptionList, so the adapter and indexOfOption see the same item instances.
     */
    ArrayList<SelectableItem> options;
    private MarkerComponent component;
    private static final int layoutRes = R.layout.pes_marker_component_view;

    public enum MarkerOptions implements SelectableItem.SelectableOption {
        MOVE(R.string.move,CommunityMaterial.Icon.cmd_cursor_move),
        MARKER(R.string.highlight, CommunityMaterial.Icon2.cmd_marker),
        ERASER(R.string.erase, CommunityMaterial.Icon.cmd_eraser),
        ADJUST(R.string.size, CommunityMaterial.Icon.cmd_arrow_expand_all),
        COLOR(R.string.color, CommunityMaterial.Icon2.cmd_palette),
        BLEND_MODES(R.string.blend_mode, CommunityMaterial.Icon.cmd_blender);

        public int name;
        public g.d.b.e.a icon;

        public void setNameIcon(int name, CommunityMaterial.Icon icon){
            this.name = name;
            this.icon = icon;
        }

        MarkerOptions(int name, g.d.b.e.a icon) {
            this.name = name;
            this.icon = icon;
        }

        @Override
        public int getName() {
            return name;
        }

        @Override
        public g.d.b.e.a getIcon() {
            return icon;
        }
    }

    /**
     * Built once and then reused. The order is MARKER at 0, ERASER at 1, ADJUST at 2 and COLOR at
     * 3, with ADJUST and COLOR built with selectable set to false. MOVE and BLEND_MODES are
     * handled in onOptionSelected but are not added here.
     */
    protected ArrayList<SelectableItem> getOptionList() {
        if (options != null)
            return options;
        options = new ArrayList<>();
        options.add(new SelectableItem(MarkerOptions.MARKER));
        options.add(new SelectableItem(MarkerOptions.ERASER));
        options.add(new SelectableItem(MarkerOptions.ADJUST).withSelectable(false));
        options.add(new SelectableItem(MarkerOptions.COLOR).withSelectable(false));
        return options;
    }

    @Override
    protected int getLayoutRes() {
        return layoutRes;
    }

    @Override
    protected void onAttach(Context ctx, View rView, MarkerComponent component) {
        super.onAttach(ctx, rView, component);
        this.component = component;
        this.doodleView = component.getDoodleView();
        // The popup is created before the list, since any selection calls show or dismiss on it.
        optionPopup = new OptionPopup(rView, doodleView);

        optionList = (SPEHRecycler) rView.findViewById(R.id.optionList);
        c itemAdapter = new com.mikepenz.fastadapter.r.a<>();
        adapter = FastAdapter.f0(itemAdapter);
        optionList.setAdapter(adapter);
        itemAdapter.q(getOptionList());
        adapter.s0(true);
        adapter.k0(false);
        adapter.h0(false);
        adapter.r0(true);
        adapter.l0(new h_2<SelectableItem>() {
            @Override
            public boolean i(View view, IAdapter<SelectableItem> iProgressItem, SelectableItem progressItem, int i) {
                // The cast holds because every item in getOptionList wraps a MarkerOptions
                // constant.
                onOptionSelected((MarkerOptions) progressItem.option);
                return true;
            }
        });
        adapter.e0(0, true);

        HintPresenter.showHint(optionList, indexOfOption(MarkerOptions.MARKER), R.string.highlighter_tip, "HIGHLIGHT_TIP");
        bindInfo(rView, "NmoJ08j4BNI");
    }

    /**
     * Linear search over the cached list; it returns 0 for MARKER and -1 for an option not in the
     * list, such as MOVE.
     */
    private int indexOfOption(MarkerOptions option) {
        for (int i = 0; i < getOptionList().size(); i++) {
            if (getOptionList().get(i).option == option)
                return i;
        }
        return -1;
    }

    /**
     * Each call resets move mode, which only MOVE turns on. The popup acts as a toggle: ADJUST
     * shows it when hidden and dismisses it when already showing, and every other option dismisses
     * it. Choosing ADJUST twice therefore shows the popup and then hides it.
     */
    public void onOptionSelected(MarkerOptions option) {
        boolean showAdjustPopup = false;
        boolean moveMode = false;
        switch (option) {
            case MARKER:
                doodleView.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
                break;
            case ERASER:
                doodleView.setCurrentMode(DoodleBrushModeEnum.ERASE);
                break;
            case ADJUST:
                showAdjustPopup = true;
                break;
            case MOVE:
                moveMode = true;
                break;
            case COLOR:
                doodleView.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
                // Switches back to the normal brush and passes this view, as the ColorListener,
                // together with the current brush color.
                getActionDispatcher().dispatch(new ColorChangeAction(this, doodleView.getBrushColor()));
                break;
            case BLEND_MODES:
                // Blend modes only reset the brush to normal here.
                doodleView.setCurrentMode(DoodleBrushModeEnum.NORMAL_BRUSH);
                break;
        }
        if (showAdjustPopup && !optionPopup.isShowing()) {
            optionPopup.show();

        } else {
            optionPopup.dismiss();
        }
        doodleView.setMoveMode(moveMode);

    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onHide() {
        super.onHide();
        // optionPopup is only created in onAttach, so this check covers a hide before attach.
        if (optionPopup != null) {
            optionPopup.dismiss();
        }
    }

    @Override
    public void onColorSelected(int color) {
        doodleView.setBrushColor(color);
    }

    @Override
    protected void onRelease() {

    }

    @Override
    protected Animator createHideAnimator(View view) {
        // Slides by the option list's height rather than the animated view's height. With a list
        // height of 120 px, translationY runs from 0 to 120 over 300 ms while the view fades out.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, optionList.getHeight()));
        animatorSet.addListener(new AnimatorEndListener(view));
        animatorSet.setDuration((long) 300);
        return animatorSet;
    }

    @Override
    protected Animator createShowAnimator(View view) {
        // The reverse of the hide animation: fades in while sliding up from the option list's
        // height to 0 over 300 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, optionList.getHeight(), 0));
        animatorSet.addListener(new AnimatorEndListener(view));
        animatorSet.setDuration((long) 300);
        return animatorSet;
    }

}
