/*
 * Builds the copy-paste tool panel from the pes_component_view_copy_paste layout. bindView looks
 * up the panel's views and fills a non-selectable option list with copy, paste history and eraser
 * entries. Option clicks go to CopyPasteOptionListener and the OK button goes to
 * CopyPasteOkClickListener, and both receive this view, the context and the CopyPasteViewHolder
 * model. The fields assigned in bindView stay null until it runs. The enter and exit animators
 * fade the panel and slide it vertically by its own height over 300 ms.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn.OkBtn;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import unnamed.ComponentModel;
import unnamed.ComponentView;
import unnamed.CopyPasteOkClickListener;
import unnamed.CopyPasteViewHolder;
import unnamed.EnumOptionItem;
import unnamed.IconMenuItem;
import unnamed.MaterialIcon;
import unnamed.MenuHelper;
import unnamed.ViewVisibilityListener;

public class CopyPasteComponentView extends ComponentView {
    public Context context;
    public RecyclerView copiedItemList;
    public View copiedItemListLayout;
    public FastAdapter adapter;
    public FastAdapter pasteAdapter;
    public CopyPasteViewHolder copyPasteData;
    public SPEHRecycler optionList;
    public View emptyView;

    /**
     * Each constant carries a string resource id and an icon, which list items read through
     * IconMenuItem.
     */
    public enum COPY_PASTE_OPTIONS implements IconMenuItem {
        COPY(R.string.copy, CommunityMaterial.Icon.cmd_content_copy),
        PASTE_HISTORY(R.string.paste_history, CommunityMaterial.Icon.cmd_clipboard_text_outline),
        ERASER_TOOL(R.string.eraser_tool, CommunityMaterial.Icon.cmd_eraser);

        public int name;
        public MaterialIcon icon;

        COPY_PASTE_OPTIONS(int i, MaterialIcon materialIcon) {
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
         * Changes the enum constant itself, which is one shared instance, so every list that shows
         * this option afterwards gets the new label and icon.
         */
        public void setNameIcon(int i, MaterialIcon icon) {
            this.name = i;
            this.icon = icon;
        }
    }

    @Override // unnamed.ComponentView
    public final int getLayoutId() {
        return R.layout.pes_component_view_copy_paste;
    }

    public final void onResume() {
    }

    @Override // unnamed.ComponentView
    public final void bindView(Context context, View view, ComponentModel componentModel) {
        // The model must be a CopyPasteViewHolder; any other ComponentModel makes this cast throw
        // ClassCastException.
        CopyPasteViewHolder copyPasteViewHolder = (CopyPasteViewHolder) componentModel;
        this.optionList = view.findViewById(R.id.optionList);
        this.copiedItemListLayout = view.findViewById(R.id.copied_item_list_layout);
        this.copiedItemList = view.findViewById(R.id.copied_item_list);
        this.emptyView = view.findViewById(R.id.crop_rotare_empty_view);
        ((OkBtn) view.findViewById(R.id.component_okbutton)).setOnClickListener(new CopyPasteOkClickListener(this, context, copyPasteViewHolder));
        this.context = context;
        this.copyPasteData = copyPasteViewHolder;
        // Items are added to the ItemAdapter, and the FastAdapter wrapping it is what the
        // RecyclerView displays.
        ItemAdapter itemAdapter = new ItemAdapter();
        FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
        this.adapter = fastAdapter;
        this.optionList.setAdapter(fastAdapter);
        // The order of adds fixes the list positions: 0 is COPY, 1 is PASTE_HISTORY, 2 is
        // ERASER_TOOL.
        ArrayList options = new ArrayList();
        options.add(new EnumOptionItem(COPY_PASTE_OPTIONS.COPY));
        options.add(new EnumOptionItem(COPY_PASTE_OPTIONS.PASTE_HISTORY));
        options.add(new EnumOptionItem(COPY_PASTE_OPTIONS.ERASER_TOOL));
        itemAdapter.add(options);
        // With selection off, a tap does not mark an item as chosen; the click is only passed to
        // the listener.
        this.adapter.withSelectable(false);
        this.adapter.withOnClickListener(new CopyPasteOptionListener(this, context, copyPasteViewHolder));
        // Position 0 anchors the hint on the COPY entry, and "COPY_HINT" is the key for this hint.
        MenuHelper.showHint(this.optionList, 0, R.string.copy_hint, "COPY_HINT", true, null);
        ComponentView.showTutorial(view, YoutubeVideoKeyEnum.COPY_COMPONENT_VIDEO.getKey());
    }

    @Override // unnamed.ComponentView
    public final AnimatorSet createEnterAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Starts the panel one full height below its resting place. A 240 px tall panel begins 240
        // px down and rises to 0 as alpha goes from 0 to 1; if the height is still 0, the panel
        // only fades in.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f), ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0.0f));
        animatorSet.addListener(new ViewVisibilityListener(view));
        animatorSet.setDuration(300L);
        return animatorSet;
    }

    @Override // unnamed.ComponentView
    public final AnimatorSet createExitAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Mirrors the enter animator: the panel drops by its own height while fading out over the
        // same 300 ms.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f), ObjectAnimator.ofFloat(view, "translationY", 0.0f, view.getHeight()));
        animatorSet.addListener(new ViewVisibilityListener(view));
        animatorSet.setDuration(300L);
        return animatorSet;
    }
}
