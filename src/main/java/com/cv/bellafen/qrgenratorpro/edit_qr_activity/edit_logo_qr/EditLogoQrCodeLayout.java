/*
 * Panel listing a no-logo entry plus fourteen bundled logos in a three-column grid. A tap sends
 * the row's path, which is null for no logo, to customizedQRLogo on the editing activity.
 * Selection is single and cannot be cleared by tapping, and undoLogoSelection sets it from a path
 * so the grid can follow an undo.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_logo_qr;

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

public class EditLogoQrCodeLayout extends LinearLayout implements EditQrOptions, UndoLogo {

    public FastItemAdapter<EditLogoItem> fastItemAdapter;
    EditQRActivity editQRActivity;

    public EditLogoQrCodeLayout(Context context) {
        super(context);
    }

    public EditLogoQrCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditLogoQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditLogoQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        View view = inflate(context, R.layout.edit_logo_qr_layout, this);
        // Because of this cast, the panel must live inside EditQRActivity.
        editQRActivity = (EditQRActivity) context;
        RecyclerView recyclerView = view.findViewById(R.id.edit_qr_logo_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        fastItemAdapter = new FastItemAdapter<>();
        fastItemAdapter.withSelectable(true);
        fastItemAdapter.withMultiSelect(false);
        fastItemAdapter.withAllowDeselection(false);
        fastItemAdapter.withSelectWithItemUpdate(true);

        List<EditLogoItem> editDotsItemList = new ArrayList<>();
        // Index 0 is the null-path no-logo row, and undoLogoSelection relies on it sitting there.
        editDotsItemList.add(new EditLogoItem().withLogoPath(context, null));
        // Adds logo/logo1.webp through logo/logo14.webp at indices 1 to 14.
        for (int i = 1; i <= 14; i++) {
            editDotsItemList.add(new EditLogoItem().withLogoPath(context, "logo/logo" + i + ".webp"));
        }

        fastItemAdapter.withOnClickListener((v, adapter, item, position) -> {
            handleLogoClick(v, adapter, item, position);
            return true;
        });

        fastItemAdapter.setNewList(editDotsItemList);
        recyclerView.setAdapter(fastItemAdapter);
    }


    private boolean handleLogoClick(View v, IAdapter adapter, EditLogoItem item, int position) {
        editQRActivity.customizedQRLogo(item.logoImgPath);
        return true;
    }

    @Override
    public void undoLogoSelection(String selectedLogoPath) {

        // position 0 holds the "no logo" entry, which stays selected unless another logo matches
        for (int i = 0; i < fastItemAdapter.getItemCount(); i++) {
            // Order matters: index 0 is selected first, and a later match deselects it. For
            // example, logo/logo3.webp selects index 3 and clears index 0, while null or an
            // unknown path leaves only index 0 selected.
            if (fastItemAdapter.getItem(i).logoImgPath == null)
                fastItemAdapter.select(0);
            else if (fastItemAdapter.getItem(i).logoImgPath.equals(selectedLogoPath)) {
                fastItemAdapter.select(i);
                // Deselects the no-logo row so two rows are not highlighted at once.
                fastItemAdapter.deselect(0);
            } else
                fastItemAdapter.deselect(i);

        }
    }
}
