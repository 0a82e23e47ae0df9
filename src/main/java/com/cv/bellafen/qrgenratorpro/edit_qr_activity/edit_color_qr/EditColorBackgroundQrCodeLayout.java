/*
 * Shows the background color choices as one single-select swatch list and writes each pick to the
 * editing activity. The four-argument constructor inflates the layout, builds the list without
 * repeated colors and re-selects the activity's current backgroundColor. A click applies the color
 * to the QR code and stores it on the activity, so a panel rebuilt later restores the same swatch.
 * undoBackgroundColor moves the selection to a color given by undo.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_color_qr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQrOptions;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditColorBackgroundQrCodeLayout extends LinearLayout implements EditQrOptions, UndoBackgroundColor {
    EditQRActivity editQRActivity;
    ItemAdapter backgroundItemAdapter;
    FastAdapter backgroundFastAdapter;
    RecyclerView backgroundRecyclerView;
    public EditColorBackgroundQrCodeLayout(Context context) {
        super(context);
    }

    public EditColorBackgroundQrCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditColorBackgroundQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditColorBackgroundQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        editQRActivity = (EditQRActivity) context;
        View view = View.inflate(context, R.layout.edit_background_color_qr_layout,this);
        backgroundRecyclerView = view.findViewById(R.id.background_solid_color_recycler_view);

        //setup the fastitemadapter
        backgroundFastAdapter = FastAdapter.with(backgroundItemAdapter = new ItemAdapter());
        backgroundFastAdapter.withSelectable(true);
        backgroundFastAdapter.withMultiSelect(false);
        backgroundFastAdapter.setHasStableIds(true);
        backgroundFastAdapter.withAllowDeselection(false);
        backgroundFastAdapter.withSelectWithItemUpdate(true);

        //add colors to color list
        List<String> backgroundColors = new ArrayList<>();
        addColorsToBackgroundColors(backgroundColors);

        List<ColorItem> colorItems = new ArrayList<>();
        for(int i=0;i<backgroundColors.size();i++){
            // Keeps only the first occurrence of each color: indexOf returns the earliest index,
            // so "#B3E5FC" at index 3 is kept and its repeat at index 10 is skipped, turning 19
            // entries into 18 swatches.
            if(backgroundColors.indexOf(backgroundColors.get(i)) == i){
                colorItems.add(new ColorItem().withSolidColor(backgroundColors.get(i)));
            }
        }

        backgroundItemAdapter.set(colorItems);
        backgroundRecyclerView.setAdapter(backgroundFastAdapter);

        //add click listener
        backgroundFastAdapter.withOnClickListener((v, a, item, i) -> onBackgroundColorClick(v, a, (ColorItem) item, i));

        //check for already selected colors
        for(int i=0;i<colorItems.size();i++){
            // Restores the activity's current color as the selection; a color listed more than
            // once is shown only once, so at most one swatch gets selected.
            if(((ColorItem) backgroundFastAdapter.getItem(i)).color.equals(editQRActivity.backgroundColor)){
                backgroundFastAdapter.select(i);
            }
        }

    }

    private boolean onBackgroundColorClick(View view, IAdapter adapter, ColorItem colorItem, int position) {
        return selectBackgroundColor(view,adapter,colorItem,position);
    }

    private void addColorsToBackgroundColors(List<String> backgroundColors) {
        backgroundColors.add("#FFFFFF");
        backgroundColors.add("#FFCDD2");
        backgroundColors.add("#C5CAE9");
        backgroundColors.add("#B3E5FC");
        backgroundColors.add("#FFE0B2");
        backgroundColors.add("#FFF9C4");
        backgroundColors.add("#FFCCBC");
        backgroundColors.add("#D7CCC8");
        backgroundColors.add("#B2DFDB");
        backgroundColors.add("#B2EBF2");
        backgroundColors.add("#B3E5FC");
        backgroundColors.add("#F8BBD0");
        backgroundColors.add("#D1C4E9");
        backgroundColors.add("#BBDEFB");
        backgroundColors.add("#C8E6C9");
        backgroundColors.add("#DCEDC8");
        backgroundColors.add("#F0F4C3");
        backgroundColors.add("#FFECB3");
        backgroundColors.add("#ECEFF1");
    }

    /**
     * The QR code is recolored first, and then the activity's backgroundColor is updated so a
     * newly built panel re-selects this swatch.
     */
    private boolean selectBackgroundColor(View view, IAdapter adapter, ColorItem colorItem, int position) {
        editQRActivity.customizeQRCodeBackgroundColor(colorItem.color);
        editQRActivity.backgroundColor = colorItem.color;
        return true;
    }

    @Override
    public void undoBackgroundColor(String backgroundColor) {
        // Selects every swatch matching the color and deselects the rest; since the list holds no
        // repeats, at most one matches. The activity's backgroundColor changes only on a match, so
        // an unknown color clears the selection and leaves the activity value as it was.
        for(int i=0;i<backgroundFastAdapter.getItemCount();i++){
            if(((ColorItem) backgroundFastAdapter.getItem(i)).color.equals(backgroundColor)){
                editQRActivity.backgroundColor = backgroundColor;
                backgroundFastAdapter.select(i);
            }else{
                backgroundFastAdapter.deselect(i);
            }
        }
    }
}
