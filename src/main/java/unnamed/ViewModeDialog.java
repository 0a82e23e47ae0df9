/*
 * Shows a dialog for picking a list or grid layout, with a switch for the compact form of either.
 * show() reads the saved layout for the given string and highlights the matching option card. It
 * then attaches card click listeners and a switch listener that recolours the switch row.
 * updateViewModeSelection restyles the same eight option views for one choice. Apply goes to
 * DialogActionHandler and Cancel to DismissListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Locale;

public final class ViewModeDialog {
    public final Context context;
    public final ThemePreviewCallback preferences;

    public ViewModeDialog(Context context, ThemePreviewCallback preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * The chosen side gets the secondary colour on text, icon and stroke, a checked radio button
     * and stroke width 4. The other side gets the on-surface colour, an unchecked button and width
     * 1. For isListView false, grid is highlighted and list dimmed; exactly one radio button
     * always ends up checked.
     */
    public static void updateViewModeSelection(
            boolean isListView,
            TextView listTextView,
            TextView gridTextView,
            IconicsImageView listImageView,
            IconicsImageView gridImageView,
            RadioButton listRadioButton,
            RadioButton gridRadioButton,
            MaterialCardView listCard,
            MaterialCardView gridCard
    ) {

        // Update text colors
        listTextView.setTextColor(isListView ? ThemeColors.secondaryColor : ThemeColors.onSurfaceColor);
        gridTextView.setTextColor(isListView ? ThemeColors.onSurfaceColor : ThemeColors.secondaryColor);

        // Update icon colors
        IconDrawable listIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_view_list);
        // Icons are created anew on each call and replace the previous drawable instead of
        // recolouring it.
        listIcon.color(isListView ? ThemeColors.secondaryColor : ThemeColors.onSurfaceColor);
        listImageView.setIcon(listIcon);
        IconDrawable gridIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_view_grid);
        gridIcon.color(isListView ? ThemeColors.onSurfaceColor : ThemeColors.secondaryColor);
        gridImageView.setIcon(gridIcon);

        // Update radio buttons
        listRadioButton.setChecked(isListView);
        gridRadioButton.setChecked(!isListView);

        // Update card stroke widths
        listCard.setStrokeWidth(isListView ? 4 : 1);
        // Stroke widths are passed as raw pixel values.
        gridCard.setStrokeWidth(isListView ? 1 : 4);

        // Update card stroke colors
        listCard.setStrokeColor(isListView ? ThemeColors.secondaryColor : ThemeColors.onSurfaceColor);
        gridCard.setStrokeColor(isListView ? ThemeColors.onSurfaceColor : ThemeColors.secondaryColor);
    }

    /**
     * linearLayoutManager selects the saved layout read by readLayoutPreference and is handed
     * unchanged to the Apply handler.
     */
    public final void show(String linearLayoutManager) {
        // Inflating with a null parent drops the root's layout parameters; the view is attached to
        // the dialog later through customView.
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.view_mode_new_layout, null);

        Locale appLocale = ModuleAppConfig.currentLocale;
        ViewLayout selectedView = BannerFetchCallback.readLayoutPreference(linearLayoutManager);

        // Every id looked up below must exist in the inflated layout, or the first call on a
        // missing view throws NullPointerException.
        LinearLayout listItemView = dialogView.findViewById(R.id.list_item);
        LinearLayout gridItemView = dialogView.findViewById(R.id.grid_item);

        TextView listTextView = dialogView.findViewById(R.id.list_text_view);
        TextView gridTextView = dialogView.findViewById(R.id.grid_text_view);

        MaterialCardView listCard = dialogView.findViewById(R.id.list_card);
        MaterialCardView gridCard = dialogView.findViewById(R.id.grid_card);

        RadioButton listRadioButton = dialogView.findViewById(R.id.list_btn);
        RadioButton gridRadioButton = dialogView.findViewById(R.id.grid_btn);

        Switch compactGridItem = dialogView.findViewById(R.id.compact_item);

        IconicsImageView listImageView = dialogView.findViewById(R.id.list_image);
        IconicsImageView gridImageView = dialogView.findViewById(R.id.grid_image);
        IconicsImageView compactGridImageView = dialogView.findViewById(R.id.compact_grid_image);

        listTextView.setText(R.string.list);
        gridTextView.setText(R.string.grid);


        // Determine button selection and color for list and grid types
        int selectedColor = ThemeColors.secondaryColor;
        int unselectedColor = ThemeColors.onSurfaceColor;

        // Check if list or compact list view is selected
        boolean isListSelected = selectedView == ViewLayout.LIST_VIEW || selectedView == ViewLayout.LIST_VIEW_COMPACT;
        boolean isGridSelected = selectedView == ViewLayout.GRID_VIEW || selectedView == ViewLayout.GRID_VIEW_COMPAT;

// Set text colors
        listTextView.setTextColor(isListSelected ? selectedColor : unselectedColor);
        gridTextView.setTextColor(isGridSelected ? selectedColor : unselectedColor);

// Icon tinting
        IconDrawable listIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_view_list);
        listIcon.color(isListSelected ? selectedColor : unselectedColor);
        listImageView.setIcon(listIcon);
        IconDrawable gridIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_view_grid);
        gridIcon.color(isGridSelected ? selectedColor : unselectedColor);
        gridImageView.setIcon(gridIcon);

// Radio buttons checked
        listRadioButton.setChecked(isListSelected);
        gridRadioButton.setChecked(isGridSelected);

// Card stroke
        listCard.setStrokeWidth(isListSelected ? 4 : 1);
        gridCard.setStrokeWidth(isGridSelected ? 4 : 1);

// Stroke colors
        listCard.setStrokeColor(isListSelected ? selectedColor : unselectedColor);
        gridCard.setStrokeColor(isGridSelected ? selectedColor : unselectedColor);

        // Switch (Compact) state
        compactGridItem.setChecked(selectedView == ViewLayout.GRID_VIEW_COMPAT || selectedView == ViewLayout.LIST_VIEW_COMPACT);
        // Each listener gets all eight option views plus an index, 0 for the list card and 1 for
        // the grid card, so a tap on either side can restyle both.
        listItemView.setOnClickListener(new OptionCardClickListener(this, listTextView, gridTextView,
                listImageView, gridImageView, listRadioButton, gridRadioButton, listCard, gridCard, 0));

        gridItemView.setOnClickListener(new OptionCardClickListener(this, listTextView, gridTextView,
                listImageView, gridImageView, listRadioButton, gridRadioButton, listCard, gridCard, 1));

        // Compact card view color update
        compactGridItem.setTextColor(compactGridItem.isChecked() ? ThemeColors.secondaryColor : ThemeColors.onSurfaceColor);
        IconDrawable compactIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_view_comfy);
        compactIcon.color(compactGridItem.isChecked() ? selectedColor : unselectedColor);
        compactGridImageView.setIcon(compactIcon);

        // Checking the switch recolours its text and icon as above.
        compactGridItem.setOnCheckedChangeListener((button, checked) -> {
            // The text colour reads the theme fields at toggle time, while the icon uses the
            // colours captured when show() ran.
            compactGridItem.setTextColor(checked ? ThemeColors.secondaryColor : ThemeColors.onSurfaceColor);
            IconDrawable checkedIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_view_comfy);
            checkedIcon.color(checked ? selectedColor : unselectedColor);
            compactGridImageView.setIcon(checkedIcon);
        });

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this.context);
        // The true flag wraps the custom view in a scroll view.
        dialogBuilder.customView(dialogView, true);
        dialogBuilder.icon(IconFactory.create(CommunityMaterial.Icon.cmd_eye));
        dialogBuilder.title(R.string.view_mode);
        // With both flags off, back presses and outside taps do not dismiss the dialog, leaving
        // only Apply and Cancel.
        dialogBuilder.cancelable(false);
        dialogBuilder.canceledOnTouchOutside(false);
        dialogBuilder.positiveText(R.string.apply);
        dialogBuilder.negativeText(R.string.cancel);
        // Apply receives the compact switch and only the list radio button, not the grid one,
        // together with the same string used to read the saved layout.
        dialogBuilder.onPositive(new DialogActionHandler(this, compactGridItem, listRadioButton, linearLayoutManager, 15));
        dialogBuilder.onNegative(new DismissListener(11));
        dialogBuilder.show();
    }
}
