/*
 * Lets the user pick the QR code foreground as either a solid color or a gradient, each in its own
 * single-select swatch list. The two lists exclude each other: a pick in one list deselects the
 * other, applies the choice through the activity and sets the activity's matching field while
 * nulling the other. Because foregroundColor or gradientColor is left non-null this way, the
 * constructor can restore the last choice from whichever one is set. undoForegroundColor applies
 * the same rule when undo supplies an earlier state.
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
import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientColor;
import com.cv.bellafen.qrgenratorpro.qr_frame_data.GradientDirection;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditColorForegroundQrCodeLayout extends LinearLayout implements EditQrOptions, UndoForegroundColor {
    EditQRActivity editQRActivity;
    ItemAdapter foregroundSolidColorItemAdapter;
    FastAdapter foregroundSolidColorFastAdapter;
    RecyclerView foregroundRecyclerView;
    String selectedColor;
    RecyclerView gradientRecyclerView;
    ItemAdapter gradientColorItemAdapter;
    FastAdapter gradientColorFastAdapter;
    public EditColorForegroundQrCodeLayout(Context context) {
        super(context);
    }

    public EditColorForegroundQrCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditColorForegroundQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditColorForegroundQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        editQRActivity = (EditQRActivity) context;
        View view = View.inflate(context, R.layout.edit_color_foreground_qr_layout,this);
        foregroundRecyclerView = view.findViewById(R.id.foreground_solid_color_recycler_view);
        gradientRecyclerView = view.findViewById(R.id.foreground_gradient_color_recycler_view);

        //init the solid color fast adapter
        setUpSolidColorFastAdapter();

        //add colors to color list
        List<String> colors = new ArrayList<>();
        addSolidColor(colors);

        List<ColorItem> colorItems = new ArrayList<>();
        // Unlike the background panel, repeats are kept, so "#0091EA" appears at index 4 and again
        // at index 10.
        for(int i=0;i<colors.size();i++){
            colorItems.add(new ColorItem().withSolidColor(colors.get(i)));
        }

        //check for already selected colors
        for(int i=0;i<colorItems.size();i++){
            // The break stops at the first match, so with the repeated "#0091EA" only the swatch
            // at index 4 is pre-selected.
            if(colorItems.get(i).color.equals(editQRActivity.foregroundColor)){
                colorItems.get(i).withSetSelected(true);
                break;
            }
        }

        //init the gradient color fast adapter
        setupGradientColorFastAdapter();
        List<ColorItem> gradientColorItems=new ArrayList<>();
        addGradientColors(context, gradientColorItems);

        // Both listeners are set before the items are added, and each forwards to the select
        // method that keeps the two lists exclusive.
        foregroundSolidColorFastAdapter.withOnClickListener((v, a, item, i) -> onSolidColorClick(v, a, (ColorItem) item, i));
        gradientColorFastAdapter.withOnClickListener((v, a, item, i) -> onGradientColorClick(v, a, (ColorItem) item, i));
        foregroundSolidColorItemAdapter.set(colorItems);
        foregroundRecyclerView.setAdapter(foregroundSolidColorFastAdapter);

        gradientColorItemAdapter.set(gradientColorItems);
        gradientRecyclerView.setAdapter(gradientColorFastAdapter);

        //check for gradient previous selection
        if(editQRActivity.gradientColor!=null){
            // All three fields must match, because some presets share both colors and differ only
            // by direction, such as gradient5 and gradient6, or gradient8 and gradient9.
            for(int i=0;i<gradientColorItems.size();i++){
                // Compares the color strings with equals, so they match on their text.
                if(((ColorItem) gradientColorFastAdapter.getItem(i)).gradientColor.gradientColorOne.equals(editQRActivity.gradientColor.gradientColorOne) &&
                        ((ColorItem) gradientColorFastAdapter.getItem(i)).gradientColor.gradientColorTwo.equals(editQRActivity.gradientColor.gradientColorTwo) &&
                        ((ColorItem) gradientColorFastAdapter.getItem(i)).gradientColor.direction== editQRActivity.gradientColor.direction){
                    gradientColorItems.get(i).withSetSelected(true);
                    break;
                }
            }
        }
    }

    private boolean onSolidColorClick(View view, IAdapter adapter, ColorItem item, int position) {
        return selectSolidColor(view,adapter,item,position);
    }

    private void addGradientColors(Context context, List<ColorItem> gradientColorItems) {
        // Each preset pairs a GradientColor with its preview image file name, which ColorItem
        // loads from the assets gradient folder.
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#2962FF","#00C853", GradientDirection.HORIZONTAL),"gradient1.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#0A03F6","#C23D43", GradientDirection.HORIZONTAL),"gradient2.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#F80801","#0EE909", GradientDirection.LEFT_TOP_TO_RIGHT_BOTTOM),"gradient3.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#FFA204","#FF02FB", GradientDirection.VERTICAL),"gradient4.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#01F9FF","#0004FF", GradientDirection.LEFT_BOTTOM_TO_RIGHT_TOP),"gradient5.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#01F9FF","#0004FF", GradientDirection.VERTICAL),"gradient6.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#FFA100","#FF0400", GradientDirection.LEFT_TOP_TO_RIGHT_BOTTOM),"gradient7.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#FF00F7","#FF0400", GradientDirection.HORIZONTAL),"gradient8.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#FF00F7","#FF0400", GradientDirection.LEFT_TOP_TO_RIGHT_BOTTOM),"gradient9.webp"));
        gradientColorItems.add(new ColorItem().withGradientColor(context,new GradientColor("#07F8F8","#FF0400", GradientDirection.LEFT_TOP_TO_RIGHT_BOTTOM),"gradient10.webp"));
    }

    private void addSolidColor(List<String> colorItems) {
        colorItems.add("#000000");
        colorItems.add("#D50000");
        colorItems.add("#AA00FF");
        colorItems.add("#304FFE");
        colorItems.add("#0091EA");
        colorItems.add("#FF6D00");
        colorItems.add("#FFD600");
        colorItems.add("#DD2C00");
        colorItems.add("#00BFA5");
        colorItems.add("#00B8D4");
        colorItems.add("#0091EA");
        colorItems.add("#C51162");
        colorItems.add("#6200EA");
        colorItems.add("#2962FF");
        colorItems.add("#00C853");
        colorItems.add("#64DD17");
        colorItems.add("#AEEA00");
        colorItems.add("#FFAB00");
    }

    private boolean onGradientColorClick(View view, IAdapter adapter, ColorItem item, int position) {
        return selectGradientColor(view,adapter,item,position);
    }

    /**
     * Clears any gradient selection first. The activity's gradientColor is then nulled and
     * foregroundColor set, so after a solid pick the constructor's restore finds only the solid
     * swatch.
     */
    private boolean selectSolidColor(View view, IAdapter adapter, ColorItem item, int position) {
        gradientColorFastAdapter.deselect();
        editQRActivity.customizeQRCodeForegroundColor(item.color);
        editQRActivity.gradientColor = null;
        editQRActivity.foregroundColor = item.color;
        return true;
    }

    /**
     * Mirror of selectSolidColor: the solid list is deselected and foregroundColor nulled, so only
     * the gradient field identifies the current foreground.
     */
    private boolean selectGradientColor(View view, IAdapter adapter, ColorItem item, int position) {
        foregroundSolidColorFastAdapter.deselect();
        editQRActivity.customizeGradientColor(item.gradientColor);
        editQRActivity.foregroundColor = null;
        editQRActivity.gradientColor = item.gradientColor;
        return true;
    }

    private void setUpSolidColorFastAdapter() {
        foregroundSolidColorFastAdapter = FastAdapter.with(foregroundSolidColorItemAdapter = new ItemAdapter());
        // Both adapters use the same settings: one selection at a time, no deselection by tapping,
        // and an item rebind on each selection change so borders refresh.
        foregroundSolidColorFastAdapter.withSelectable(true);
        foregroundSolidColorFastAdapter.withMultiSelect(false);
        foregroundSolidColorFastAdapter.withAllowDeselection(false);
        foregroundSolidColorFastAdapter.withSelectWithItemUpdate(true);
        foregroundSolidColorFastAdapter.setHasStableIds(true);
    }
    private void setupGradientColorFastAdapter() {
        gradientColorFastAdapter = FastAdapter.with(gradientColorItemAdapter = new ItemAdapter());
        gradientColorFastAdapter.withSelectable(true);
        gradientColorFastAdapter.withMultiSelect(false);
        gradientColorFastAdapter.withAllowDeselection(false);
        gradientColorFastAdapter.withSelectWithItemUpdate(true);
        gradientColorFastAdapter.setHasStableIds(true);
    }
    
    @Override
    public void undoForegroundColor(String solidColor, GradientColor gradientColor) {
        //means solid colors used
        if(solidColor!=null){
            gradientColorFastAdapter.deselect();
            // The found flag selects only the first matching swatch, so undoing to "#0091EA"
            // selects index 4 and deselects its repeat at index 10.
            boolean found = false;
            for (int i = 0; i < foregroundSolidColorFastAdapter.getItemCount(); i++) {
                if(!found && ((ColorItem) foregroundSolidColorFastAdapter.getItem(i)).color.equals(solidColor)){
                    foregroundSolidColorFastAdapter.select(i);
                    found = true;
                }else{
                    foregroundSolidColorFastAdapter.deselect(i);
                }
            }
        } else {
            // The whole solid list is cleared, then the gradient swatch matching both colors and
            // the direction is selected and every other one deselected.
            foregroundSolidColorFastAdapter.deselect();
            for (int i = 0; i < gradientColorFastAdapter.getItemCount(); i++) {
                if(((ColorItem) gradientColorFastAdapter.getItem(i)).gradientColor.gradientColorOne.equals(gradientColor.gradientColorOne)
                        && ((ColorItem) gradientColorFastAdapter.getItem(i)).gradientColor.gradientColorTwo.equals(gradientColor.gradientColorTwo)
                        && ((ColorItem) gradientColorFastAdapter.getItem(i)).gradientColor.direction.equals(gradientColor.direction)){
                    gradientColorFastAdapter.select(i);
                }else{
                    gradientColorFastAdapter.deselect(i);
                }
            }
        }
    }
}
