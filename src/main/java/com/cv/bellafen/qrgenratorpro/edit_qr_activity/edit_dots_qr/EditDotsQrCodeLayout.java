/*
 * Panel of five dot styles in a three-column grid. A tap sends the chosen style to the editing
 * activity, and the panel can later re-highlight the style that matches given values. A click
 * forwards only circle, roundRect and scale to customizedQRDots. The highlight comes from the
 * adapter's single selection, which a tap cannot clear, and undoDotsSelection sets it by value so
 * it can follow an undo.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_dots_qr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQrOptions;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditDotsQrCodeLayout extends LinearLayout implements EditQrOptions, UndoDots {

    public FastItemAdapter<EditDotsItem> fastItemAdapter;
    /**
     * Set by casting the context, so the panel must be inflated inside EditQRActivity or the cast
     * throws ClassCastException.
     */
    EditQRActivity editQRActivity;

    public EditDotsQrCodeLayout(Context context) {
        super(context);
    }

    public EditDotsQrCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditDotsQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout and builds the grid, list, adapter and click handling; the other
     * constructors go straight to LinearLayout.
     */
    public EditDotsQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        View view = inflate(context, R.layout.edit_dots_qr_layout, this);
        editQRActivity = (EditQRActivity) context;
        RecyclerView recyclerView = view.findViewById(R.id.edit_dots_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.withSelectable(true);
        fastItemAdapter.withMultiSelect(false);
        // With multi-select and deselection both off, tapping the chosen row cannot clear it, so
        // one style stays highlighted once picked.
        fastItemAdapter.withAllowDeselection(false);
        // Rebinds an item when its selection changes, so bindView can redraw its background and
        // enabled state.
        fastItemAdapter.withSelectWithItemUpdate(true);

        List<EditDotsItem> editDotsItemList = new ArrayList<>();
        // Each entry pairs an asset with circle, roundRect and scale values. No two entries share
        // all three, so a restore matches at most one row.
        editDotsItemList.add(new EditDotsItem().withImgPath("dots1.webp", context, false, false, 1f));
        editDotsItemList.add(new EditDotsItem().withImgPath("dots2.webp", context, true, false, 0.8f));
        editDotsItemList.add(new EditDotsItem().withImgPath("dots3.webp", context, true, false, 1.5f));
        editDotsItemList.add(new EditDotsItem().withImgPath("dots4.webp", context, false, true, 0.5f));
        editDotsItemList.add(new EditDotsItem().withImgPath("dots5.webp", context, false, true, 0.8f));

        fastItemAdapter.withOnClickListener((v, adapter, item, position) -> {
            handleDotsClick(v, adapter, item, position);
            return true;
        });

        fastItemAdapter.setNewList(editDotsItemList);
        recyclerView.setAdapter(fastItemAdapter);
    }


    private boolean handleDotsClick(View v, IAdapter adapter, EditDotsItem item, int position) {
        editQRActivity.customizedQRDots(item.circle, item.roundRect, item.scale);
        return true;
    }

    @Override
    public void undoDotsSelection(boolean circle, boolean roundRect, float scale) {

        // Walks every row and compares by value. For example, (true, false, 1.5f) selects index 2
        // (dots3.webp) and deselects the rest, while values that match no row leave nothing
        // selected.
        for (int i = 0; i < fastItemAdapter.getItemCount(); i++) {
            if (fastItemAdapter.getItem(i).circle.equals(circle) && fastItemAdapter.getItem(i).roundRect.equals(roundRect) && fastItemAdapter.getItem(i).scale.equals(scale))
                fastItemAdapter.select(i);
            else
                fastItemAdapter.deselect(i);
        }
    }
}
